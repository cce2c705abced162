/*
 * Inflates fragment_sn_user_feed and looks up the post list, the back button and the loading
 * overlay by id. The included settings panel gets its own ElementContentSettingsBinding, built
 * from the panel's root view. No listeners are set here.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.social.core.R;

/** Binding of fragment_sn_user_feed: one user's posts with the post settings panel. */
public class FragmentSnUserFeedBinding extends SimpleBinding {
    public final RecyclerView contentRV;
    public final ImageButton backBtn;
    public final View contentProgressLayout;
    public final ProgressBar contentProgress;
    public final ElementContentSettingsBinding contentSettings;

    private FragmentSnUserFeedBinding(View root) {
        super(root);
        contentRV = root.findViewById(R.id.contentRV);
        backBtn = root.findViewById(R.id.backBtn);
        contentProgressLayout = root.findViewById(R.id.contentProgressLayout);
        contentProgress = root.findViewById(R.id.contentProgress);
        // The nested binding receives only the view that carries the contentSettings id, so it
        // sees just that subtree of the layout.
        contentSettings = new ElementContentSettingsBinding(root.findViewById(R.id.contentSettings));
    }

    public static FragmentSnUserFeedBinding inflate(LayoutInflater inflater) {
        return new FragmentSnUserFeedBinding(inflater.inflate(R.layout.fragment_sn_user_feed, null, false));
    }
}
