#version 300 es
// Wave: rows bend along a sine wave, each colour channel with its own phase.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float t = u_Time + u_Value * 6.2831;
    float amp = 10.0 / u_Resolution.x;
    float y = v_TexCoord.y * 18.0;
    vec4 r = texture(u_Texture, v_TexCoord + vec2(sin(y + t) * amp, 0.0));
    vec4 g = texture(u_Texture, v_TexCoord + vec2(sin(y + t + 2.1) * amp, 0.0));
    vec4 b = texture(u_Texture, v_TexCoord + vec2(sin(y + t + 4.2) * amp, 0.0));
    fragColor = vec4(r.r, g.g, b.b, max(max(r.a, g.a), b.a));
}
