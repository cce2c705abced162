/*
 * Keeps the views of fragment_sn_profile_collections, each found once by id: the list, two text
 * views, and a progress overlay with its bar. inflate creates the tree without a parent, so the
 * caller must attach the inflated view to a container.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.social.core.R;

/** Binding of fragment_sn_profile_collections: the profile's collections page. */
public class CollectionsTabBinding extends SimpleBinding {
    public final RecyclerView contentRV;
    public final TextView soonText;
    public final TextView contactUs;
    public final ViewGroup progressLayout;
    public final ProgressBar progress;

    private CollectionsTabBinding(View root) {
        super(root);
        // findViewById gives null for an id the layout lacks, and that field then stays null.
        contentRV = root.findViewById(R.id.contentRV);
        soonText = root.findViewById(R.id.soonText);
        contactUs = root.findViewById(R.id.contactUs);
        progressLayout = root.findViewById(R.id.progressLayout);
        progress = root.findViewById(R.id.progress);
    }

    public static CollectionsTabBinding inflate(LayoutInflater inflater) {
        // Not attached to any parent, so no container layout params apply until the caller adds
        // the view.
        return new CollectionsTabBinding(inflater.inflate(R.layout.fragment_sn_profile_collections, null, false));
    }
}
