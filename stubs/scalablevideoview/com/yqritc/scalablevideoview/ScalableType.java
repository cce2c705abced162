// Stand-in for com.yqritc:android-scalablevideoview (not served): the scale types the code names.
package com.yqritc.scalablevideoview;

public enum ScalableType {
    NONE, FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER_CROP
}
