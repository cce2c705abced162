/*
 * Holds one mask's set, its image and preview URLs, and whether it is locked; new items start out
 * unlocked.
 */
package app.masks;

import com.norvero.core.masks.MaskSet;

public class MaskItem {
    public boolean locked = false;
    public MaskSet maskSet;
    public String maskUrl;
    public String previewUrl;

    public MaskItem(MaskSet type, String maskUrl2, String previewUrl2) {
        maskSet = type;
        maskUrl = maskUrl2;
        previewUrl = previewUrl2;
    }
}
