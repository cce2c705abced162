#version 300 es
// Photo adjustments (ADJUST program). Neutral values leave the image unchanged:
// contrast/saturation/shadows/highlights 1, brightness/exposure/warmth/fade/grain 0,
// sharpen 0.11 (its base), skin tone 0.5, opacity 1, mode -1 (no blend colour), no curves.
// With u_ApplyLookUp 1 only the colour look-up table is applied (u_LookUpColors levels per
// channel, laid out as square tiles in a u_LookUpSize texture).
precision highp float;

uniform sampler2D u_Texture;
uniform float u_Contrast;
uniform float u_Brightness;
uniform float u_Saturation;
uniform float u_Shadows;
uniform float u_Highlights;
uniform float u_ShadowsTintIntensity;
uniform vec3 u_ShadowsTintColor;
uniform float u_FadeAmount;
uniform float u_Warmth;
uniform float u_Exposure;
uniform float u_Sharpen;
uniform int u_ApplyCurves;
uniform sampler2D u_CurvesImage;
uniform float u_Grain;
uniform float u_SkinTone;
uniform float u_Opacity;
uniform vec4 u_Blend;
uniform int u_Mode;
uniform int u_ApplyLookUp;
uniform sampler2D u_LookUp;
uniform vec2 u_LookUpSize;
uniform float u_LookUpColors;

in vec2 v_TexCoord;
in vec2 v_Texel;
out vec4 fragColor;

const vec3 LUMA = vec3(0.299, 0.587, 0.114);

float hash(vec2 p) {
    return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);
}

vec3 blendColor(vec3 b, vec3 s, int mode) {
    if (mode == 1) return min(b, s);                                   // darken
    if (mode == 2) return b * s;                                       // multiply
    if (mode == 3) return max(b, s);                                   // lighten
    if (mode == 4) return 1.0 - (1.0 - b) * (1.0 - s);                 // screen
    if (mode == 5) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, b)); // overlay
    if (mode == 6) return mix(2.0 * b * s + b * b * (1.0 - 2.0 * s),
                              sqrt(b) * (2.0 * s - 1.0) + 2.0 * b * (1.0 - s), step(0.5, s)); // soft light
    if (mode == 7) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, s)); // hard light
    if (mode == 8) return mix(min(b, 2.0 * s), max(b, 2.0 * s - 1.0), step(0.5, s));     // pin light
    return s;                                                          // normal
}

vec3 lookUp(vec3 c) {
    float n = max(u_LookUpColors, 2.0);
    float tilesPerRow = max(floor(u_LookUpSize.x / n), 1.0);
    float slice = c.b * (n - 1.0);
    float s0 = floor(slice);
    float s1 = min(s0 + 1.0, n - 1.0);
    vec2 inTile = (c.rg * (n - 1.0) + 0.5) / u_LookUpSize;
    vec2 t0 = vec2(mod(s0, tilesPerRow), floor(s0 / tilesPerRow)) * n / u_LookUpSize;
    vec2 t1 = vec2(mod(s1, tilesPerRow), floor(s1 / tilesPerRow)) * n / u_LookUpSize;
    return mix(texture(u_LookUp, t0 + inTile).rgb, texture(u_LookUp, t1 + inTile).rgb, slice - s0);
}

vec3 curve(vec3 c) {
    float x0 = (0.5 + c.r * 199.0) / 200.0;
    float x1 = (0.5 + c.g * 199.0) / 200.0;
    float x2 = (0.5 + c.b * 199.0) / 200.0;
    c = vec3(texture(u_CurvesImage, vec2(x0, 0.5)).r,
             texture(u_CurvesImage, vec2(x1, 0.5)).g,
             texture(u_CurvesImage, vec2(x2, 0.5)).b);
    // Luminance curve (alpha) applied to every channel.
    return vec3(texture(u_CurvesImage, vec2((0.5 + c.r * 199.0) / 200.0, 0.5)).a,
                texture(u_CurvesImage, vec2((0.5 + c.g * 199.0) / 200.0, 0.5)).a,
                texture(u_CurvesImage, vec2((0.5 + c.b * 199.0) / 200.0, 0.5)).a);
}

void main() {
    vec4 src = texture(u_Texture, v_TexCoord);
    float a = src.a;
    vec3 orig = a > 0.0 ? src.rgb / a : vec3(0.0);   // un-premultiply
    vec3 c = orig;

    if (u_ApplyLookUp == 1) {
        c = lookUp(clamp(c, 0.0, 1.0));
    } else {
        // Sharpen (unsharp mask above the 0.11 base).
        float amount = max(u_Sharpen - 0.11, 0.0) * 2.0;
        vec3 blur = (texture(u_Texture, v_TexCoord + vec2(v_Texel.x, 0.0)).rgb +
                     texture(u_Texture, v_TexCoord - vec2(v_Texel.x, 0.0)).rgb +
                     texture(u_Texture, v_TexCoord + vec2(0.0, v_Texel.y)).rgb +
                     texture(u_Texture, v_TexCoord - vec2(0.0, v_Texel.y)).rgb) * 0.25;
        vec3 blurStraight = a > 0.0 ? blur / a : vec3(0.0);
        c += (c - blurStraight) * amount;

        c *= exp2(u_Exposure);
        c += u_Brightness;
        c = (c - 0.5) * u_Contrast + 0.5;

        float l = dot(clamp(c, 0.0, 1.0), LUMA);
        // Shadows lift the dark end, highlights the bright end.
        float sh = 1.0 - smoothstep(0.0, 0.5, l);
        float hi = smoothstep(0.5, 1.0, l);
        c *= mix(1.0, u_Shadows, sh) * mix(1.0, u_Highlights, hi);
        c = mix(c, c * u_ShadowsTintColor * 2.0, u_ShadowsTintIntensity * sh);

        l = dot(c, LUMA);
        c = mix(vec3(l), c, u_Saturation);
        // Skin tone: shift warm mid-tones toward orange (above 0.5) or pink (below).
        float skin = smoothstep(0.2, 0.0, abs(c.r - c.g - 0.15)) * (u_SkinTone - 0.5);
        c += vec3(0.1, 0.05, -0.05) * skin;
        c += vec3(0.1, 0.0, -0.1) * u_Warmth;
        c = mix(c, vec3(0.5) + c * 0.5, u_FadeAmount * 0.5);

        c = clamp(c, 0.0, 1.0);
        if (u_ApplyCurves == 1) {
            c = curve(c);
        }
        c += (hash(v_TexCoord * 1000.0) - 0.5) * u_Grain * 0.3;
        if (u_Mode >= 0) {
            c = mix(c, blendColor(c, u_Blend.rgb, u_Mode), u_Blend.a);
        }
    }

    c = mix(orig, clamp(c, 0.0, 1.0), u_Opacity);
    fragColor = vec4(c * a, a);
}
