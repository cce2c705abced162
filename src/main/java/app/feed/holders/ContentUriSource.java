package app.feed.holders;

import android.net.Uri;

import io.reactivex.internal.operators.single.SingleCreate;

import u.c.k;
import u.c.m;

/**
 * Emits a uri derived from the item's thumbnailKey. It is subscribed only by bind, for a video
 * with no url.
 */
public final class ContentUriSource<T> implements m<Uri> {
    public final ContentViewHolder holder;

    @Override
    public final void a(k<Uri> emitter) {
        Object uri = c.i.a.b.d.n.f.g(ContentViewHolder.requireContent(this.holder).thumbnailKey.h());
        ((SingleCreate.Emitter) emitter).b(uri);
    }

    public ContentUriSource(ContentViewHolder holder) {
        this.holder = holder;
    }
}
