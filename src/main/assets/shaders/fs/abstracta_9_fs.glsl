#version 300 es
// Interlace: alternate line pairs are shifted and lose a colour channel.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
    float line = floor(v_TexCoord.y * u_Resolution.y / 2.0);
    float odd = mod(line, 2.0);
    float shift = odd * (6.0 + 10.0 * hash(vec2(floor(u_Time + u_Value * 10.0), 3.0))) / u_Resolution.x;
    vec4 c = texture(u_Texture, v_TexCoord + vec2(shift, 0.0));
    fragColor = odd > 0.5 ? vec4(c.r, c.g * 0.6, 0.0, c.a) : c;
}
