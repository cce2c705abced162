/*
 * An AppRoot graph over an ActivityModule: the host fragment and its activity are read from the
 * module on each request. The EditorPresenter is wrapped in DoubleCheck, so every editorPresenter
 * call returns the same instance. appComponent is only stored here.
 */
package core.app.main.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.EditorPresenter;
import app.core.binding.injection.AppComponent;
import app.core.binding.injection.AppRoot;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The activity-level graph (App.appRoot): the host fragment, its activity and the editor
 * presenter, which is built once, on first request.
 */
public final class DaggerActivityComponent implements AppRoot {

    public final AppComponent appComponent;
    public final Provider<FragmentActivity> activityProvider;
    public final Provider<Fragment> hostFragmentProvider;
    public final Provider<EditorPresenter> editorPresenterProvider;

    public DaggerActivityComponent(final ActivityModule activityModule, AppComponent appComponent, Object builder) {
        this.appComponent = appComponent;
        this.hostFragmentProvider = new Provider<Fragment>() {
            @Override
            public Fragment get() {
                return activityModule.fragment;
            }
        };
        this.activityProvider = new Provider<FragmentActivity>() {
            @Override
            public FragmentActivity get() {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so request this only while it is.
                return activityModule.fragment.requireActivity();
            }
        };
        // DoubleCheck builds the presenter on the first get and returns that same one afterwards.
        this.editorPresenterProvider = DoubleCheck.provider(new Provider<EditorPresenter>() {
            @Override
            public EditorPresenter get() {
                return new EditorPresenter();
            }
        });
    }

    @Override
    public EditorPresenter editorPresenter() {
        return editorPresenterProvider.get();
    }
}
