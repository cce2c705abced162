/*
 * Returns a fixed unit strength of 1.0 for any settings.
 */
package app.effects.adjust;

import androidx.annotation.NonNull;

public final class AdjustUtils {
    public static float unitStrength(@NonNull AdjustSettings settings) {
        return 1.0f;
    }
}
