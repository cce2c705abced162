#version 300 es
// Shows the eraser mask as a coloured overlay: u_Color (RGBA, straight alpha) wherever the mask
// (plus the pending stroke, as in eraser_mask_apply_fs) is set. Output is premultiplied.
precision mediump float;

uniform sampler2D u_Mask;
uniform sampler2D u_InterMask;
uniform int u_ApplyInterMask;
uniform int u_Restore;
uniform float u_InterMaskAlpha;
uniform vec4 u_Color;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float m = texture(u_Mask, v_TexCoord).r;
    if (u_ApplyInterMask == 1) {
        float s = texture(u_InterMask, v_TexCoord).r * u_InterMaskAlpha;
        m = (u_Restore == 1) ? m - s * m : m + s * (1.0 - m);
    }
    float a = u_Color.a * clamp(m, 0.0, 1.0);
    fragColor = vec4(u_Color.rgb * a, a);
}
