package core.app.main.di;

import androidx.fragment.app.Fragment;

/**
 * Supplies the editor's host fragment (AppFragment) and, through it, its activity to the
 * activity-level graph.
 */
public class ActivityModule {

    public final Fragment fragment;

    public ActivityModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
