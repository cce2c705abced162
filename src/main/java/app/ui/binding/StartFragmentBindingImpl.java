/*
 * Binding for the start screen menu. Each of the seven buttons gets an ItemClickListener with a
 * fixed id, and onItemClick switches on that id. Edit, social, about, settings and help need the
 * StartPresenter and either post a FragmentRoute on the EventBus or call the presenter's back
 * stack. Contact and more apps need the StartFragment because they start outside activities. Bit 1
 * marks a new fragment, bit 2 a new presenter and bit 4 a full rebind, and listeners are attached
 * only when bit 4 is set.
 */
package app.ui.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.ui.fragments.edit.EditFragment;
import com.norvero.abstracta.ui.fragments.start.StartFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.navigation.FragmentRoute;
import app.start.StartPresenter;
import app.ui.click.ItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class StartFragmentBindingImpl extends StartFragmentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Only the button container is found by id, at slot 8; slots 1 to 7 are the buttons the layout
     * marks for binding, and slot 0 is the root ScrollView.
     */
    @NonNull public static final SparseIntArray menuItemIds;
    @NonNull public final ScrollView scrollView;

    @NonNull public final OnClickListener helpClickListener;
    @NonNull public final OnClickListener moreAppsClickListener;
    @NonNull public final OnClickListener settingsClickListener;
    @NonNull public final OnClickListener contactClickListener;
    @NonNull public final OnClickListener aboutClickListener;
    @NonNull public final OnClickListener editClickListener;
    @NonNull public final OnClickListener socialClickListener;
    public long dirtyFlags = -1L;

    static {
        menuItemIds = new SparseIntArray();
        menuItemIds.put(R.id.menuItemLayout, 8);
    }

    public StartFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, seven buttons and the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, menuItemIds));
    }

    private StartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order; the slots work out to edit 1,
        // social 2, about 3, settings 4, contact 5, help 6, more apps 7, container 8.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[2],
                (Button) bindings[4],
                (LinearLayout) bindings[8],
                (Button) bindings[7],
                (Button) bindings[3],
                (Button) bindings[1]);

        this.contactButton.setTag(null);
        this.helpButton.setTag(null);
        this.socialButton.setTag(null);
        this.settingsButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.moreAppsButton.setTag(null);
        this.aboutButton.setTag(null);
        this.editButton.setTag(null);
        // Stores this binding on the root so library lookups from the view return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Each listener id equals its button's slot number; for example, contact is slot 5 and id
        // 5, which reaches case 5 in onItemClick.
        helpClickListener = new ItemClickListener(this, 6);
        moreAppsClickListener = new ItemClickListener(this, 7);
        settingsClickListener = new ItemClickListener(this, 4);
        contactClickListener = new ItemClickListener(this, 5);
        aboutClickListener = new ItemClickListener(this, 3);
        editClickListener = new ItemClickListener(this, 1);
        socialClickListener = new ItemClickListener(this, 2);

        invalidateAll();
    }

    @Override
    final public void onItemClick(int id, View item) {

        // Both variables are read once so each case checks and uses the same objects.
        StartFragment startFragment = this.startFragment;
        StartPresenter viewModel = this.viewModel;

        switch (id) {
            case 1:
                if (viewModel != null) {
                    // The presenter is only checked here; the route places EditFragment in the
                    // MAIN container.
                    EventBus.getDefault().post(new FragmentRoute(EditFragment.class, FragmentContainerName.MAIN));
                }
                break;
            case 2:
                if (viewModel != null) {
                    // Navigates by the toSocialNetwork action id with an empty argument bundle.
                    viewModel.editor.backStack.navController.navigate(R.id.toSocialNetwork, new Bundle());
                }
                break;
            case 3:
                if (viewModel != null) {
                    // The about button opens the guide.
                    viewModel.editor.backStack.openGuide();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.editor.backStack.openSettings();
                }
                break;
            case 5:
                if (startFragment != null) {
                    // Opens a mail app with the device details in the subject.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    try {
                        // The subject joins the SDK level, the URL-decoded device model and the
                        // app name, and Uri.encode escapes the whole subject before it is appended
                        // to the mailto URI.
                        intent.setData(Uri.parse("mailto:support@studio.example?subject=" + Uri.encode("[Android "
                                + Build.VERSION.SDK_INT + ", " + URLDecoder.decode(Build.MODEL, "UTF-8")
                                + "] " + startFragment.getString(R.string.app_name) + " 1.0.26")));
                        startFragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If no app handles SENDTO, the exception is only logged, so the click has
                        // no visible effect.
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        // URLDecoder.decode declares this checked exception for unknown charset
                        // names; it is only logged.
                        e.printStackTrace();
                    }
                }
                break;
            case 6:
                if (viewModel != null) {
                    viewModel.editor.backStack.openHelp();
                }
                break;
            case 7:
                startFragment = this.startFragment;
                if (startFragment != null) {
                    // Falls back to the web store page when no store app can open the link.
                    try {
                        startFragment.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
                    } catch (Exception e) {
                        // This second start sits outside any try, so if it also fails, the
                        // exception leaves onItemClick.
                        startFragment.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                    }
                }
                break;
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit; pending bits 1 and 2 need no separate
            // work because executeBindings acts only on bit 4.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setStartFragment(@Nullable StartFragment startFragment) {
        this.startFragment = startFragment;
        synchronized (this) {
            // Bit 1 alone does not reattach listeners; only bit 4 does.
            this.dirtyFlags |= 1L;
        }
        // 5 is the BR id of startFragment, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StartPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 9 is the BR id of viewModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps bits set during the rebind pending for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.contactButton.setOnClickListener(this.contactClickListener);
            this.helpButton.setOnClickListener(this.helpClickListener);
            this.socialButton.setOnClickListener(this.socialClickListener);
            this.settingsButton.setOnClickListener(this.settingsClickListener);
            this.moreAppsButton.setOnClickListener(this.moreAppsClickListener);
            this.aboutButton.setOnClickListener(this.aboutClickListener);
            this.editButton.setOnClickListener(this.editClickListener);
        }
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id is handled by its setter, and any other id returns false.
        if (variableId == 5) {
            setStartFragment((StartFragment) variable);
            return true;
        }
        if (variableId == 9) {
            setViewModel((StartPresenter) variable);
            return true;
        }
        return false;
    }

    /** No observable is registered, so no field change ever arrives. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
