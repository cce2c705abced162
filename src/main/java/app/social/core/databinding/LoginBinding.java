/*
 * Inflates fragment_sn_login and looks up the login button group, both provider buttons and the
 * progress overlay by id. Once setViewModel runs, Google and Facebook clicks go to
 * SnLoginViewModel; before that the buttons have no listener.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.login.viewmodel.SnLoginViewModel;
import app.social.core.R;

/** Binding of fragment_sn_login: the Google and Facebook buttons call the view model. */
public class LoginBinding extends SimpleBinding {
    public final View loginBtns;
    public final View googleBtn;
    public final View facebookBtn;
    public final ViewGroup progressLayout;
    public final ProgressBar progress;
    /**
     * Public and writable, so assigning it directly skips setViewModel and leaves both buttons
     * unwired.
     */
    public SnLoginViewModel viewModel;

    private LoginBinding(View root) {
        super(root);
        loginBtns = root.findViewById(R.id.loginBtns);
        googleBtn = root.findViewById(R.id.googleBtn);
        facebookBtn = root.findViewById(R.id.facebookBtn);
        progressLayout = root.findViewById(R.id.progressLayout);
        progress = root.findViewById(R.id.progress);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return new LoginBinding(inflater.inflate(R.layout.fragment_sn_login, null, false));
    }

    public void setViewModel(SnLoginViewModel viewModel) {
        this.viewModel = viewModel;
        googleBtn.setOnClickListener(v -> viewModel.onGoogleBtnClick());
        facebookBtn.setOnClickListener(v -> viewModel.onFacebookBtnClick());
    }
}
