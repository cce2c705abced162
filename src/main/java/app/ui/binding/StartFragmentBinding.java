package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.ui.fragments.start.StartFragment;

import app.start.StartPresenter;

/**
 * Base for the start-screen binding. It holds the views by field name and the two variables set
 * through the abstract setters.
 */
public abstract class StartFragmentBinding extends ViewDataBinding {

    @NonNull public final Button signInButton;
    @NonNull public final Button createButton;
    @NonNull public final Button shareButton;
    @NonNull public final Button rateButton;
    @NonNull public final LinearLayout buttonContainer;
    @NonNull public final Button helpButton;
    @NonNull public final Button privacyButton;
    @NonNull public final Button termsButton;

    /**
     * Either variable may be null. The implementation checks the one a click needs before using
     * it.
     */
    @Nullable public StartFragment startFragment;
    @Nullable public StartPresenter viewModel;

    /**
     * Views are stored in the order given, so the subclass must pass its bindings slots in this
     * parameter order.
     */
    public StartFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button signInButton, Button createButton, Button shareButton, Button rateButton, LinearLayout buttonContainer, Button helpButton, Button privacyButton, Button termsButton) {
        super(bindingComponent, root, localFieldCount);

        this.signInButton = signInButton;
        this.createButton = createButton;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.buttonContainer = buttonContainer;
        this.helpButton = helpButton;
        this.privacyButton = privacyButton;
        this.termsButton = termsButton;
    }

    public abstract void setStartFragment(@Nullable StartFragment startFragment);

    public abstract void setViewModel(@Nullable StartPresenter viewModel);
}
