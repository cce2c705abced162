/*
 * Inflates fragment_sn_main with no parent and looks up, by id, the two tab hosts, the bottom bar,
 * its two tab buttons and their icons, all in the constructor. The binding sets no listeners, so
 * the caller wires tab switching onto the exposed fields.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.social.core.R;

/** Binding of fragment_sn_main: the tab hosts and the bottom tab bar. */
public class FragmentSnMainBinding extends SimpleBinding {
    public final View feedWrapper;
    public final View profileWrapper;
    public final ViewGroup bottomPanel;
    public final View feedBtn;
    public final View profileBtn;
    public final ImageView feedTabIcon;
    public final ImageView profileTabIcon;

    private FragmentSnMainBinding(View root) {
        super(root);
        // A lookup gives null when the layout has no view with that id, so a renamed id shows up
        // only later, as a NullPointerException where the field is used.
        feedWrapper = root.findViewById(R.id.feedWrapper);
        profileWrapper = root.findViewById(R.id.profileWrapper);
        bottomPanel = root.findViewById(R.id.bottomPanel);
        feedBtn = root.findViewById(R.id.feedBtn);
        profileBtn = root.findViewById(R.id.profileBtn);
        feedTabIcon = root.findViewById(R.id.feedTabIcon);
        profileTabIcon = root.findViewById(R.id.profileTabIcon);
    }

    public static FragmentSnMainBinding inflate(LayoutInflater inflater) {
        return new FragmentSnMainBinding(inflater.inflate(R.layout.fragment_sn_main, null, false));
    }
}
