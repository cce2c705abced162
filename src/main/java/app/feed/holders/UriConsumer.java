/*
 * Handles a resolved video URI: stores its video cache proxy URL in content.url so later binds
 * skip the lookup, starts playback, then drops the finished lookup's Disposable.
 */
package app.feed.holders;

import android.net.Uri;

import app.resources.App2;
import app.social.core.di.AppComponent;
import io.reactivex.functions.Consumer;

public final class UriConsumer<T> implements Consumer<Object> {
    public final ContentViewHolder holder;

    @Override
    public void accept(Object obj) {
        Uri uri = (Uri) obj;
        ContentViewHolder.requireContent(this.holder).url = ((AppComponent) App2.getAppComponent()).videoCache().getProxyUrl(uri.toString());
        this.holder.playVideo();
        this.holder.disposable = null;
    }

    public UriConsumer(ContentViewHolder holder) {
        this.holder = holder;
    }
}
