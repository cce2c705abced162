/*
 * Builds the catalogue of bundled mask images once, at construction. For each MaskSpec it makes
 * count MaskItem entries with asset URLs and a lock flag, grouped by MaskSet in masksBySet. The
 * lock flags come from the paid status read once in the constructor, and unlockAll() clears every
 * lock afterwards.
 */
package app.masks;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.resources2.EditorHost;

import app.resources.App2;
import app.resources.Resource;
import com.norvero.abstracta.App;

import com.norvero.core.masks.MaskSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MaskLibrary {
    /**
     * Four sets hold 25 + 10 + 24 + 33 = 92 masks; each count must be at least 1, because the
     * constructor unlocks item 0 of each set.
     */
    public static final MaskSpec[] specs = new MaskSpec[]{
            new MaskSpec(25, "shapes/", "a", MaskSet.SHAPES),
            new MaskSpec(10, "gradients/", "b", MaskSet.GRADIENTS),
            new MaskSpec(24, "splash/", "c", MaskSet.SPLASH),
            new MaskSpec(33, "brush/", "d", MaskSet.BRUSH),
    };

    public Map<MaskSet, List<MaskItem>> masksBySet = new HashMap<>();

    public EditorHost renderQueue;
    public Context ctx;
    public LiveData<Resource<Boolean>> premiumState = App2.getAppComponent().appData().getPaidStatus();

    public MaskLibrary() {
        renderQueue = App.appRoot.editorPresenter();
        ctx = renderQueue.getContext();

        // A status that has not loaded yet, or that has null data, counts as not premium.
        boolean isPremium =
                (premiumState.getValue() != null) &&
                (premiumState.getValue().data != null) &&
                (premiumState.getValue().data.booleanValue());

        for (MaskSpec spec : specs) {
            List<MaskItem> array = new ArrayList<>(spec.count);
            for (int i = 0; i < spec.count; i++) {
                // Example: the BRUSH spec with i = 3 gives the asset path masks/brush/d3.png and
                // the preview masks/brush/d3_preview.png.
                String maskUrl = "file:///android_asset/masks/" + spec.folder + spec.suffix + i + ".png";
                String maskPreviewUrl = "file:///android_asset/masks/" + spec.folder + spec.suffix + i + "_preview" + ".png";
                MaskItem item = new MaskItem(spec.maskSet, maskUrl, maskPreviewUrl);
                // Only SPLASH and BRUSH masks are locked, and only when the user is not premium.
                item.locked = !isPremium && ((spec.maskSet == MaskSet.SPLASH) || (spec.maskSet == MaskSet.BRUSH));
                array.add(item);
            }
            // The first mask of every set stays free, whatever the premium status.
            array.get(0).locked = false;
            masksBySet.put(spec.maskSet, array);
        }
    }

    public void unlockAll() {
        Iterator<MaskSet> it = masksBySet.keySet().iterator();
        while (it.hasNext()) {
            Iterator<MaskItem> itInner = masksBySet.get((MaskSet)it.next()).iterator();
            while (itInner.hasNext()) {
                ((MaskItem)itInner.next()).locked = false;
            }
        }
    }

    public static class MaskSpec {
        public int count;
        public String folder;
        public MaskSet maskSet;
        public String suffix;

        public MaskSpec(int count2, String folder2, String suffix2, MaskSet type) {
            count = count2;
            folder = folder2;
            suffix = suffix2;
            maskSet = type;
        }
    }
}
