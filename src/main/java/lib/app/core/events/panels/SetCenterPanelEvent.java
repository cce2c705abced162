/*
 * A plain event pairing a Fragment class with an optional Bundle; the one-argument constructor
 * leaves arguments null, and both fields stay public and writable.
 */
package lib.app.core.events.panels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Shows fragmentClass, with arguments, in the editor's centre panel.
 */
public class SetCenterPanelEvent {
    public Class<? extends Fragment> fragmentClass;
    public Bundle arguments;

    public SetCenterPanelEvent(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public SetCenterPanelEvent(Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }
}
