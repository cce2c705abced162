/*
 * Fades the editor touch controller's opacity from startValue to endValue on a worker thread, for
 * a controller that must be a LayerStack. run() polls the clock and adds each gap of at least 10
 * ms to elapsed until it reaches duration. Each step posts an opacity update to the GL thread and
 * asks the host to redraw. With repeat set, it then waits delayAfter ms and starts a second runner
 * on a new thread, which goes back from endValue to startValue over repeatDuration with repeat
 * off, so the fade reverses only once.
 */
package app.resources2;

import app.texture.layers.LayerStack;

public class AnimationRunner implements Runnable {

    /**
     * elapsed is written by the worker loop and read by the posted GL runnables; it starts at 0 so
     * each new runner begins at startValue.
     */
    public long duration, lastTime = 0, elapsed = 0, repeatDuration, delayAfter;
    public float startValue, endValue;
    public EditorHost host;
    public boolean repeat;

    public AnimationRunner(long duration, float startValue, float endValue, EditorHost host, boolean repeat, long repeatDuration, long delayAfter) {
        this.duration = duration;
        this.startValue = startValue;
        this.endValue = endValue;
        this.host = host;
        this.repeat = repeat;
        this.delayAfter = delayAfter;
        this.repeatDuration = repeatDuration;
    }

    @Override
    public void run() {
        lastTime = System.currentTimeMillis();
        while (elapsed < duration) {
            long currentTime = System.currentTimeMillis();
            long delta = currentTime - lastTime;

            // A short gap leaves lastTime untouched, so the time keeps adding up into the next
            // delta: polls at 4 ms and 11 ms give a single step of 11.
            if (delta < 10) {
                continue;
            }
            lastTime = currentTime;
            elapsed += delta;
            host.runOnGlThread(new Runnable() {
                @Override
                public void run() {
                    EditorTool tool = host.getTouchController();
                    // Reads elapsed when the UI runs this, not when it was posted. With a duration
                    // of 50, an elapsed of 60 ms gives val 1.2 before the clamp.
                    float val = (float)elapsed / (float)duration;
                    float multiplier = app.support.common.util.display.metrics.DensityUtils.clamp(val, 0, 1);
                    // This local delta is the value span, not a time: for 1 to 0.2 it is -0.8, so
                    // a multiplier of 0.5 sets the opacity to 0.6.
                    float delta = (endValue - startValue);
                    float value = startValue + multiplier * delta;
                    ((LayerStack) tool).opacity = value;
                }
            });
            host.invalidateView();
        }

        if (repeat) {
            // wait, then animate back from the end value to the start value
            lastTime = System.currentTimeMillis();
            while(System.currentTimeMillis() - lastTime < delayAfter) {

            }
            // The reverse runner gets repeat false with zero delays, so it finishes after one
            // pass.
            Runnable r = new AnimationRunner(repeatDuration, endValue, startValue, host, false, 0, 0);
            new Thread(r).start();
        }
    }
}
