package com.norvero.abstracta.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseImageActivity;
import app.resources2.AppContainer;
import app.di.modules.DaggerAppComponent;
import app.di.modules.AppModule;
import core.app.editor.events.layout.ResizingEnabledEvent;
import app.messages.DefaultMessage;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.binding.EditorPresenter;
import app.ui.binding.AppFragmentBinding;
import core.app.main.di.ActivityModule;
import app.core.binding.injection.AppComponent;
import core.app.main.di.DaggerActivityComponent;

import com.norvero.abstracta.App;
import com.norvero.abstracta.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the activity and editor dependency graphs for one screen, registers itself as the
 * presenter's UI event handler, and routes permission and close messages to the host activity.
 */
public final class AppFragment extends Fragment implements MessageListener {

    public EditorPresenter mainHandler;
    public AppFragmentBinding binding;

    /**
     * The editor's screens are not restored with the activity: they need the graphs built in
     * onViewCreated, and the document they show is not saved, so the editor starts afresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // App.appComponent must already exist; failing here gives a clear error before any graph
        // is half built.
        AppComponent appComponent = App.appComponent;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // build the activity and editor dependency graphs for this screen
        ActivityModule activityModule = new ActivityModule(this);
        // Order matters: the editor module needs the presenter from the activity component, so
        // that component is built first and published to App.appRoot, which SaveFragment
        // reads in its constructor.
        App.appRoot = new DaggerActivityComponent(activityModule, appComponent, null);
        AppModule editorModule = new AppModule(App.appComponent.appContext(), App.appRoot.editorPresenter());
        AppContainer.component = new DaggerAppComponent(editorModule, null);
        mainHandler = App.appRoot.editorPresenter();
        // This assignment is what routes "requestPermissions" and "closeApp" messages to
        // onMessage.
        mainHandler.uiEventHandler = this;
        EventBus.getDefault().register(mainHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentBinding.inflate(inflater);
        // Turns on layout listening in MainActivity; onDestroyView posts the matching false.
        EventBus.getDefault().post(new ResizingEnabledEvent(true));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainHandler.glView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mainHandler.glView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears App.appRoot, so a SaveFragment constructed after this point throws a
        // NullPointerException in its constructor.
        EventBus.getDefault().post(new ResizingEnabledEvent(false));
        App.appRoot = null;
        AppContainer.component = null;
        EventBus.getDefault().unregister(mainHandler);
        EventBus.getDefault().unregister(mainHandler.backStack);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onMessage(Message msg) {
        // A null name or any other name is ignored.
        String method = msg.name;
        if (method != null) {
            switch (method) {
                case "requestPermissions":
                    DefaultMessage rpm = (DefaultMessage) msg;
                    Activity host = getActivity();
                    // Only a MainActivity host can check permissions; with any other host, or
                    // none, the request is dropped and no callback runs.
                    BaseImageActivity imageActivity = host instanceof MainActivity ? (MainActivity) host : null;
                    if (imageActivity != null) {
                        imageActivity.checkPermissions(rpm.getPermissions(), new PermissionResultListener(rpm));
                    }
                    break;
                case "closeApp":
                    Activity activity = getActivity();
                    // A null result skips finishing.
                    if (activity != null)
                        activity.finish();
                    break;
            }
        }
    }
}
