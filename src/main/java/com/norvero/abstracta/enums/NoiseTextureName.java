/*
 * Names four noise images, RGBA or white noise at 64 or 256 pixels square, each with its path
 * under noiseTextures.
 */
package com.norvero.abstracta.enums;

public enum NoiseTextureName {

    RGBA_NOISE_64X64("noiseTextures/rgba_noise_64x64.png"),
    RGBA_NOISE_256X256("noiseTextures/rgba_noise_256x256.png"),
    WHITE_NOISE_64X64("noiseTextures/white_noise_64x64.png"),
    WHITE_NOISE_256X256("noiseTextures/white_noise_256x256.png")
    ;

    public String path;

    NoiseTextureName(String path) {
        this.path = path;
    }
}
