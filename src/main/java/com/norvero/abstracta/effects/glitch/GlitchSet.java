/*
 * Names the two glitch groups, each with a display label and one-letter code.
 */
package com.norvero.abstracta.effects.glitch;

public enum GlitchSet {
    ABSTRACTA("", "Abstracta", "A"),
    MIRROR("", "Mirror", "M");

    public String displayName, code;

    GlitchSet(String path, String displayName, String code) {
        this.displayName = displayName;
        this.code = code;
    }
}
