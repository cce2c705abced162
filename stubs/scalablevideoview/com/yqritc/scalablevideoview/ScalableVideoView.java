// Stand-in for com.yqritc:android-scalablevideoview (not served): a TextureView that keeps the
// video source and settings it is given; it plays nothing.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;

public class ScalableVideoView extends TextureView {

    protected ScalableType scalableType;
    protected String source;
    protected boolean looping;

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) throws java.io.IOException {
        source = path;
    }

    public void setDataSource(Context context, android.net.Uri uri) throws java.io.IOException {
        source = uri.toString();
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    /** No player here, so the listener is never called. */
    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
    }

    public void start() {
    }

    public void release() {
        source = null;
    }
}
