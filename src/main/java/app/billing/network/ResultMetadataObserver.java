package app.billing.network;

import app.resources.Resource;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.NoInternetConnectionException;
import c.i.c.l.u_2;
import c.i.c.l.w_2;
import r.q.o;

public final class ResultMetadataObserver<TResult> implements c.i.a.b.l.f {

    public final FirestoreWrapper repository;

    public final o resultLiveData;

    public final int index;

    /**
     * Each snapshot posts exactly one Resource. The error branch carries null data, so observers
     * must check the status before reading data.
     */
    @Override
    public void b(Object result) {
        u_2 it = (u_2) result;
        w.g.b.f.b(it, "it");
        w_2 metadata = it.h;
        w.g.b.f.b(metadata, "it.metadata");
        // Data that did not come from the server is reported as a missing connection
        if (metadata.b) {
            resultLiveData.k(new Resource<>(Status.ERROR, null, new NoInternetConnectionException()));
        } else {
            resultLiveData.k(new Resource<>(Status.SUCCESS, repository.parseSnapshot(it, index), null));
        }
    }

    /**
     * The index is handed unchanged to parseSnapshot for every snapshot this observer receives.
     */
    public ResultMetadataObserver(FirestoreWrapper firestoreWrapper, o resultLiveData, int i) {
        super();
        this.repository = firestoreWrapper;
        this.resultLiveData = resultLiveData;
        this.index = i;
    }
}
