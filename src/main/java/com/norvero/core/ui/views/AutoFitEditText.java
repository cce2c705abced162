/*
 * Shrinks an editable text's size so that its lines fit the parent's area minus this view's
 * padding. The size given to setTextSize is kept in textSize as an upper bound. autoFit
 * binary-searches whole pixel sizes between the minimum and that bound, asking fitTester whether
 * each candidate fits in width and height. Fitting runs again on text edits, line-limit and size
 * setters, changes to this view's size and layout changes of the parent. When a bitmap can be
 * made, drawing goes through an offscreen bitmap the size of the view.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.NoClipCanvas;
import app.support.common.util.display.metrics.DensityUtils;

/**
 * Text view that auto adjusts text size to fit within the view.
 */
public class AutoFitEditText extends AppCompatEditText implements View.OnLayoutChangeListener {
    // Minimum text size for this text view
    public float minTextSize;
    /**
     * Reused as the target area: left and top stay 0, and autoFit sets right and bottom to the
     * available width and height.
     */
    public final RectF bounds = new RectF();

    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingAdd = 0.0f;
    public float letterSpacing = 0.0f;
    public int maxLines;
    public float textSize;
    public String text;

    /**
     * Stays false while the superclass constructor runs, because field initializers and the
     * constructor body run only after it. Any autoFit reached through the overridden setters
     * before then returns early instead of using a null fitTester.
     */
    public boolean initialized = false;

    public final FitTester fitTester;
    public String[] lines;

    public TextPaint textPaint;

