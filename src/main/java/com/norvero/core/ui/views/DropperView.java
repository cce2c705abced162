/*
 * A draggable eyedropper ring. Dragging moves the ring by the finger's motion since the previous
 * event. When a listener is set, each move queues a FrameCopyTask on the layer stack's GL thread;
 * the task gets the ring position and reports back through setColor. Lifting the finger or
 * touching with a second finger reports the pick through DropperListener.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.resources2.EditorTool;
import com.norvero.abstracta.App;
import app.render.gl.math.Point2;
import app.texture.layers.FrameCopyTask;
import app.texture.layers.LayerStack;
import app.support.common.util.display.metrics.DensityUtils;

public class DropperView extends View implements View.OnTouchListener {
	
	public int color = 0xFFFF0000;
	public Point2 position = new Point2();
	public Point2 touchPosition = new Point2();
	public Point2 downPosition = new Point2();
	
	// metrics
	public float radius = DensityUtils.dpToPx(30);
	public float innerStroke = DensityUtils.dpToPx(1);
	public float outerStroke = DensityUtils.dpToPx(6);
	public float gap = DensityUtils.dpToPx(2);
	public float tickLength = DensityUtils.dpToPx(6);
	
	// graphics
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Told when the finger lifts: the colour under the ring is picked. */
	public interface DropperListener {
		void onColorPicked(DropperView view);
	}

	/**
	 * Without a listener the ring still moves, but no colour is requested or reported.
	 */
	public DropperView.DropperListener listener;

	public DropperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(this);
	}

	public int getColor() {
		return color;
	}
	
	public Point2 getPos() {
		// Returns the field itself, so a caller holding it sees later moves.
		return this.position;
	}

	@Override
	public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Every resize puts the ring back at the horizontal centre, a quarter of the way down.
		this.position.x = w / 2.0f;
		this.position.y = h / 4.0f;
	}
	
	@Override
	public void onDraw(final Canvas canvas) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(outerStroke);
		canvas.drawOval(position.x-radius, position.y-radius, position.x+radius, position.y+radius, paint);
		
		// White hairlines trace both edges of the coloured stroke at radius minus and plus
		// outerStroke/2; with 30 dp and 6 dp they fall at 27 and 33 dp. The four ticks then run
		// from gap to tickLength out from the centre, leaving the centre itself clear.
		paint.setColor(0xFFFFFFFF);
		paint.setStrokeWidth(innerStroke);
		canvas.drawOval(position.x-radius+outerStroke/2, position.y-radius+outerStroke/2, position.x+radius-outerStroke/2,
				position.y+radius-outerStroke/2, paint);
		canvas.drawOval(position.x-radius-outerStroke/2, position.y-radius-outerStroke/2, position.x+radius+outerStroke/2,
				position.y+radius+outerStroke/2, paint);
		canvas.drawLine(position.x, position.y-gap, position.x, position.y-tickLength, paint);
		canvas.drawLine(position.x, position.y+gap, position.x, position.y+tickLength, paint);
		canvas.drawLine(position.x-gap, position.y, position.x-tickLength, position.y, paint);
		canvas.drawLine(position.x+gap, position.y, position.x+tickLength, position.y, paint);
	}
	
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		touchPosition.x = event.getX();
		touchPosition.y = event.getY();
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			// Relative drag: the ring moves by the change since the last event, so it does not
			// jump to where the finger first lands.
			position.x += touchPosition.x-downPosition.x;
			position.y += touchPosition.y-downPosition.y;
			invalidate();
			if(listener != null) {
				// The layer stack of the open editor holds the composite that is sampled.
				final LayerStack stack = App.appRoot.editorPresenter().documentState;
				final Point2 pos = getPos();
				final EditorTool.IndexListener callback = this::setColor;
				stack.host.runOnGlThread(new FrameCopyTask(stack, pos, callback));
			}
			break;
		case MotionEvent.ACTION_UP:
			if(listener != null) {
				listener.onColorPicked(this);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if(listener != null) {
				listener.onColorPicked(this);
			}
			// Returns before downPosition is updated and reports the event as unhandled.
			return false;
		}
		
		// Every handled event, DOWN included, becomes the reference point for the next move.
		downPosition.set(touchPosition);
		return true;
	}
	
	public void setColor(final int color) {
		this.color = color;
		invalidate();
	}

	public void setDropperViewListener(final DropperView.DropperListener dropperViewListener) {
		this.listener = dropperViewListener;
	}
}
