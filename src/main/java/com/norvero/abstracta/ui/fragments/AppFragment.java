package com.norvero.abstracta.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseImageActivity;
import core.app.editor.EditorGraph;
import core.app.editor.di.DaggerEditorComponent;
import core.app.editor.di.EditorModule;
import core.app.editor.events.layout.ResizingEnabledEvent;
import app.messages.DefaultMessage;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.binding.EditorPresenter;
import core.app.main.databinding.FragmentAppBinding;
import core.app.main.di.ActivityModule;
import core.app.main.di.AppComponent;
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
    public FragmentAppBinding binding;

    @Override
    public void f3(Bundle savedInstanceState) {
        super.f3(savedInstanceState);
        // App.appComponent must already exist; failing here gives a clear error before any graph
        // is half built.
        AppComponent appComponent = App.appComponent;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // build the activity and editor dependency graphs for this screen
        ActivityModule activityModule = new ActivityModule(this);
        // Order matters: the editor module needs the presenter from the activity component, so
        // that component is built first and published to App.activityComponent, which SaveFragment
        // reads in its constructor.
        App.activityComponent = new DaggerActivityComponent(activityModule, appComponent, null);
        EditorModule editorModule = new EditorModule(App.appComponent.appContext(), ((DaggerActivityComponent) App.activityComponent).mainHandler());
        EditorGraph.component = new DaggerEditorComponent(editorModule, null);
        mainHandler = ((DaggerActivityComponent) App.activityComponent).mainHandler();
        // This assignment is what routes "requestPermissions" and "closeApp" messages to
        // onMessage.
        mainHandler.uiEventHandler = this;
        EventBus.getDefault().k(mainHandler);
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAppBinding.inflate(inflater);
        // Turns on layout listening in MainActivity; q3 posts the matching false.
        EventBus.getDefault().g(new ResizingEnabledEvent(true));
        return binding.getRoot();
    }

    @Override
    public void B3() {
        super.B3();
        mainHandler.glView.onResume();
    }

    @Override
    public void x3() {
        super.x3();
        mainHandler.glView.onPause();
    }

    @Override
    public void q3() {
        super.q3();
        // Clears App.activityComponent, so a SaveFragment constructed after this point throws a
        // NullPointerException in its constructor.
        EventBus.getDefault().g(new ResizingEnabledEvent(false));
        App.activityComponent = null;
        EventBus.getDefault().m(mainHandler);
    }

    @Override
    public void D3() {
        super.D3();
    }

    @Override
    public void onMessage(Message msg) {
        // A null name or any other name is ignored.
        String method = msg.name;
        if (method != null) {
            switch (method) {
                case "requestPermissions":
                    DefaultMessage rpm = (DefaultMessage) msg;
                    Activity host = J2();
                    // Only a MainActivity host can check permissions; with any other host, or
                    // none, the request is dropped and no callback runs.
                    BaseImageActivity imageActivity = host instanceof MainActivity ? (MainActivity) host : null;
                    if (imageActivity != null) {
                        imageActivity.checkPermissions(rpm.getPermissions(), new PermissionResultListener(rpm));
                    }
                    break;
                case "closeApp":
                    Activity activity = J2();
                    // A null result skips finishing.
                    if (activity != null)
                        activity.finish();
                    break;
            }
        }
    }
}
