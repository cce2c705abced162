/*
 * Holds the views of fragment_sn_app_feed. A top panel shows the app's icon and name and has a
 * store button; below it are a refreshable list, an offline message and a progress overlay. The
 * view fields are final and found once by id. listener, by contrast, is mutable and starts null.
 * setListener only stores the listener; no view gets a click handler in this class.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.holders.ContentActionListener;
import app.social.core.R;

/** Binding of fragment_sn_app_feed: one app's posts under its icon and name. */
public class FragmentSnAppFeedBinding extends SimpleBinding {
    public final View topPanel;
    public final ImageView appIcon;
    public final TextView appName;
    public final ImageButton getItOnGPBtn;
    public final SwipeRefreshLayout swipeToRefresh;
    public final RecyclerView contentRV;
    public final TextView noInternetConnection;
    public final View progressLayout;
    public final ProgressBar progress;
    /**
     * Null until setListener is called.
     */
    public ContentActionListener listener;

    private FragmentSnAppFeedBinding(View root) {
        super(root);
        topPanel = root.findViewById(R.id.topPanel);
        appIcon = root.findViewById(R.id.appIcon);
        appName = root.findViewById(R.id.appName);
        // Store button; this class attaches no click listener to it.
        getItOnGPBtn = root.findViewById(R.id.getItOnGPBtn);
        swipeToRefresh = root.findViewById(R.id.swipeToRefresh);
        contentRV = root.findViewById(R.id.contentRV);
        noInternetConnection = root.findViewById(R.id.noInternetConnection);
        progressLayout = root.findViewById(R.id.progressLayout);
        progress = root.findViewById(R.id.progress);
    }

    public static FragmentSnAppFeedBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller must attach the view.
        return new FragmentSnAppFeedBinding(inflater.inflate(R.layout.fragment_sn_app_feed, null, false));
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setListener(ContentActionListener listener) {
        this.listener = listener;
    }
}
