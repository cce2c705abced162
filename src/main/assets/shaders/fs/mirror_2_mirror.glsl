#version 300 es
// Mirror: the side of the line u_MirrorLine (x1, y1, x2, y2 in uv) picked by u_SideCoeff is
// replaced by the reflection of the other side, taken along u_ReflectVector and pushed a further
// u_ExtraReflectDistance. u_BorderThickness (pixels) draws a dark seam, u_BlurIntensity (pixels)
// softens the seam, u_Value slides the reflected half along the line.
precision highp float;

uniform sampler2D u_Texture;
uniform float u_BorderThickness;
uniform float u_BlurIntensity;
uniform vec4 u_MirrorLine;
uniform vec2 u_ReflectVector;
uniform float u_SideCoeff;
uniform float u_ExtraReflectDistance;
uniform vec2 u_Resolution;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    vec2 p0 = u_MirrorLine.xy;
    vec2 dir = normalize(u_MirrorLine.zw - u_MirrorLine.xy);
    vec2 n = vec2(-dir.y, dir.x);
    // Distance into the replaced side (positive there).
    float d = dot(v_TexCoord - p0, n) * u_SideCoeff;
    vec2 r = normalize(u_ReflectVector);
    vec2 uv = v_TexCoord;
    if (d > 0.0) {
        uv = v_TexCoord - r * (2.0 * d + u_ExtraReflectDistance) + dir * u_Value * 0.5;
        uv = 1.0 - abs(1.0 - mod(uv, 2.0));
    }
    vec4 c = texture(u_Texture, uv);

    float dPx = abs(dot((v_TexCoord - p0) * u_Resolution, n));
    if (u_BlurIntensity > 0.0 && dPx < u_BlurIntensity) {
        vec2 px = n / u_Resolution * u_BlurIntensity * 0.5;
        vec4 soft = (texture(u_Texture, uv + px) + texture(u_Texture, uv - px) + c * 2.0) * 0.25;
        c = mix(soft, c, dPx / u_BlurIntensity);
    }
    float seam = 1.0 - step(dPx, u_BorderThickness * 0.5) * step(0.001, u_BorderThickness);
    fragColor = vec4(c.rgb * seam, c.a);
}
