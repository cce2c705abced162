#version 300 es
// RGB split: red and blue are sampled from opposite horizontal offsets.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float t = u_Time + u_Value * 6.2831;
    vec2 off = vec2(12.0 + 8.0 * sin(t), 3.0 * cos(t * 1.7)) / u_Resolution;
    vec4 r = texture(u_Texture, v_TexCoord + off);
    vec4 g = texture(u_Texture, v_TexCoord);
    vec4 b = texture(u_Texture, v_TexCoord - off);
    fragColor = vec4(r.r, g.g, b.b, max(max(r.a, g.a), b.a));
}
