/*
 * Walks the start and pause menus through the EditorTest rule, finding each button by its visible
 * label text rather than by its id. Once a fullscreen screen closes, the back tests check that the
 * fullscreen nav controller sits at emptyFragment again. They also check that the menu underneath
 * is the very same fragment instance that was there before.
 */
package com.norvero.abstracta;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.norvero.abstracta.ui.fragments.SettingsFragment;
import com.norvero.abstracta.ui.fragments.ShopFragment;
import com.norvero.abstracta.ui.fragments.credits.CreditsFragment;
import com.norvero.abstracta.ui.fragments.edit.EditFragment;
import com.norvero.abstracta.ui.fragments.pause.PauseFragment;
import com.norvero.abstracta.ui.fragments.start.StartFragment;

import app.ui.binding.SixButtonBinding;
import app.ui.binding.StartFragmentBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The editor's menus say what each button does; the device's back closes its fullscreen screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Rule
    public final EditorTest editor = new EditorTest();

    /** The visible button in the tree under root whose text is the label. */
    View button(View root, int label) {
        if (root instanceof TextView && root.isShown() && editor.controller.get().getString(label).contentEquals(((TextView) root).getText()))
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Pairs buttons with labels by index; labels must have at least as many entries as there are
     * buttons.
     */
    void assertLabels(TextView[] buttons, int... labels) {
        for (int i = 0; i < buttons.length; i++)
            assertEquals(editor.controller.get().getString(labels[i]), buttons[i].getText().toString());
    }

    /**
     * This reads emptyFragment whenever no fullscreen screen is open.
     */
    int fullscreenDestination() {
        return editor.host.mainHandler.backStack.fullscreenNavController.getCurrentDestination().getId();
    }

    @Test
    public void theDevicesBackClosesSettingsAndCreditsOverTheStartMenuAndSettingsOverThePauseMenu() {
        StartFragment start = editor.openEditorWithItsSurface();
        editor.click(button(start.requireView(), R.string.settings));
        assertTrue(editor.fullscreen() instanceof SettingsFragment);
        editor.back();
        assertEquals(R.id.emptyFragment, fullscreenDestination());
        editor.click(button(start.requireView(), R.string.aboutTheApp));
        assertTrue(editor.fullscreen() instanceof CreditsFragment);
        editor.back();
        assertEquals(R.id.emptyFragment, fullscreenDestination());
        // Throughout, the top-level nav host stays on appFragment and the start menu stays the
        // same instance.
        assertEquals(R.id.appFragment, Navigation.findNavController(editor.controller.get(), R.id.navHostFragment).getCurrentDestination().getId());
        assertSame(start, editor.shown(R.id.screenContainer));

        // Edit and then back brings up the pause menu in fragmentContainer0.
        editor.click(button(start.requireView(), R.string.edit));
        editor.back();
        PauseFragment pause = (PauseFragment) editor.shown(R.id.fragmentContainer0);
        editor.click(button(pause.requireView(), R.string.settings));
        assertTrue(editor.fullscreen() instanceof SettingsFragment);
        editor.back(); // the settings close before the pause menu takes back
        assertEquals(R.id.emptyFragment, fullscreenDestination());
        assertSame(pause, editor.shown(R.id.fragmentContainer0));
        // Resume removes the pause menu and leaves the EditFragment in screenContainer.
        editor.click(button(pause.requireView(), R.string.resume));
        assertNull(editor.shown(R.id.fragmentContainer0));
        assertTrue(editor.shown(R.id.screenContainer) instanceof EditFragment);
    }

    /** Unpaid, the pause menu's go pro opens the shop; the device's back closes it over the menu. */
    @Test
    public void thePauseMenusGoProOpensTheShopAndBackReturnsToTheMenu() {
        // No purchase is owned in a fresh process, so the go-pro button is there to find.
        PauseFragment pause = editor.openPauseMenu();
        editor.click(button(pause.requireView(), R.string.goPro));
        assertTrue(editor.fullscreen() instanceof ShopFragment);
        editor.back();
        assertEquals(R.id.emptyFragment, fullscreenDestination());
        assertSame(pause, editor.shown(R.id.fragmentContainer0));
    }

    /**
     * The label of each button whose action EditorTest taps it for: start menu's edit, social
     * network, credits, settings, mail, help and more apps; pause menu's as its comment lists.
     */
    @Test
    public void theStartAndPauseMenusLabelEachButtonWithItsAction() {
        StartFragment start = editor.openEditorWithItsSurface();
        StartFragmentBinding menu = start.binding.menuItems;
        // The buttons and labels are listed in the same order, so each button is checked against
        // its own action's string.
        assertLabels(new TextView[]{menu.editButton, menu.socialButton, menu.aboutButton, menu.settingsButton, menu.contactButton, menu.helpButton, menu.moreAppsButton},
                R.string.edit, R.string.inspireMe, R.string.aboutTheApp, R.string.settings, R.string.contactUs, R.string.helpAndSupport, R.string.moreApps);
        editor.click(menu.editButton);
        editor.back();
        SixButtonBinding pause = ((PauseFragment) editor.shown(R.id.fragmentContainer0)).binding.pauseMenuItems;
        // resume, help, discover, settings, go-pro (hidden for pro users), new image
        assertLabels(new TextView[]{pause.resumeButton, pause.helpButton, pause.discoverButton, pause.settingsButton, pause.goProButton, pause.newImageButton},
                R.string.resume, R.string.helpAndSupport, R.string.discover, R.string.settings, R.string.goPro, R.string.chooseImage);
    }
}
