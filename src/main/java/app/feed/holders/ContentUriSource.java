/*
 * Single source that blocks until the bound content's storage reference yields its download URL,
 * then emits it. Tasks.await blocks the calling thread, so bind subscribes on the io scheduler; a
 * failed or interrupted task throws out of subscribe, and RxJava hands that to the error consumer.
 */
package app.feed.holders;

import android.net.Uri;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import com.google.android.gms.tasks.Tasks;


public final class ContentUriSource<T> implements SingleOnSubscribe<Uri> {
    public final ContentViewHolder holder;

    @Override
    public final void subscribe(SingleEmitter<Uri> emitter) throws Exception {
        Uri uri = Tasks.await(ContentViewHolder.requireContent(this.holder).storageRef.getDownloadUrl());
        emitter.onSuccess(uri);
    }

    public ContentUriSource(ContentViewHolder holder) {
        this.holder = holder;
    }
}
