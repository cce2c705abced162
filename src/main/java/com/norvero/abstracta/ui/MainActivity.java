package com.norvero.abstracta.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.navigation.Navigation;

import app.ui.ImagePickerActivity;
import core.app.editor.events.layout.ResizingEnabledEvent;

import com.norvero.abstracta.R;

import com.app.core.events.BackPressedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host activity for the fragments below; AppFragment only asks it to check permissions when the
 * host is this class.
 */
public class MainActivity extends ImagePickerActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or views inflated
        // during creation keep the previous theme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
    }

    /**
     * While any of the editor's presenters waits for back presses, they take it in their priority
     * order; elsewhere, and over a screen open in the editor's fullscreen host, the navigation
     * hosts handle it.
     */
    @Override
    public void onBackPressed() {
        View fullscreen = findViewById(R.id.appFullscreenNavHostFragment);
        boolean overEditor = fullscreen != null
                && Navigation.findNavController(fullscreen).getCurrentDestination().getId() != R.id.emptyFragment;
        if (!overEditor && EventBus.getDefault().hasSubscriberForEvent(BackPressedEvent.class)) {
            EventBus.getDefault().post(new BackPressedEvent());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because setLayoutListening affects the layout; AppFragment posts
     * true when it inflates its binding and false in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetResizingEnabledEvent(ResizingEnabledEvent e) {
        setLayoutListening(e.enabled);
    }
}
