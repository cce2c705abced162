/*
 * Inflates fragment_sn_loading with no parent and looks up its progress bar and no-internet text
 * by id once, in the constructor. Callers reach both views through the public final fields.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.social.core.R;

/** Binding of fragment_sn_loading. */
public class FragmentSnLoadingBinding extends SimpleBinding {
    public final ProgressBar progress;
    public final TextView noInternetConnection;

    private FragmentSnLoadingBinding(View root) {
        super(root);
        progress = root.findViewById(R.id.progress);
        noInternetConnection = root.findViewById(R.id.noInternetConnection);
    }

    public static FragmentSnLoadingBinding inflate(LayoutInflater inflater) {
        return new FragmentSnLoadingBinding(inflater.inflate(R.layout.fragment_sn_loading, null, false));
    }
}
