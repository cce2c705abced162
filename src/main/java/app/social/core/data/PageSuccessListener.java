/*
 * Success callback of a page query. It maps each returned document to a Content through
 * Repository.toContent and takes the last document as the cursor for the next page. It then posts
 * a SUCCESS Resource holding the Page to the observed LiveData.
 */
package app.social.core.data;

import androidx.lifecycle.MutableLiveData;

import app.resources.Resource;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.models.Content;

import java.util.ArrayList;
import java.util.List;

/** Turns a query result into a page of posts with the cursor for the next one. */
public final class PageSuccessListener implements OnSuccessListener<QuerySnapshot> {
    private final Repository repository;
    private final MutableLiveData<Resource<Repository.Page>> liveData;
    /**
     * The page size given to the query, passed unchanged into the Page.
     */
    private final int limit;

    public PageSuccessListener(Repository repository, MutableLiveData<Resource<Repository.Page>> liveData, int limit) {
        this.repository = repository;
        this.liveData = liveData;
        this.limit = limit;
    }

    @Override
    public void onSuccess(QuerySnapshot snapshot) {
        List<DocumentSnapshot> documents = snapshot.getDocuments();
        List<Content> items = new ArrayList<>();
        // Items keep the order the query returned.
        for (DocumentSnapshot document : documents) items.add(repository.toContent(document));
        // An empty result gives a null cursor; for documents a, b, c the next page starts after c.
        DocumentSnapshot last = documents.isEmpty() ? null : documents.get(documents.size() - 1);
        liveData.setValue(new Resource<>(Status.SUCCESS, new Repository.Page(items, limit, last), null));
    }
}
