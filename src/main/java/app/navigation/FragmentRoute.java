/*
 * Describes a fragment to show: its class, optional arguments, the target container, and whether
 * to add it to the back stack.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvero.abstracta.enums.FragmentContainerName;

public class FragmentRoute {

    public Class<? extends Fragment> fragmentClass;
    public Bundle arguments = null;
    public boolean addToBackStack = true;
    public FragmentContainerName container = FragmentContainerName.MAIN;

    public FragmentRoute(Class<? extends Fragment> fragmentClass, Bundle args, FragmentContainerName container) {
        this.fragmentClass = fragmentClass;
        this.arguments = args;
        this.container = container;
    }

    /**
     * Leaves arguments null; addToBackStack stays true in both constructors.
     */
    public FragmentRoute(Class<? extends Fragment> fragmentClass, FragmentContainerName container) {
        this.fragmentClass = fragmentClass;
        this.container = container;
    }
}
