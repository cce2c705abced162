// Stand-in for com.yqritc:android-scalablevideoview (not served): the scale types the code names.
package com.yqritc.scalablevideoview;

public enum ScalableType {
    FIT_CENTER
}
