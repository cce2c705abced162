/*
 * Runs a text-editing screen with an auto-fitting input field, a vertical font wheel, a horizontal
 * colour strip, HSL sliders and a spacing slider. Each widget forwards user actions to the
 * injected presenter, which owns the TextStyle being edited and calls back through the
 * TextEditorView methods to update the widgets. onCreate picks the style to edit, onCreateView
 * binds views and listeners, and the presenter later fills the lists with setFontItems and
 * setColorItems. Both lists snap the item nearest their centre line and report it to the
 * presenter. The index and flag fields are shared between the scroll listeners and
 * setActiveFontItem/setActiveColorItem to tell programmatic scrolls from user scrolls.
 */
package com.norvero.core.ui.editTextScreen;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentNavigator;
import app.texture.layers.LayerStack;
import app.resources.App2;
import app.resources.Resource;
import app.social.core.di.AppComponent;
import com.norvero.abstracta.R;
import app.resources2.DrawableRes;
import app.support.common.util.display.metrics.DensityUtils;
import app.resources2.ResourceIds;
import app.resources2.ResourceIds2;
import app.core.common.color.HSLColor;
import com.app.core.layers.BitmapLayer;
import com.app.core.layers.LayerBase;
import com.app.core.widgets.SeekBarListenerAdapter;
import app.messages.base.Message;
import app.textedit.editor.FontItem;
import app.textedit.editor.FontListAdapter;
import app.textedit.editor.TextEditorView;
import app.eraser.colors.ColorAdapter;
import app.eraser.colors.ColorItem;
import app.text.TextStyle;


import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.core.ui.views.AutoFitEditText;
import com.norvero.core.ui.views.HSLSlider;
import com.norvero.core.ui.views.StartPointSlider;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.List;

