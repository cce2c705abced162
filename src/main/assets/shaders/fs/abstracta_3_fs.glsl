#version 300 es
// Slice shift: random horizontal bands are displaced sideways.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
    float t = floor((u_Time + u_Value) * 10.0);
    float band = floor(v_TexCoord.y * u_Resolution.y / 40.0 + hash(vec2(t, 1.0)) * 4.0);
    float h = hash(vec2(band, t));
    float shift = (h - 0.5) * 0.3 * step(0.55, h);
    fragColor = texture(u_Texture, vec2(fract(v_TexCoord.x + shift), v_TexCoord.y));
}
