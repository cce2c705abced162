#version 300 es
// Merges two masks (red channel) as a union: dst + src * (1 - dst).
precision mediump float;

uniform sampler2D u_SrcMask;
uniform sampler2D u_DstMask;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float s = texture(u_SrcMask, v_TexCoord).r;
    float d = texture(u_DstMask, v_TexCoord).r;
    float m = d + s * (1.0 - d);
    fragColor = vec4(m, 0.0, 0.0, m);
}