public class EditTextScreenFragment extends MvpAppCompatFragment
        implements TextEditorView, HSLSlider.HSLValueChangeListener {

    /**
     * Read in onCreate only after super.onCreate has returned, because the Moxy base fragment sets
     * up its presenters during that call.
     */
    @InjectPresenter
    public EditTextScreenPresenter presenter;
    /**
     * Adapter position of the font currently centred in the wheel. It stays -1 until setFontItems
     * sets it to 0. The deferred check in onScrolled compares against it so a font is reported
     * only when the centred item changes.
     */
    public int fontIndex = -1;
    public boolean autoScrollingFonts = false; // True while the font list is being centered on an item
    /**
     * Goes by state, not by its name: the DRAGGING state clears it and the SETTLING state sets it,
     * so it is true only once a released or flung list starts settling. onScrolled uses it to
     * decide whether to snap the newly centred font.
     */
    public boolean userDraggingFonts = false;
    /**
     * Same role as fontIndex for the colour strip; the runnable posted by setColorItems sets it to
     * 0.
     */
    public int colorIndex = -1;
    public boolean autoScrollingColors = false;
    public boolean userDraggingColors = false;

    public ImageButton alignButton, lineSpacingButton, letterSpacingButton;
    public ImageButton addFontButton, fontsButton;
    public Button openButton;
    public View frame;
    public View addFontBanner, addFontBannerBack;
    public AutoFitEditText editText;
    public StartPointSlider spacingSlider;
    public View hslSliders, toolsPanel, bottomPanel;
    public RecyclerView colorList;
    public ColorAdapter colorAdapter;
    public RecyclerView fontList;
    public FontListAdapter fontAdapter;
    public HSLSlider hueSlider, saturationSlider, lightnessSlider;

    /**
     * Last text that passed the line-break limit; afterTextChanged restores it when an edit goes
     * over that limit.
     */
    public String previousText = "";
    public HSLColor hslColor = new HSLColor();
    /** The same colour under the name HSLSlider reads. */
    public HSLColor color = hslColor;

    /**
     * Lets the font onScrolled handler report anything only while it is true. A drag or
     * setFontItems sets it, and reaching the idle state clears it.
     */
    public boolean fontsNeedRefresh = false;

    /**
     * Paid status from the app component; onCreateView observes it to choose the open button's
     * label.
     */
    public LiveData<Resource<Boolean>> statusLiveData = ((AppComponent) App2.getAppComponent()).appData().paidStatus;

    /**
     * Y coordinate of the font wheel's centre line in the list's own pixels; it is 0 until the
     * list has been laid out.
     */
    public final int getFontListHalfHeight() {
        return fontList.getHeight() / 2;
    }

    /**
     * Centre line of the colour strip, taken from the frame's width rather than the strip's; a
     * frame 1080 px wide gives 540.
     */
    public final int getColorListHalfWidth() {
        return (frame.getRight() - frame.getLeft()) / 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local flag shadows the editText view field only inside onCreate.
        boolean editText = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            editText = bundle.getBoolean("editTextLayer", false);
        }
        // With the "editTextLayer" argument set, the style is built from the selected
        // BitmapLayer's style and the presenter is told it is editing a layer; the return skips
        // the default below.
        if (editText) {
            LayerBase layer = ((LayerStack) presenter.host.getTouchController()).selectedLayer;
            if (layer instanceof BitmapLayer) {
                presenter.textStyle = new TextStyle(((BitmapLayer) layer).textStyle);
                presenter.editingLayer = true;
                return;
            }
        }
        // Reached with no arguments, with the flag false, or when the selected layer is not a
        // BitmapLayer.
        presenter.textStyle = new TextStyle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_text_screen, container, false);

        hslSliders = view.findViewById(ResourceIds.hslSliders);
        toolsPanel = view.findViewById(ResourceIds.toolsPanel);
        bottomPanel = view.findViewById(ResourceIds.bottomPanel);

        hueSlider = view.findViewById(ResourceIds.hueSlider);
        saturationSlider = view.findViewById(ResourceIds.saturationSlider);
        lightnessSlider = view.findViewById(ResourceIds.lightnessSlider);
        hueSlider.setOnHSLValueChangeListener(this);
        saturationSlider.setOnHSLValueChangeListener(this);
        lightnessSlider.setOnHSLValueChangeListener(this);

        openButton = view.findViewById(ResourceIds.open);
        addFontBannerBack = view.findViewById(ResourceIds.addFontBannerBack);
        addFontBanner = view.findViewById(ResourceIds.addFontBanner);
        addFontButton = view.findViewById(ResourceIds.addFontBtn);
        fontsButton = view.findViewById(ResourceIds.fontsBtn);
        // The font list starts hidden, so the fonts button starts dimmed and the add-font button
        // hidden; onFontsButtonClick toggles all three together.
        fontsButton.setAlpha(0.5f);
        addFontButton.setVisibility(View.GONE);

        openButton.setOnClickListener((v)-> presenter.onOpenButtonClick());
        addFontBannerBack.setOnClickListener((v)-> presenter.onCloseAddFontBanner());
        view.findViewById(ResourceIds.backBtn).setOnClickListener(this::onBackClick);
        view.findViewById(ResourceIds.nextBtn).setOnClickListener((v)-> presenter.onNextButtonClick());
        view.findViewById(ResourceIds.colorBtn).setOnClickListener((v)-> presenter.onColorButtonClick());
        view.findViewById(ResourceIds.hslBackBtn).setOnClickListener((v)-> presenter.onHSLBackBtnClick());
        fontsButton.setOnClickListener(this::onFontsButtonClick);
        // Adding a font dims the fonts button and hides this button but leaves the font list's
        // visibility as it is.
        addFontButton.setOnClickListener((v)-> {
            addFontButton.setVisibility(View.GONE);
            fontsButton.setAlpha(0.5f);
            presenter.onAddFontButtonClick();
        });
        view.findViewById(ResourceIds.dropperBtn).setOnClickListener((v)-> presenter.onDropperButtonClick());

        editText = view.findViewById(ResourceIds.editText);
        alignButton = view.findViewById(ResourceIds.alignBtn);
        letterSpacingButton = view.findViewById(ResourceIds.letterSpacingBtn);
        lineSpacingButton = view.findViewById(ResourceIds.lineSpacingBtn);
        fontList = view.findViewById(ResourceIds.fontRV);
        frame = view.findViewById(ResourceIds.frame);
        colorList = view.findViewById(ResourceIds.colors);
        // With no item animator, notifyItemChanged redraws an item in place, so a change does not
        // animate while the strip is snapping.
        colorList.setItemAnimator(null);

        alignButton.setOnClickListener((v)-> presenter.onAlignButtonClick());
        lineSpacingButton.setOnClickListener((v)-> presenter.onLineSpacingButtonClick());
        letterSpacingButton.setOnClickListener((v)-> presenter.onLetterSpacingButtonClick());

        // Returning false lets the EditText still handle the touch itself for focus and cursor
        // placement.
        editText.setOnTouchListener((v, event) -> {
            hideFonts();
            editText.setHint("");
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Caps the field at five lines: the fifth Enter press gives a count of 5, and the
            // previous text comes back with the cursor at its end.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                // Allow at most four line breaks, otherwise restore the previous text
                int count = 0;
                for(int i = 0; i < text.length(); i++){
                    if(text.charAt(i) == '\n'){
                        count++;
                    }
                }
                if(count > 4){
                    // setText runs this watcher again with previousText, which has at most four
                    // breaks, so that second pass stores it and ends normally.
                    editText.setText(previousText);
                    editText.setSelection(previousText.length());
                    return;
                }

                // Only text that passed the limit reaches the style being edited.
                presenter.textStyle.text = text;
                previousText = text;
            }
        });

        view.findViewById(ResourceIds.editTextLayout).setOnClickListener(this::onEditTextLayoutClick);

        spacingSlider = view.findViewById(ResourceIds.spacingSlider);
        spacingSlider.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setSpacingSliderValue moves the slider with setProgress, which reports fromUser
                // as false, so this guard stops a programmatic move from writing back into the
                // style.
                if(fromUser){
                    // Slider position mapped to [-1, 1]
                    float value = DensityUtils.remap(0.0f, spacingSlider.getMax(), -1.0f, 1.0f, progress);
                    // Ordinal 0 drives letter spacing and ordinal 1 drives line spacing; any other
                    // mode ignores the slider. Each call passes three spacing values and the
                    // remapped slider value: -0.15, 0 and 0.5 for letters, 0.25, 1 and 2 for
                    // lines.
                    int mode = presenter.spacingMode.ordinal();
                    if (mode == 0) {
                        float letterSpacing = presenter.fromSliderValue(-0.15f, 0.0f, 0.5f, value);
                        presenter.textStyle.letterSpacing = letterSpacing;
                        presenter.viewState.setLetterSpacing(letterSpacing);
                    } else if (mode == 1) {
                        float lineSpacing = presenter.fromSliderValue(0.25f, 1.0f, 2.0f, value);
                        presenter.textStyle.lineSpacing = lineSpacing;
                        presenter.viewState.setLineSpacing(lineSpacing);
                    }
                }
            }
        });

        // Pixel height of one font row, used to pad the ends of the wheel.
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.fontItemHeight);
        fontList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View item,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(item);
                int count = parent.getAdapter().getItemCount();
                // Padding above the first row and below the last so either end can reach the
                // centre line. With a list 600 px tall and rows 100 px tall, the padding is 300 -
                // 50 = 250 px, which puts the first row's centre at 300.
                int height = getFontListHalfHeight() - itemHeight / 2;
                int bottomPosition = count - 1;
                if (itemPosition == 0) {
                    outRect.top = height;
                } else if(itemPosition == bottomPosition) {
                    outRect.bottom = height;
                }
            }
        });

        // Disables item animations so updateFontItem changes do not animate while the wheel is
        // snapping.
        fontList.setItemAnimator(null);

        fontList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // On an idle state after a user scroll, the row under the centre line (probed
                    // at the list's right edge) is snapped to the centre. If a smooth scroll
                    // starts, reporting waits for the idle state that follows it; if the row is
                    // already centred, it is reported at once.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if(!autoScrollingFonts) {
                            View item = recyclerView.findChildViewUnder(fontList.getWidth(), getFontListHalfHeight());
                            if (item != null) {
                                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(item);
                                boolean smoothScrolled = scrollFontListToCenter(item);
                                fontIndex = viewHolder.getAdapterPosition();
                                if(smoothScrolled)
                                    autoScrollingFonts = true;
                                else
                                    presenter.onFontItemScrollEnd((FontItem) fontAdapter.getItem(fontIndex), fontIndex);
                            }
                        } else {
                            // This idle state ends a snap this fragment started, so the final
                            // index is reported and auto-scroll mode is cleared.
                            presenter.onFontItemScrollEnd((FontItem)fontAdapter.getItem(fontIndex), fontIndex);
                            autoScrollingFonts = false;
                        }

                        // After any idle state, scroll events are ignored until the next drag or
                        // setFontItems.
                        fontsNeedRefresh = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // A new touch cancels any pending auto-scroll and reopens live reporting.
                        fontsNeedRefresh = true;
                        autoScrollingFonts = false;
                        userDraggingFonts = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        userDraggingFonts = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Gives a live preview while the user scrolls: each time a different row crosses
                // the centre line, that font is sent to the presenter. Scrolls started by this
                // fragment are skipped.
                if(autoScrollingFonts)
                    return;

                if(!fontsNeedRefresh) {
                    return;
                }

                try {
                    View centralView = recyclerView.findChildViewUnder(fontList.getWidth(), getFontListHalfHeight());
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(centralView);
                    int prevIndex = viewHolder.getAdapterPosition();
                    // Posted so the check and the presenter call run after the current scroll and
                    // layout pass. fontIndex is compared inside the runnable, so several posts for
                    // the same row report it only once.
                    fontList.post(() -> {
                        if(fontIndex != prevIndex) {
                            fontIndex = prevIndex;
                            int tapX = Math.abs(dy);
                            // While settling with a step of at most 20 px, for example dy = 15,
                            // the wheel snaps the new row to the centre and enters auto-scroll
                            // mode.
                            if(tapX <= 30 && tapX <= 20 && userDraggingFonts)
                                autoScrollingFonts = scrollFontListToCenter(centralView);
                            presenter.onFontItemScrollEnd((FontItem) fontAdapter.getItem(fontIndex), fontIndex);
                        }
                    });
                }
                catch (Exception ignored){}
            }
        });

        // 40 dp in pixels: 120 px at a density of 3.
        int padding = DensityUtils.dpToPx(40);
        colorList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View item,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(item);
                int count = parent.getAdapter().getItemCount();
                int lastPosition = count - 1;
                // Gives the last colour a right margin of the strip width minus 40 dp so it can
                // scroll as far as the centre line; a 1080 px strip at density 3 gets 960 px.
                if(itemPosition == lastPosition) {
                    outRect.right = colorList.getWidth() - padding;
                }
            }
        });

        // Works like the font wheel's listener but along x. It has no refresh flag, so any scroll
        // not started by this fragment reports colour changes live.
        colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if(!autoScrollingColors) {
                            View item = recyclerView.findChildViewUnder(getColorListHalfWidth(), colorList.getHeight() / 2);
                            if (item != null) {
                                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(item);
                                boolean smoothScrolled = scrollColorListToCenter(item);
                                colorIndex = viewHolder.getAdapterPosition();
                                if(smoothScrolled)
                                    autoScrollingColors = true;
                                else
                                    presenter.onColorItemScrollEnd(colorIndex);
                            }
                        } else {
                            presenter.onColorItemScrollEnd(colorIndex);
                            autoScrollingColors = false;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        autoScrollingColors = false;
                        userDraggingColors = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        userDraggingColors = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(autoScrollingColors)
                    return;

                View centralView = recyclerView.findChildViewUnder(getColorListHalfWidth(), colorList.getHeight() / 2);
                if (centralView == null)
                    return;
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(centralView);
                int prevIndex = viewHolder.getAdapterPosition();
                colorList.post(() -> {
                    if(colorIndex != prevIndex) {
                        colorIndex = prevIndex;
                        // Uses the horizontal step dx; as in the font wheel, a settling step of at
                        // most 20 px snaps the new colour to the centre.
                        int tapX = Math.abs(dx);
                        if(tapX <= 30 && tapX <= 20 && userDraggingColors)
                            autoScrollingColors = scrollColorListToCenter(centralView);
                        presenter.onColorItemScrollEnd(colorIndex);
                    }
                });
            }
        });

        // Tied to the view lifecycle so the observer stops when this view is destroyed, and a
        // later view re-subscribes.
        statusLiveData.observe(getViewLifecycleOwner(), this::onBrowseStatusChanged);

        return view;
    }

    /**
     * Only a successful result with data changes the label: true selects the browse label and
     * false the store label. Loading, error and null data leave the current text.
     */
    public void onBrowseStatusChanged(Resource<Boolean> resource) {
        if(resource.status == Status.SUCCESS){
            if(resource.data != null) {
                int resId = (boolean) resource.data ? ResourceIds2.browse : ResourceIds2.goToStore;
                openButton.setText(resId);
            }
        }
    }

    /**
     * Casts the host's tools to FragmentNavigator and asks it to return to the previous fragment.
     */
    public void onBackClick(View v) {
        ((FragmentNavigator) presenter.host.getTools()).onBackToPreviousFragmentEvent(null);
    }

    /**
     * Toggles typing. A focused field loses focus and the keyboard. Otherwise the font wheel
     * closes, the field takes focus, and only if focus succeeds the keyboard is forced open with
     * the caret at the end.
     */
    public void onEditTextLayoutClick(View v) {
        if(editText.hasFocus()) {
            hideKeyboard();
        } else
        {
            hideFonts();
            if(editText.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                editText.setSelection(editText.getText().length());
            }
        }
    }

    /**
     * Toggles the font wheel together with the add-font button and the fonts button's alpha.
     * Opening it closes the keyboard and shows the scroll-and-tap tips once, because the
     * preference flag is cleared right after.
     */
    public void onFontsButtonClick(View v) {
        if(fontList.getVisibility() == View.VISIBLE) {
            fontList.setVisibility(View.GONE);
            addFontButton.setVisibility(View.GONE);
            fontsButton.setAlpha(0.5f);
        } else {
            hideKeyboard();
            fontList.setVisibility(View.VISIBLE);
            addFontButton.setVisibility(View.VISIBLE);
            fontsButton.setAlpha(1.0f);
            if(presenter.preferences.getBoolean("showScrollToApplyFontTip")) {
                presenter.showTip(R.layout.tip_scroll_to_apply_font, R.layout.tip_tap_to_add_font);
                presenter.preferences.putBoolean("showScrollToApplyFontTip", false);
            }
        }
    }

    /******************************** PRESENTER METHODS **********************************/

    @Override
    public void hideFonts() {
        fontList.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        // Clearing focus means the next click on the text layout takes the branch that reopens the
        // keyboard.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setOpenBtnText(int resId) {
        openButton.setText(resId);
    }

    @Override
    public void setHSLSlidersVisible(boolean visible) {
        // The HSL sliders replace the tools and bottom panels, so exactly one of the two groups is
        // visible.
        hslSliders.setVisibility(visible? View.VISIBLE : View.GONE);
        toolsPanel.setVisibility(visible? View.GONE : View.VISIBLE);
        bottomPanel.setVisibility(visible? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAddFontBannerVisible(boolean visible) {
        int visibility = visible? View.VISIBLE : View.GONE;
        addFontBanner.setVisibility(visibility);
        addFontBannerBack.setVisibility(visibility);
    }

    @Override
    public void setText(String text) {
        if (editText == null){
            Log.d("", "");
        }
        // Setting the text runs the TextWatcher, which stores it in the style and in previousText
        // when it has at most four breaks. autoFit then resizes the text, as after every font,
        // spacing and alignment change below.
        editText.setText(text);
        editText.autoFit();
    }

    @Override
    public void setCursorPositionToEnd() {
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void setSpacingSliderValue(float value) {
        // Inverse of the slider listener's mapping: -1 goes to position 0 and 1 goes to the
        // maximum, and Math.ceil rounds a fractional position up. The listener ignores this move
        // because fromUser is false.
        spacingSlider.setProgress((int) Math.ceil(DensityUtils.remap(-1.0f, 1.0f, 0.0f, spacingSlider.getMax(), value)));
    }

    @Override
    public void showSpacingSlider() {
        spacingSlider.setVisibility(View.VISIBLE);
        // The spacing slider is shown and the font wheel hidden.
        fontList.setVisibility(View.GONE);
    }

    @Override
    public void setColor(int color) {
        // ColorUtils gives hue in 0 to 360 and saturation and lightness in 0 to 1, so opaque red
        // gives 0, 1 and 0.5. Alpha has no slot in the HSL fields, but the text colour keeps the
        // full colour int.
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hslColor.hue = hsl[0];
        hslColor.saturation = hsl[1];
        hslColor.lightness = hsl[2];
        // Each slider receives the same shared HSLColor object, which the color field also refers
        // to.
        hueSlider.setColor(hslColor);
        saturationSlider.setColor(hslColor);
        lightnessSlider.setColor(hslColor);
        editText.setTextColor(color);
    }

    @Override
    public void updateColorItem(int i) {
        colorList.getAdapter().notifyItemChanged(i);
    }

    @Override
    public void setActiveFontItem(int index) {
        // Posted so the view holder is looked up after pending layout. If the row at that index is
        // not laid out, nothing changes, fontIndex included.
        fontList.post(() -> {
            RecyclerView.ViewHolder view = fontList.findViewHolderForAdapterPosition(index);
            if(view != null) {
                boolean smoothScrolled = scrollFontListToCenter(view.itemView);
                // Entering auto-scroll mode makes the idle state at the end of this scroll report
                // the index instead of snapping again.
                if(smoothScrolled)
                    autoScrollingFonts = true;
                fontIndex = index;
            }
        });
    }

    /**
     * Scrolls by the negative distance from the row's centre to the wheel's centre. A row spanning
     * 400 to 500 has its centre at 450; with a half-height of 300 this gives smoothScrollBy(0,
     * -150). It returns false only when the row is already centred, so callers report at once
     * rather than waiting for the idle state.
     */
    public boolean scrollFontListToCenter(View item){
        int itemCenter = (item.getTop() + item.getBottom()) / 2;
        int centerDiff = itemCenter - getFontListHalfHeight();
        int diff = -centerDiff;
        if (diff != 0) {
            fontList.smoothScrollBy(0, diff);
            return true;
        }
        return false;
    }

    @Override
    public void setActiveColorItem(int index) {
        // Same as setActiveFontItem for the colour strip: an off-screen index leaves colorIndex
        // and the scroll state unchanged.
        colorList.post(() -> {
            RecyclerView.ViewHolder view = colorList.findViewHolderForAdapterPosition(index);
            if(view != null) {
                boolean smoothScrolled = scrollColorListToCenter(view.itemView);
                if(smoothScrolled)
                    autoScrollingColors = true;
                colorIndex = index;
            }
        });
    }

    /**
     * Horizontal version of scrollFontListToCenter, measured against the frame's half-width: an
     * item spanning 600 to 700 with a half-width of 540 scrolls by -110.
     */
    public boolean scrollColorListToCenter(View item){
        int itemCenter = (item.getLeft() + item.getRight()) / 2;
        int centerDiff = itemCenter - getColorListHalfWidth();
        int diff = -centerDiff;
        if (diff != 0) {
            colorList.smoothScrollBy(diff, 0);
            return true;
        }
        return false;
    }

    @Override
    public void setFont(Typeface typeface) {
        editText.setTypeface(typeface);
        editText.autoFit();
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        editText.setLetterSpacing(letterSpacing);
        editText.autoFit();
    }

    @Override
    public void setLineSpacing(float lineSpacing) {
        editText.setLineSpacing(0, lineSpacing);
        editText.autoFit();
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        // Stays vertically centred for every alignment. An alignment outside the three cases keeps
        // only vertical centring and leaves the button's icon unchanged.
        int gravity = Gravity.CENTER_VERTICAL;
        switch (alignment) {
            case ALIGN_NORMAL: {
                gravity = Gravity.START;
                alignButton.setImageResource(DrawableRes.ic_align_left);
                break;
            }
            case ALIGN_CENTER: {
                gravity = Gravity.CENTER_HORIZONTAL;
                alignButton.setImageResource(DrawableRes.ic_align_center);
                break;
            }
            case ALIGN_OPPOSITE: {
                gravity = Gravity.END;
                alignButton.setImageResource(DrawableRes.ic_align_right);
                break;
            }
        }
        // Horizontal gravity is combined with vertical centring here, after the switch, so each
        // case only has to set its own horizontal part.
        gravity |= Gravity.CENTER_VERTICAL;
        editText.setGravity(gravity);
        editText.autoFit();
    }

    @Override
    public void setLineSpacingBtnActive(boolean active) {
        // Full opacity marks the active spacing mode and half opacity the inactive one.
        lineSpacingButton.setAlpha(active? 1.0f : 0.5f);
    }

    @Override
    public void setLetterSpacingBtnActive(boolean active) {
        letterSpacingButton.setAlpha(active? 1.0f : 0.5f);
    }

    @Override
    public void setFontItems(List<FontItem> fonts) {
        // Each call installs a new layout manager and adapter whose rows report clicks to
        // presenter.onFontItemClick. It resets fontIndex to 0 and sets fontsNeedRefresh, so scroll
        // events before the next idle state report the centred font.
        fontList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        fontAdapter = new FontListAdapter(presenter::onFontItemClick);
        fontList.setAdapter(fontAdapter);
        fontsNeedRefresh = true;
        fontIndex = 0;

        fontAdapter.items.clear();
        fontAdapter.items.addAll(fonts);
        fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFontItem(FontItem fontItem) {
        FontListAdapter adapter = (FontListAdapter) fontList.getAdapter();
        // Replaces the last entry: with 10 items, removeItem is called on position 9 and the new
        // font is appended and announced as inserted at position 9.
        adapter.removeItem(adapter.getItemCount() - 1);
        adapter.items.add(fontItem);
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }

    @Override
    public void updateFontItem(int i) {
        fontList.getAdapter().notifyItemChanged(i);
    }

    @Override
    public void setColorItems(List<ColorItem> colors) {
        // A new horizontal layout manager and adapter are installed at once; the items and the
        // reset of colorIndex to 0 are posted to run after that.
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(presenter);
        colorList.setAdapter(colorAdapter);

        colorList.post(() -> {
            colorAdapter.setItems(colors);
            colorIndex = 0;
        });
    }

    @Override
    public void onMessage(Message message) {
        // Messages sent to this view are forwarded to the presenter unchanged.
        presenter.onMessage(message);
    }
}
