/*
 * Abstract binding for the start screen. It holds seven buttons and their container as final
 * fields, plus two nullable variables, the hosting StartFragment and a StartPresenter, each
 * assigned through its own abstract setter. StartFragmentBindingImpl uses the fragment for actions
 * that start activities and the presenter for in-app navigation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.ui.fragments.start.StartFragment;

import app.start.StartPresenter;

public abstract class StartFragmentBinding extends ViewDataBinding {

    @NonNull public final Button contactButton;
    @NonNull public final Button helpButton;
    @NonNull public final Button socialButton;
    @NonNull public final Button settingsButton;
    @NonNull public final LinearLayout buttonContainer;
    @NonNull public final Button moreAppsButton;
    @NonNull public final Button aboutButton;
    @NonNull public final Button editButton;

    /**
     * Null until setStartFragment runs; the contact and more-apps actions are skipped while it is
     * null.
     */
    @Nullable public StartFragment startFragment;
    /**
     * Null until setViewModel runs; the edit, social, about, settings and help actions are skipped
     * while it is null.
     */
    @Nullable public StartPresenter viewModel;

    public StartFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button contactButton, Button helpButton, Button socialButton, Button settingsButton, LinearLayout buttonContainer, Button moreAppsButton, Button aboutButton, Button editButton) {
        super(bindingComponent, root, localFieldCount);

        this.contactButton = contactButton;
        this.helpButton = helpButton;
        this.socialButton = socialButton;
        this.settingsButton = settingsButton;
        this.buttonContainer = buttonContainer;
        this.moreAppsButton = moreAppsButton;
        this.aboutButton = aboutButton;
        this.editButton = editButton;
    }

    /**
     * Implementations store the fragment, mark it dirty and schedule a rebind.
     */
    public abstract void setStartFragment(@Nullable StartFragment startFragment);

    public abstract void setViewModel(@Nullable StartPresenter viewModel);
}
