#version 300 es
// Noise jitter: rows of the image slide sideways by amounts read from the u_Noise texture, plus a little grain.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;
uniform sampler2D u_Noise;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float t = u_Time + u_Value * 8.0;
    float row = floor(v_TexCoord.y * u_Resolution.y / 6.0);
    float n = texture(u_Noise, vec2(t * 0.37, row / 256.0)).r;
    float shift = (n - 0.5) * step(0.6, n) * 0.15;
    vec4 c = texture(u_Texture, vec2(v_TexCoord.x + shift, v_TexCoord.y));
    float grain = texture(u_Noise, v_TexCoord * u_Resolution / 256.0 + t).r - 0.5;
    fragColor = vec4(clamp(c.rgb + grain * 0.08 * c.a, 0.0, c.a), c.a);
}
