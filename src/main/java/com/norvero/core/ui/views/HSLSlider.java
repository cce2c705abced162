/*
 * A horizontal slider view for one hue, saturation or lightness component: it draws a gradient
 * track with a white round thumb and maps touches to a 0..1 position. While a drag happens it
 * writes the new value into its own color, into the listener fragment's color and text, and into
 * the two sibling sliders, whose gradients are rebuilt. The gradient is rebuilt from the stored
 * color, so color must be updated before buildGradient runs. position is kept as a fraction of the
 * track, and hue is scaled to degrees only when read or written.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvero.abstracta.R;
import app.core.common.color.HSLColor;

import app.support.common.util.display.metrics.DensityUtils;

import com.norvero.core.enums.HSLComponentName;
import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public class HSLSlider extends View implements View.OnTouchListener
{
    /**
     * Default matches the constructor's default height of 5 halved.
     */
    public float sliderHalfHeight = 2.5f;
    public float thumbRadius = 5f;

    public HSLComponentName sliderType = HSLComponentName.HUE;
    /**
     * Starts at hue 0, saturation 0.5, lightness 0.5, which the starting position in the
     * constructor mirrors.
     */
    public HSLColor color = new HSLColor(0, 0.5f, 0.5f);
    /**
     * Fraction 0..1 along the track; for hue it is degrees divided by 360.
     */
    public float position = 0;
    public RectF trackRect = new RectF();

    //drawing
    public Bitmap gradientBitmap;
    public Paint paint = new Paint();

    //listener
    public HSLValueChangeListener onValueChangeListener;

    public HSLSlider(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HSLSlider, 0, 0);
        // The attribute integer is used directly as an index into the enum values, so the attrs
        // order must follow the enum order.
        this.sliderType = HSLComponentName.values()[typedArray.getInt(R.styleable.HSLSlider_sliderType, 0)];
        this.sliderHalfHeight = typedArray.getDimension(R.styleable.HSLSlider_sliderHeight, 5) / 2;

        this.thumbRadius = typedArray.getDimension(R.styleable.HSLSlider_thumbRadius, 5);
        typedArray.recycle();

        // Saturation and lightness start at 0.5, matching the starting color; hue starts at 0.
        this.position = (sliderType == HSLComponentName.HUE) ? 0 : 0.5f;

        this.paint.setAntiAlias(true);

        this.buildGradient();
        this.setOnTouchListener(this);
    }

    public final void buildGradient()
    {
        // One entry per degree (0..360) or per percent (0..100), so both ends are included.
        int maxValue = (sliderType == HSLComponentName.HUE) ? 361 : 101;
        int[] values = new int[maxValue];
        // Hue slider varies hue over a fixed mid color, so its gradient never depends on color;
        // other sliders vary their component over a copy of the current color.
        HSLColor otherColor = (sliderType == HSLComponentName.HUE) ? new HSLColor(0, 0.5f, 0.5f) : new HSLColor(color);

        for (int i = 0; i < maxValue; i++)
        {
            // Example: hue slider, i = 180 gives value 0.5 and hue 180; saturation slider, i = 50
            // gives saturation 0.5.
            float value = i / (float)(maxValue - 1);

            // component index: 0 = hue, 1 = saturation, 2 = lightness
            switch (sliderType.ordinal())
            {
                case 0: otherColor.hue = value * 360; break;
                case 1: otherColor.saturation = value; break;
                case 2: otherColor.lightness = value; break;
            }

            values[i] = otherColor.toColor();
        }

        // A one-pixel-high bitmap that onDraw stretches over the track rectangle.
        this.gradientBitmap = Bitmap.createBitmap(values, maxValue, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Moves the thumb to match color without redrawing; callers invalidate when needed.
     */
    public void updatePosition()
    {
        if (sliderType == HSLComponentName.HUE)
        {
            position = color.hue / 360f;
        }
        else
        {
            position = (sliderType == HSLComponentName.SATURATION) ? color.saturation : color.lightness;
        }
    }

    public float getHue()
    {
        return color.hue;
    }

    public float getLightness()
    {
        return color.lightness;
    }

    public float getSaturation()
    {
        return color.saturation;
    }

    public HSLComponentName getSliderType()
    {
        return this.sliderType;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        float centerY = getHeight() / 2f;
        float minX = getPaddingLeft() + thumbRadius;
        float maxX = getWidth() - getPaddingRight() - thumbRadius;
        // Example: width 215, padding 10, thumbRadius 5 gives minX 15, maxX 200, so position 0.5
        // puts the thumb at 107.5, keeping it inside the track.
        float currentX = (maxX - minX) * position + minX;

        canvas.drawColor(Color.TRANSPARENT);

        trackRect.set(minX, centerY - sliderHalfHeight, maxX, centerY + sliderHalfHeight);
        canvas.drawBitmap(gradientBitmap, null, trackRect, paint);

        // The paint is shared with the bitmap draw above; the color set here does not change how
        // the bitmap is drawn.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(currentX, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        float minX = getPaddingLeft() + thumbRadius;
        float maxX = getWidth() - getPaddingRight() - thumbRadius;
        float sliderWidth = maxX - minX;

        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touch x is measured from minX and held to the range 0..sliderWidth by the clamp
                // call, then normalized; example: x 50, minX 15, width 185 gives about 0.189.
                position = DensityUtils.clamp(event.getX() - minX, 0, sliderWidth) / sliderWidth;

                if (this.onValueChangeListener != null)
                {
                    float realValue = (sliderType == HSLComponentName.HUE) ? position * 360 : position;
                    // The listener must be an EditTextScreenFragment, since it is cast here and
                    // its sliders, color, editText and presenter are used directly.
                    EditTextScreenFragment fragment = (EditTextScreenFragment) this.onValueChangeListener;

                    // moving the hue away from black or white brings the color back to a visible one
                    if (getSliderType() == HSLComponentName.HUE)
                    {
                        float lightness = fragment.color.lightness;

                        if (lightness == 0 || lightness == 1)
                        {
                            fragment.lightnessSlider.setLightness(0.5f);
                            fragment.saturationSlider.setLightness(0.5f);
                            fragment.color.lightness = 0.5f;

                            if (fragment.color.saturation == 0)
                            {
                                fragment.lightnessSlider.setSaturation(1);
                                fragment.saturationSlider.setSaturation(1);
                                fragment.color.saturation = 1;
                            }

                            // Only the color fields were changed above; this moves the sibling
                            // thumbs, while the gradient rebuild happens in the blocks below.
                            fragment.lightnessSlider.updatePosition();
                            fragment.saturationSlider.updatePosition();
                        }
                    }

                    HSLSlider saturationSlider = fragment.saturationSlider;
                    HSLComponentName changedType = getSliderType();

                    // This slider keeps its own stored value in step with its thumb.
                    color.setComponent(changedType, realValue);

                    // A slider does not push its own component into itself through this path; only
                    // the sibling of a different type gets the new value and a fresh gradient.
                    if (saturationSlider.sliderType != changedType)
                    {
                        saturationSlider.color.setComponent(changedType, realValue);
                        saturationSlider.buildGradient();
                        saturationSlider.invalidate();
                    }

                    HSLSlider lightnessSlider = fragment.lightnessSlider;
                    HSLComponentName changedType1 = getSliderType();

                    if (lightnessSlider.sliderType != changedType1)
                    {
                        lightnessSlider.color.setComponent(changedType1, realValue);
                        lightnessSlider.buildGradient();
                        lightnessSlider.invalidate();
                    }

                    // The fragment's color is the one shown: it colors the edited text and is
                    // stored as the text style's color.
                    fragment.color.setComponent(getSliderType(), realValue);
                    int colorInt = fragment.color.toColor();
                    fragment.editText.setTextColor(colorInt);
                    fragment.presenter.textStyle.color = colorInt;
                }

                invalidate();
                break;
        }

        // Returning true consumes every event, including the DOWN, so MOVE events keep arriving
        // during a drag.
        return true;
    }

    public void setColor(HSLColor otherColor)
    {
        this.color.hue = otherColor.hue;
        this.color.saturation = otherColor.saturation;
        this.color.lightness = otherColor.lightness;

        // The hue gradient is built from a fixed color and does not need rebuilding.
        if (sliderType != HSLComponentName.HUE)
        {
            buildGradient();
        }

        this.position = (sliderType == HSLComponentName.HUE) ? color.hue / 360f : ((sliderType == HSLComponentName.SATURATION) ? color.saturation : color.lightness);

        invalidate();
    }

    /**
     * Changes only the stored color; call updatePosition and invalidate to show it.
     */
    public void setHue(float hue)
    {
        this.color.hue = hue;
    }

    public void setLightness(float lightness)
    {
        this.color.lightness = lightness;
    }

    public void setOnHSLValueChangeListener(HSLValueChangeListener listener)
    {
        this.onValueChangeListener = listener;
    }

    public void setSaturation(float saturation)
    {
        this.color.saturation = saturation;
    }

    public interface HSLValueChangeListener
    {
    }
}
