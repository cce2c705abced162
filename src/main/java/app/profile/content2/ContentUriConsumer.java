/*
 * Takes the resolved storage URI on the main thread and passes it through the app's video cache
 * proxy into the content's videoUrl. It then starts playback on the holder.
 */
package app.profile.content2;

import android.net.Uri;

import app.social.core.di.AppComponent;
import app.resources.App2;

import com.norvero.sixhandssocialnetwork.models.Content;

public final class ContentUriConsumer<T> implements io.reactivex.functions.Consumer<Object> {

  public final ContentViewHolder holder;
  public final Content content;

  public ContentUriConsumer(final ContentViewHolder holder, final Content content) {
    this.holder = holder;
    this.content = content;
  }

  @Override public void accept(final Object uri) {
    content.videoUrl = ((AppComponent) App2.getAppComponent()).videoCache().getProxyUrl(((Uri) uri).toString());
    holder.playVideo();
    // Clearing the holder's subscription lets a later attach see that no lookup is pending.
    holder.disposable = null;
  }
}
