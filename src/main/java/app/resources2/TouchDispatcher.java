/*
 * Forwards touches from a view to a replaceable TouchHandlerBase. It maps each masked action to
 * the handler's matching callback and then calls onFinish. When the handler changes, the old one
 * is reset before the new one starts.
 */
package app.resources2;

import android.view.MotionEvent;
import android.view.View;

import com.norvero.core.TouchHandlerBase;

public class TouchDispatcher implements View.OnTouchListener {

    public TouchHandlerBase handler;

    /**
     * Passing the current handler again resets it and starts it anew. Passing null clears the
     * handler, so onTouch returns false and the view does not consume touches.
     */
    public void setHandler(TouchHandlerBase handler) {
        if(this.handler != null) {
            this.handler.onReset();
        }
        this.handler = handler;
        if(this.handler != null) {
            this.handler.onStart();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(handler != null) {
            switch(event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handler.onTouchDown(event);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    handler.onPointerDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handler.onTouchMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                    handler.onTouchUp(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    handler.onPointerUp(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    handler.onTouchCancel();
                    break;
            }
            // onFinish runs after every event, including actions the switch ignores. Returning
            // true consumes the gesture, so the later moves and the up event keep arriving here.
            handler.onFinish();
            return true;
        }
        return false;
    }
}
