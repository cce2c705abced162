#version 300 es
// Noise blocks: each block is offset by the RGBA noise in u_DistortTexture, with a channel split.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;
uniform sampler2D u_DistortTexture;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float t = floor((u_Time + u_Value) * 10.0);
    vec2 block = floor(v_TexCoord * u_Resolution / 48.0);
    vec4 n = texture(u_DistortTexture, (block + t * vec2(7.0, 3.0) + 0.5) / 64.0);
    vec2 off = (n.rg - n.ba) * 0.06 * step(0.5, n.r);
    vec4 c = texture(u_Texture, v_TexCoord + off);
    vec4 r = texture(u_Texture, v_TexCoord + off * 1.5);
    fragColor = vec4(r.r, c.gb, max(c.a, r.a));
}
