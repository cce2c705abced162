/*
 * Inflates fragment_sn_profile_edit, finds its views by id, and wires clicks only when a variable
 * is set. setViewModel routes change photo, save and sign out to the ProfileEditViewModel, and
 * setCallbacks routes back to ProfileCloseCallbacks.close. The user name, Instagram and bio
 * buttons get no listener here. Until a setter runs, its buttons do nothing, and calling a setter
 * again retargets the same buttons.
 */
package app.social.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.social.core.R;
import app.social.core.ui.screens.profileedit.ProfileCloseCallbacks;
import app.social.core.ui.screens.profileedit.ProfileEditViewModel;

/**
 * Binding of fragment_sn_profile_edit: change photo, save and sign out call the view model, back
 * closes the screen.
 */
public class FragmentSnProfileEditBinding extends SimpleBinding {
    public final ImageButton backBtn;
    public final View saveBtn;
    public final ImageView avatar;
    public final ProgressBar avatarProgress;
    public final View changePhotoBtn;
    public final View changeUserNameBtn;
    public final TextView userName;
    public final View changeInstagramBtn;
    public final TextView instagram;
    public final View changeBioBtn;
    public final TextView bio;
    public final View signOutBtn;
    public final View block;
    public final ProgressBar progress;
    // Private, so that Kotlin's binding.viewModel = ... goes through the setter, which binds the clicks.
    private ProfileEditViewModel viewModel;
    /**
     * Kept only so getCallbacks can return it; the back listener calls the captured argument, not
     * this field.
     */
    private ProfileCloseCallbacks callbacks;

    private FragmentSnProfileEditBinding(View root) {
        super(root);
        backBtn = root.findViewById(R.id.backBtn);
        saveBtn = root.findViewById(R.id.saveBtn);
        avatar = root.findViewById(R.id.avatar);
        avatarProgress = root.findViewById(R.id.avatarProgress);
        changePhotoBtn = root.findViewById(R.id.changePhotoBtn);
        changeUserNameBtn = root.findViewById(R.id.changeUserNameBtn);
        userName = root.findViewById(R.id.userName);
        changeInstagramBtn = root.findViewById(R.id.changeInstagramBtn);
        instagram = root.findViewById(R.id.instagram);
        changeBioBtn = root.findViewById(R.id.changeBioBtn);
        bio = root.findViewById(R.id.bio);
        signOutBtn = root.findViewById(R.id.signOutBtn);
        block = root.findViewById(R.id.block);
        progress = root.findViewById(R.id.progress);
    }

    public static FragmentSnProfileEditBinding inflate(LayoutInflater inflater) {
        return new FragmentSnProfileEditBinding(inflater.inflate(R.layout.fragment_sn_profile_edit, null, false));
    }

    public ProfileEditViewModel getViewModel() {
        return viewModel;
    }

    public ProfileCloseCallbacks getCallbacks() {
        return callbacks;
    }

    public void setViewModel(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
        // setOnClickListener replaces any earlier listener, so each call of this setter swaps the
        // handlers rather than adding more.
        changePhotoBtn.setOnClickListener(v -> viewModel.onChangePhotoBtnClick());
        saveBtn.setOnClickListener(v -> viewModel.onSaveBtnClick());
        signOutBtn.setOnClickListener(v -> viewModel.onSignOutBtnClick());
    }

    public void setCallbacks(ProfileCloseCallbacks callbacks) {
        this.callbacks = callbacks;
        // Back only closes the screen and does not go through the view model's save.
        backBtn.setOnClickListener(v -> callbacks.close());
    }
}
