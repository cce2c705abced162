// Stand-in for com.yqritc:android-scalablevideoview (not served): a TextureView that takes the
// video source and settings it is given and plays nothing.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;

public class ScalableVideoView extends TextureView {

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) throws java.io.IOException {
    }

    public void setDataSource(Context context, android.net.Uri uri) throws java.io.IOException {
    }

    public void setScalableType(ScalableType scalableType) {
    }

    public void setLooping(boolean looping) {
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    /** No player here, so the listener is never called. */
    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
    }

    public void start() {
    }

    public void release() {
    }
}
