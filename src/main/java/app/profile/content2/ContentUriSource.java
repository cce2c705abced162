/*
 * Single source that blocks on the download-URL task of the content's storage reference and emits
 * the resulting URI. It must run off the main thread, which is why the adapter subscribes on the
 * io scheduler.
 */
package app.profile.content2;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.models.Content;

import com.google.android.gms.tasks.Tasks;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


public final class ContentUriSource<T> implements SingleOnSubscribe<Uri> {

  public final Content content;

  public ContentUriSource(final Content content) {
    this.content = content;
  }

  @Override public final void subscribe(final SingleEmitter<Uri> emitter) throws Exception {
    // If the task fails, await throws, and Single.create passes that to the error consumer.
    final Uri uri = Tasks.await(content.storageRef.getDownloadUrl());
    emitter.onSuccess(uri);
  }
}
