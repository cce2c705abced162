/*
 * Keeps direct references to the views of fragment_sn_feed_tab so a feed tab can reach them
 * without repeated lookups. inflate builds the view tree without a parent and passes its root to
 * SimpleBinding. The constructor then finds each view once by id.
 */
package app.sn.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.core.R;
import app.social.core.databinding.SimpleBinding;

/** Binding of fragment_sn_feed_tab: one feed list. */
public class FragmentSnFeedTabBinding extends SimpleBinding {
    public final SwipeRefreshLayout swipeToRefresh;
    public final RecyclerView contentRV;
    public final TextView noSubscriptions;
    public final TextView noInternetConnection;
    public final View progressLayout;
    public final ProgressBar progress;

    private FragmentSnFeedTabBinding(View root) {
        super(root);
        // findViewById returns null for an id the layout lacks, so a field is null if its view is
        // missing.
        swipeToRefresh = root.findViewById(R.id.swipeToRefresh);
        contentRV = root.findViewById(R.id.contentRV);
        noSubscriptions = root.findViewById(R.id.noSubscriptions);
        noInternetConnection = root.findViewById(R.id.noInternetConnection);
        progressLayout = root.findViewById(R.id.progressLayout);
        progress = root.findViewById(R.id.progress);
    }

    public static FragmentSnFeedTabBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must add the view to a
        // container itself.
        return new FragmentSnFeedTabBinding(inflater.inflate(R.layout.fragment_sn_feed_tab, null, false));
    }
}
