package com.norvero.abstracta;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Layout;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestPurchases;
import com.app.core.layers.LayerBase;
import com.norvero.abstracta.ui.fragments.ShopFragment;
import com.norvero.abstracta.ui.fragments.edit.EditFragment;
import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.core.ui.tipFragment.TipFragment;
import com.norvero.core.ui.views.DropperView;
import com.norvero.core.ui.views.HSLSlider;

import app.textedit.editor.FontItem;
import app.textedit.editor.FontViewHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The text editor, from the app's start with an image open: the masks panel's text set. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextEditorTest.TextCanvas.class)
public class TextEditorTest {

    /** Robolectric's legacy canvas draws no pixels: this one also notes the text drawn. */
    @Implements(Canvas.class)
    public static class TextCanvas extends ShadowLegacyCanvas {
        static final List<String> drawn = new ArrayList<>();

        @Implementation
        @Override
        protected void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            drawn.add(text.subSequence(start, end).toString());
            super.drawText(text, start, end, x, y, paint);
        }
    }

    @Rule
    public final EditorTest editor = new EditorTest();
    LayerBase image;
    EraserParams params;

    @Before
    public void freshStart() {
        TextCanvas.drawn.clear();
    }

    /** An image open, its eraser, the masks panel, whose text set ("your text") opens the text screen. */
    EditTextScreenFragment openTheTextScreen() throws Exception {
        if (image == null) {
            image = editor.editASavedImage(16, 9, 8, 8);
            params = (EraserParams) image.effects.get("eraserEffect");
            editor.click(((EditFragment) editor.shown(R.id.screenContainer)).binding.undoButton); // the eraser
            editor.click(editor.find(EraserBottomFragment.class).masksBtn);
        }
        RecyclerView sets = editor.find(MasksBottomFragment.class).masksRecycler;
        assertEquals(5, sets.getAdapter().getItemCount()); // shapes, gradients, splash, brush and text
        sets.scrollToPosition(4);
        EditorTest.idle(100);
        editor.click(sets.findViewHolderForAdapterPosition(4).itemView);
        EditTextScreenFragment screen = (EditTextScreenFragment) editor.shown(R.id.screenContainer);
        EditorTest.idle(300);
        return screen;
    }

    /**
     * Jobs 1 to 3: the typed text, the picked font (the font list shows its tips), colour (list, HSL sliders, dropper),
     * alignment and spacings reach the style; next makes it the selected layer's mask, which the
     * masks panel, back again, applies.
     */
    @Test
    public void theTypedTextInTheChosenFontBecomesTheLayersMask() throws Exception {
        EditTextScreenFragment screen = openTheTextScreen();
        screen.editText.setText("Glitch");
        assertEquals("Glitch", screen.presenter.textStyle.text);

        editor.click(screen.fontsButton);
        assertEquals(View.VISIBLE, screen.fontList.getVisibility());
        // Job 3: the font list's first opening shows its tip over the screen; a tap leads to the next one, which a tap closes.
        TipFragment tip = (TipFragment) editor.shown(R.id.fragmentContainer1);
        assertEquals(R.layout.tip_scroll_to_apply_font, tip.requireArguments().getInt("tipLayout"));
        editor.click(tip.requireView());
        tip = (TipFragment) editor.shown(R.id.fragmentContainer1);
        assertEquals(R.layout.tip_tap_to_add_font, tip.requireArguments().getInt("tipLayout"));
        editor.click(tip.requireView());
        assertNull(editor.shown(R.id.fragmentContainer1));
        FontViewHolder mono = (FontViewHolder) screen.fontList.findViewHolderForAdapterPosition(1);
        editor.click(mono.textView);
        FontItem font = (FontItem) screen.fontAdapter.getItem(1);
        assertEquals("DejaVuSansMono", screen.presenter.textStyle.fontFamily);
        assertSame(font.font.typeface, screen.editText.getTypeface());

        RecyclerView colours = screen.colorList;
        colours.scrollToPosition(6);
        EditorTest.idle(100);
        editor.click(colours.findViewHolderForAdapterPosition(6).itemView);
        int listed = ((app.eraser.colors.ColorItem) screen.colorAdapter.getItem(6)).color;
        assertEquals(listed, screen.presenter.textStyle.color);
        assertEquals(listed, screen.editText.getCurrentTextColor());

        editor.click(screen.requireView().findViewById(R.id.colorBtn));
        assertEquals(View.VISIBLE, screen.hslSliders.getVisibility());
        HSLSlider hue = screen.hueSlider;
        EditorTest.touch(hue, hue.getWidth() / 2f, hue.getHeight() / 2f); // half way: a hue of about 180, cyan
        float[] hsl = new float[3];
        androidx.core.graphics.ColorUtils.colorToHSL(screen.presenter.textStyle.color, hsl);
        assertEquals(180, hsl[0], 10);
        editor.click(screen.requireView().findViewById(R.id.hslBackBtn));
        assertEquals(View.GONE, screen.hslSliders.getVisibility());

        editor.click(screen.requireView().findViewById(R.id.dropperBtn));
        DropperView dropper = editor.host.mainHandler.dropperView;
        assertEquals(View.VISIBLE, dropper.getVisibility());
        dropper.setColor(0xFF123456); // what a frame's read-back would report under the dropper
        EditorTest.touch(dropper, 50, 50);
        assertEquals(0xFF123456, screen.presenter.textStyle.color);
        assertEquals(0xFF123456, screen.editText.getCurrentTextColor());

        editor.click(screen.alignButton); // centred, then to the right
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, screen.presenter.textStyle.alignment);
        editor.click(screen.letterSpacingButton);
        assertEquals(View.VISIBLE, screen.spacingSlider.getVisibility());
        shadowOf(screen.spacingSlider).getOnSeekBarChangeListener()
                .onProgressChanged(screen.spacingSlider, screen.spacingSlider.getMax(), true);
        assertEquals(0.5f, screen.presenter.textStyle.letterSpacing, 0.001f);
        editor.click(screen.lineSpacingButton);
        shadowOf(screen.spacingSlider).getOnSeekBarChangeListener()
                .onProgressChanged(screen.spacingSlider, 0, true);
        assertEquals(0.25f, screen.presenter.textStyle.lineSpacing, 0.001f);
        assertEquals(0.5f, screen.presenter.textStyle.letterSpacing, 0.001f);

        editor.click(screen.requireView().findViewById(R.id.nextBtn));
        EditorTest.idle(300);
        assertNotNull(params.getMaskTexture());
        assertEquals(1280, params.getMaskTexture().width); // the text drawn into the mask's bitmap
        assertEquals(List.of("Glitch"), TextCanvas.drawn);
        MasksBottomFragment masks = editor.find(MasksBottomFragment.class); // back on the masks panel
        assertEquals(View.VISIBLE, masks.addButton.getVisibility());
        editor.host.mainHandler.renderer.onDrawFrame(null); // the frame that places the mask on the image
        editor.click(masks.addButton); // apply
        assertEquals(1, params.getMaskUndo().size());
    }

    /** Job 2: an empty text closes the screen and changes nothing; job 3: the font list's tip shows on its first opening only. */
    @Test
    public void anEmptyTextClosesTheScreenAndTheTipShowsOnce() throws Exception {
        EditTextScreenFragment screen = openTheTextScreen();
        editor.click(screen.fontsButton);
        for (int tip = 0; tip < 2; tip++) editor.click(editor.shown(R.id.fragmentContainer1).requireView());
        editor.click(screen.requireView().findViewById(R.id.nextBtn));
        assertFalse(editor.shown(R.id.screenContainer) instanceof EditTextScreenFragment);
        assertNull(params.getMaskTexture());
        assertEquals(List.of(image), editor.host.mainHandler.documentState.layers);
        assertTrue(TextCanvas.drawn.isEmpty());

        screen = openTheTextScreen(); // from the masks panel, back again
        editor.click(screen.fontsButton);
        assertEquals(View.VISIBLE, screen.fontList.getVisibility());
        assertNull(editor.shown(R.id.fragmentContainer1));

        editor.click(screen.addFontButton); // the add-font banner: without the purchase its button leads to the shop
        assertEquals(View.VISIBLE, screen.addFontBanner.getVisibility());
        assertEquals(editor.controller.get().getString(R.string.goToStore), screen.openButton.getText().toString());
        editor.click(screen.openButton);
        assertEquals(View.GONE, screen.addFontBanner.getVisibility());
        assertTrue(editor.fullscreen() instanceof ShopFragment);
    }

    /** The device's back leaves the screen as its back arrow does: the masks panel again, the image kept. */
    @Test
    public void theDevicesBackLeavesTheScreenForTheMasksPanel() throws Exception {
        openTheTextScreen();
        editor.back();
        assertTrue(editor.shown(R.id.screenContainer) instanceof EditFragment);
        assertNotNull(editor.find(MasksBottomFragment.class));
        assertEquals(List.of(image), editor.host.mainHandler.documentState.layers);
        assertNull(params.getMaskTexture());
    }

    /** Job 1: with the purchase, the banner opens the device's file picker; a file that can't be read shows its message, a font file joins the list. */
    @Test
    public void aFontPickedFromAFileJoinsTheListAndAnUnreadableOneShowsItsMessage() throws Exception {
        TestPurchases.own("monthly_sub", 1, true);
        EditTextScreenFragment screen = openTheTextScreen();
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.example.files";
        picker.activityInfo.name = "com.example.files.Picker";
        shadowOf(editor.controller.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*"), picker);
        editor.click(screen.fontsButton);
        for (int tip = 0; tip < 2; tip++) editor.click(editor.shown(R.id.fragmentContainer1).requireView());
        int fonts = screen.fontAdapter.getItemCount();

        File unreadable = new File(editor.controller.get().getCacheDir(), "missing.ttf");
        pick(screen, Uri.fromFile(unreadable));
        assertEquals(editor.controller.get().getString(R.string.unsupportedFontError), ShadowToast.getTextOfLatestToast());
        assertEquals(fonts, screen.fontAdapter.getItemCount());

        File font = new File(editor.controller.get().getCacheDir(), "Picked.ttf");
        try (InputStream in = editor.controller.get().getAssets().open("fonts/DejaVuSans.ttf")) {
            Files.copy(in, font.toPath());
        }
        pick(screen, Uri.fromFile(font));
        assertEquals(fonts + 1, screen.fontAdapter.getItemCount());
        screen.fontList.scrollToPosition(fonts);
        EditorTest.idle(100);
        editor.click(((FontViewHolder) screen.fontList.findViewHolderForAdapterPosition(fonts)).textView);
        assertEquals("Picked", screen.presenter.textStyle.fontFamily);
        assertTrue(new File(editor.controller.get().getFilesDir(), "fonts/Picked.ttf").exists()); // kept for later openings
    }

    /** The banner's button opens the picker, which answers with this file. */
    void pick(EditTextScreenFragment screen, Uri file) {
        while (screen.addFontButton.getVisibility() != View.VISIBLE) editor.click(screen.fontsButton); // the font list shows it
        editor.click(screen.addFontButton);
        assertEquals(editor.controller.get().getString(R.string.browse), screen.openButton.getText().toString());
        editor.click(screen.openButton);
        ShadowActivity.IntentForResult request = shadowOf(editor.controller.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        shadowOf(editor.controller.get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        EditorTest.idle(300);
    }
}
