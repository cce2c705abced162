/*
 * Keeps the views of fragment_sn_profile_content, a profile's posts grid: a swipe-to-refresh
 * wrapper, the list, an offline message and a progress overlay. The private constructor finds each
 * view once by id. inflate is the only way to build a binding, and it inflates with no parent.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.core.R;

/** Binding of fragment_sn_profile_content: a profile's posts grid. */
public class ContentTabBinding extends SimpleBinding {
    public final SwipeRefreshLayout swipeToRefresh;
    public final RecyclerView contentRV;
    public final TextView noInternetConnection;
    public final ViewGroup progressLayout;
    public final ProgressBar progress;

    private ContentTabBinding(View root) {
        super(root);
        // Each field is final and set once here; an id absent from the layout leaves it null.
        swipeToRefresh = root.findViewById(R.id.swipeToRefresh);
        contentRV = root.findViewById(R.id.contentRV);
        noInternetConnection = root.findViewById(R.id.noInternetConnection);
        progressLayout = root.findViewById(R.id.progressLayout);
        progress = root.findViewById(R.id.progress);
    }

    public static ContentTabBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view is not yet in any hierarchy.
        return new ContentTabBinding(inflater.inflate(R.layout.fragment_sn_profile_content, null, false));
    }
}
