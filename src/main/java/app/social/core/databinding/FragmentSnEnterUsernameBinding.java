/*
 * Holds the views of fragment_sn_enter_username and connects its two buttons to the screen. Once
 * setView is called, save calls the fragment's submitUsername and back calls its navigateBack.
 * Until then the buttons have no click listeners, so setView must follow inflate before the user
 * can act.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.social.core.R;

import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameFragmentBase;

/** Binding of fragment_sn_enter_username: save submits the name, back leaves. */
public class FragmentSnEnterUsernameBinding extends SimpleBinding {
    public final ImageButton backBtn;
    public final Button saveBtn;
    public final ProgressBar progress;
    public final EditText usernameField;
    public final ImageView errorIcon;
    public final TextView usernameExistsError;
    public final View block;
    /**
     * Null until setView; the click lambdas capture the fragment passed in, not this field.
     */
    public SnEnterUsernameFragmentBase view;

    private FragmentSnEnterUsernameBinding(View root) {
        super(root);
        backBtn = root.findViewById(R.id.backBtn);
        saveBtn = root.findViewById(R.id.saveBtn);
        progress = root.findViewById(R.id.progress);
        usernameField = root.findViewById(R.id.usernameField);
        errorIcon = root.findViewById(R.id.errorIcon);
        usernameExistsError = root.findViewById(R.id.usernameExistsError);
        block = root.findViewById(R.id.block);
    }

    public static FragmentSnEnterUsernameBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller must attach the view.
        return new FragmentSnEnterUsernameBinding(inflater.inflate(R.layout.fragment_sn_enter_username, null, false));
    }

    public void setView(SnEnterUsernameFragmentBase view) {
        this.view = view;
        // Each call replaces the earlier listeners. The lambdas hold the fragment, so it stays
        // reachable as long as the buttons do.
        saveBtn.setOnClickListener(v -> view.submitUsername());
        backBtn.setOnClickListener(v -> view.navigateBack());
    }
}
