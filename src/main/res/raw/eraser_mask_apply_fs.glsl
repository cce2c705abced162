#version 300 es
// Applies the eraser mask (red channel, 1 = erased) to the layer image. When u_ApplyInterMask is
// 1 the unfinished stroke (u_InterMask at u_InterMaskAlpha) is folded in first, the same way it
// will be committed: erase = saturating add, restore (u_Restore 1) = subtract src * dst.
precision mediump float;

uniform sampler2D u_Image;
uniform sampler2D u_Mask;
uniform sampler2D u_InterMask;
uniform int u_ApplyInterMask;
uniform int u_Restore;
uniform float u_InterMaskAlpha;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float m = texture(u_Mask, v_TexCoord).r;
    if (u_ApplyInterMask == 1) {
        float s = texture(u_InterMask, v_TexCoord).r * u_InterMaskAlpha;
        m = (u_Restore == 1) ? m - s * m : m + s * (1.0 - m);
    }
    fragColor = texture(u_Image, v_TexCoord) * (1.0 - clamp(m, 0.0, 1.0));
}
