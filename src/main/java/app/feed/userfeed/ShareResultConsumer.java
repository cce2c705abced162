/*
 * RxJava consumer that takes a prepared Uri and passes it, with the captured content item and
 * target app, to the feed fragment's shareContent.
 */
package app.feed.userfeed;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.App;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.userFeed.SnUserFeedFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ShareResultConsumer<T> implements Consumer<Uri> {
    public final App $app;
    public final Content $content;
    public final SnUserFeedFragment this$0;

    public ShareResultConsumer(SnUserFeedFragment snUserFeedFragment, Content content, App app) {
        this.this$0 = snUserFeedFragment;
        this.$content = content;
        this.$app = app;
    }

    @Override
    public final void accept(Uri uri) {
        SnUserFeedFragment snUserFeedFragment = this.this$0;
        Content content = this.$content;
        App app = this.$app;
        // A null Uri throws a NullPointerException here instead of reaching shareContent; RxJava
        // itself never emits null values.
        Intrinsics.checkExpressionValueIsNotNull(uri, "it");
        SnUserFeedFragment.shareContent(snUserFeedFragment, content, app, uri);
    }
}
