/*
 * RxJava Single source that, when subscribed, asks the feed fragment to prepare a share Uri for
 * one content item and file and emits it as the single success value. The work runs synchronously
 * inside subscribe, on the thread that subscribes.
 */
package app.feed.userfeed;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.userFeed.SnUserFeedFragment;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.IOException;

public final class ContentUriSource<T> implements SingleOnSubscribe<Uri> {
    public final Content $content;
    public final File $file;
    public final SnUserFeedFragment this$0;

    public ContentUriSource(SnUserFeedFragment snUserFeedFragment, Content content, File file) {
        this.this$0 = snUserFeedFragment;
        this.$content = content;
        this.$file = file;
    }

    @Override
    public final void subscribe(SingleEmitter<Uri> singleEmitter) throws IOException {
        singleEmitter.onSuccess(SnUserFeedFragment.prepareShareUri(this.this$0, this.$content, this.$file));
    }
}
