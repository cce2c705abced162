/*
 * Caches the views of fragment_sn_settings by id from one root view, in the same way as the save
 * screen's binding. The shop button is wrapped in Included, which keeps that included layout's
 * root as a view of its own.
 */
package app.main.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.main.social.R;
import app.social.core.databinding.SimpleBinding;

/**
 * The views of fragment_sn_settings that the settings screens use.
 */
public class FragmentSnSettingsBinding extends SimpleBinding {

    /** An included layout: its root view. */
    public static class Included {
        /**
         * The included layout's root exactly as found by id; getRoot returns this same reference.
         */
        public final View d;

        public Included(View root) {
            this.d = root;
        }

        public View getRoot() {
            return d;
        }
    }

    public final ImageButton backBtn;
    public final Included shopBtn;
    public final TextView shopBtnTitle;
    public final TextView logInOutTitle;
    public final ProgressBar logInOutProgress;
    /**
     * These four rows are typed as plain View, so only View methods such as setting a click
     * listener are reachable without a cast.
     */
    public final View instagramBtn, contactUsBtn, privacyPolicyBtn, termsOfUseBtn;
    public final TextView appVersion;

    public FragmentSnSettingsBinding(View root) {
        super(root);
        backBtn = root.findViewById(R.id.backBtn);
        // The view is wrapped rather than cast, so any class of root is accepted; if R.id.shopBtn
        // is missing, the wrapper still exists but holds null.
        shopBtn = new Included(root.findViewById(R.id.shopBtn));
        shopBtnTitle = root.findViewById(R.id.shopBtnTitle);
        logInOutTitle = root.findViewById(R.id.logInOutTitle);
        logInOutProgress = root.findViewById(R.id.logInOutProgress);
        instagramBtn = root.findViewById(R.id.instagramBtn);
        contactUsBtn = root.findViewById(R.id.contactUsBtn);
        privacyPolicyBtn = root.findViewById(R.id.privacyPolicyBtn);
        termsOfUseBtn = root.findViewById(R.id.termsOfUseBtn);
        appVersion = root.findViewById(R.id.appVersion);
    }

    public static FragmentSnSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller adds getRoot() to the screen.
        return new FragmentSnSettingsBinding(inflater.inflate(R.layout.fragment_sn_settings, null, false));
    }
}
