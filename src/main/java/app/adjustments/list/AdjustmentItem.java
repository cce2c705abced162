/*
 * One row of the adjustments list: one or more adjustments, an icon resource, a label, and an
 * enabled flag.
 */
package app.adjustments.list;

import com.norvero.abstracta.effects.adjust.Adjustment;

import java.util.ArrayList;
import java.util.Arrays;

public class AdjustmentItem {
    public ArrayList<Adjustment> adjustments = new ArrayList<>();
    public int iconRes = -1;
    public int label;
    public boolean enabled = true;

    /**
     * Leaves label at 0; the adapter shows this adjustment's labelRes instead.
     */
    public AdjustmentItem(Adjustment curves, int iconRes) {
        adjustments.add(curves);
        this.iconRes = iconRes;
    }

    public AdjustmentItem(Adjustment[] adjustments, int iconRes, int label) {
        this.adjustments.addAll(Arrays.asList(adjustments));
        this.iconRes = iconRes;
        this.label = label;
    }
}
