package app.profile.content2;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.Content;

import io.reactivex.internal.operators.single.SingleCreate;

import u.c.k;
import u.c.m;

/**
 * Emits exactly one value per subscription, derived from the content's thumbnail;
 * ContentUriConsumer casts it to Uri.
 */
public final class ContentUriSource<T> implements m<Uri> {

  public final Content content;

  public ContentUriSource(final Content content) {
    this.content = content;
  }

  @Override public final void a(final k<Uri> emitter) {
    final Object uri = c.i.a.b.d.n.f.g(content.thumbnail.h());
    ((SingleCreate.Emitter) emitter).b(uri);
  }
}
