/*
 * Failure callback of a page query. It posts an ERROR Resource with no data, carrying the
 * exception, to the LiveData the caller observes.
 */
package app.social.core.data;

import androidx.lifecycle.MutableLiveData;

import app.resources.Resource;

import com.google.android.gms.tasks.OnFailureListener;
import com.norvero.sixhandssocialnetwork.enums.Status;

/** Reports a failed page query. */
public final class PageFailureListener implements OnFailureListener {
    private final MutableLiveData<Resource<Repository.Page>> liveData;

    public PageFailureListener(MutableLiveData<Resource<Repository.Page>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Exception e) {
        // setValue needs the main thread, where Task listeners added without an executor are
        // called.
        liveData.setValue(new Resource<>(Status.ERROR, null, e));
    }
}
