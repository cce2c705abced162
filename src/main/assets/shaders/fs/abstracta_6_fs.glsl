#version 300 es
// VHS: rolling vertical offset, scanlines and a soft colour bleed.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float t = u_Time + u_Value * 4.0;
    vec2 uv = v_TexCoord;
    uv.x += sin(uv.y * 40.0 + t * 10.0) * 0.003;
    uv.y = fract(uv.y + t * 0.1);
    vec4 c = texture(u_Texture, uv);
    float b = texture(u_Texture, uv + vec2(4.0 / u_Resolution.x, 0.0)).b;
    float scan = 0.85 + 0.15 * sin(v_TexCoord.y * u_Resolution.y * 1.5);
    fragColor = vec4(c.r * scan, c.g * scan, min(b, c.a) * scan, c.a);
}
