/*
 * Firestore query success listener that turns a snapshot into a Resource and posts it to a
 * LiveData. A snapshot served from the local cache is reported as an ERROR carrying
 * NoInternetConnectionException and no data, even if the cache held documents. A snapshot from the
 * server is parsed by the wrapper's parseSnapshot, with the stored index passed along unchanged,
 * and is posted as SUCCESS.
 */
package app.billing.network;

import app.resources.Resource;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SnapshotMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMetadataObserver<TResult> implements OnSuccessListener<QuerySnapshot> {

    public final FirestoreWrapper repository;

    public final MutableLiveData resultLiveData;

    public final int index;

    @Override
    public void onSuccess(QuerySnapshot it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        SnapshotMetadata metadata = it.getMetadata();
        Intrinsics.checkNotNullExpressionValue(metadata, "it.metadata");
        // Data that did not come from the server is reported as a missing connection
        if (metadata.isFromCache()) {
            // setValue must run on the main thread; a listener added to a Task without an executor
            // is called there.
            resultLiveData.setValue(new Resource<>(Status.ERROR, null, new NoInternetConnectionException()));
        } else {
            resultLiveData.setValue(new Resource<>(Status.SUCCESS, repository.parseSnapshot(it, index), null));
        }
    }

    public ResultMetadataObserver(FirestoreWrapper firestoreWrapper, MutableLiveData resultLiveData, int i) {
        super();
        this.repository = firestoreWrapper;
        this.resultLiveData = resultLiveData;
        this.index = i;
    }
}
