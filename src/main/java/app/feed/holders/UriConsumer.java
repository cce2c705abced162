package app.feed.holders;

import android.net.Uri;

import app.resources.App2;
import app.resources.di.AppComponent;

/**
 * Caches the resolved url on the item so later binds skip resolution. It then starts playback and
 * drops the finished disposable.
 */
public final class UriConsumer<T> implements u.c.p.c_2 {
    public final ContentViewHolder holder;

    @Override
    public void b(Object obj) {
        Uri uri = (Uri) obj;
        ContentViewHolder.requireContent(this.holder).url = ((AppComponent) App2.component()).uriResolverProvider.get().resolve(uri.toString());
        this.holder.playVideo();
        this.holder.disposable = null;
    }

    public UriConsumer(ContentViewHolder holder) {
        this.holder = holder;
    }
}
