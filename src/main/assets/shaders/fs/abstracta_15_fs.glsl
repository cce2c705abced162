#version 300 es
// Invert bands: random horizontal bands are inverted and shifted.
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
    float band = floor(v_TexCoord.y * u_Resolution.y / 24.0);
    float h = hash(vec2(band, t));
    float on = step(0.75, h);
    vec4 c = texture(u_Texture, v_TexCoord + vec2(on * (h - 0.875) * 0.4, 0.0));
    fragColor = vec4(mix(c.rgb, c.a - c.rgb, on), c.a);
}