    public NoClipCanvas bufferCanvas;
    public Bitmap buffer;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0f, getResources().getDisplayMetrics());
        textSize = getTextSize();

        maxLines = getMaxLines();
        // A stored 0 becomes -1, the same value setSingleLine(false) uses.
        if(maxLines == 0)
            maxLines = -1;

        fitTester = (candidateTextSize, availableSpace) -> {
            // Returns 1 when the widest hard line is wider than the area or the wrapped
            // StaticLayout is taller than it, and -1 otherwise. The paint's earlier size is
            // restored on both paths.
            float oldTextSize = textPaint.getTextSize();
            textPaint.setTextSize(candidateTextSize);
            textPaint.setLetterSpacing(letterSpacing);

            // text fits in width
            if(DensityUtils.maxLineWidth(lines, textPaint) <= availableSpace.width()) {
                // text fits in heights
                StaticLayout staticLayout = new StaticLayout(text,
                        textPaint,
                        (int) availableSpace.width(),
                        alignment,
                        lineSpacingMultiplier,
                        lineSpacingAdd,
                        true);
                textPaint.setTextSize(oldTextSize);
                return staticLayout.getHeight() > availableSpace.height() ? 1 : -1;
            }
            textPaint.setTextSize(oldTextSize);
            return 1;
        };

        initialized = true;
    }

    public final void autoFit(){
        if(!initialized)
            return;

        ViewGroup parent = (ViewGroup) getParent();

        // The space comes from the parent, not this view, less this view's padding; a width of
        // zero or less leaves the size untouched.
        int targetWidth = parent.getWidth() - getPaddingStart() - getPaddingEnd();
        int minTextSize = Math.round(this.minTextSize);
        int targetHeight = parent.getHeight() - getPaddingTop() - getPaddingBottom();
        if(targetWidth <= 0)
            return;
        bounds.right = targetWidth;
        bounds.bottom = targetHeight;
        // The search range is round(minTextSize) to textSize - 1, so the stored upper size itself
        // is never chosen. If that range is empty, the loop is skipped and the minimum is applied.
        int startSize = (int) textSize;
        int low = minTextSize;
        int high = startSize - 1;
        // best size found so far, starting from the lower limit
        int size = low;
        FitTester tester = fitTester;

        this.text = getText().toString();
        lines = text.split("\\r?\\n");

        while (low <= high) {
            size = (low + high) >>> 1;
            int testResult = tester.checkFit(size, bounds);

            // A fitting candidate moves low above it and sets size to the old low; a failing one
            // sets high and size just below it. Example with bounds 2 and 19 where 13 is the
            // largest fit: the search tries 10, 15, 12, 13 and 14, then ends with 13.
            if(testResult < 0){
                int next = size + 1;
                size = low;
                low = next;
            }else if(testResult > 0){
                high = size - 1;
                size = high;
            }else break;
        }

        // Calls the superclass setter, so the override below does not replace the upper limit or
        // start another fit.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        requestLayout();
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    public Float getMiTextSize() {
        return minTextSize;
    }

    /**
     * Sets the upper text size limit from the given dimension and refits the text
     * @param unit The dimension unit
     * @param size The dimension value
     * @see TypedValue for the possible dimension units
     */
    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        // Example: 20 sp with a scale factor of 2 stores 40 px, so the search tries sizes up to
        // 39.
        textSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());

        autoFit();
    }

    /**
     * Sets the upper text size limit in pixels and refits the text
     * @param size The text size in pixels.
     * @see #setTextSize(int, float)
     */
    @Override
    public void setTextSize(float size) {
        textSize = size;
        autoFit();
    }

    /**
     * Set the lower text size limit and refit the text
     * @param minTextSize The lower text size limit in pixels.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        autoFit();
    }

    public interface FitTester {
        /**
         * Tests whether certain text size fits the given arguments.
         * @return
         * -1 if the candidate fits and larger sizes may be tried. <br>
         * 0 if the candidate matches. <br>
         * 1 if the candidate output is too large and smaller sizes need to be tried.
         */
        int checkFit(int candidateTextSize, RectF availableSpace);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            try {
                // If creating the bitmap throws, for example for a zero width or height, both
                // fields are cleared and onDraw draws directly on the given canvas.
                buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bufferCanvas = new NoClipCanvas(buffer);
            } catch (Exception e) {
                e.printStackTrace();
                buffer = null;
                bufferCanvas = null;
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) autoFit();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(bufferCanvas != null){
            // The buffer is cleared to transparent before each frame, then the text is drawn into
            // it and copied at the view origin.
            bufferCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            super.onDraw(bufferCanvas);
            canvas.drawBitmap(buffer, 0f, 0f, null);
        }else super.onDraw(canvas);
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        autoFit();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        autoFit();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        autoFit();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        autoFit();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            maxLines = -1;
        }
        autoFit();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((ViewGroup)getParent()).addOnLayoutChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((ViewGroup)getParent()).removeOnLayoutChangeListener(this);
    }

    public Rect oldBounds = new Rect();
    public Rect newBounds = new Rect();

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        newBounds.set(left, top, right, bottom);
        oldBounds.set(oldLeft, oldTop, oldRight, oldBottom);

        // Only a real change of the parent's bounds refits, so layout passes that leave the parent
        // unchanged do not repeat the search.
        if(!newBounds.equals(oldBounds))
            autoFit();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored for the fit tester's StaticLayout; no refit is started here.
        lineSpacingMultiplier = mult;
        lineSpacingAdd = add;
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        super.setLetterSpacing(letterSpacing);
        this.letterSpacing = letterSpacing;
    }

    public void setAlignment(final Layout.Alignment alignment) {
        this.alignment = alignment;
        // Keeps gravity matched to the alignment used in the height test: centre, end for the
        // opposite side, start otherwise.
        switch (alignment){
            case ALIGN_CENTER:
                setGravity(Gravity.CENTER);
                break;
            case ALIGN_OPPOSITE:
                setGravity(Gravity.END);
                break;
            default:
                setGravity(Gravity.START);
                break;
        }
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // Clear focus on back button
        if(keyCode == KeyEvent.KEYCODE_BACK)
            clearFocus();

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void setTypeface(Typeface tf) {
        if(textPaint == null)
            textPaint = new TextPaint(getPaint());

        textPaint.setTypeface(tf);

        super.setTypeface(tf);
    }
}
