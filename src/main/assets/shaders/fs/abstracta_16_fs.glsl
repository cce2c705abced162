#version 300 es
// Datamosh: 8x8 blocks smear along a drifting motion vector, as with lost video frames.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
    float t = u_Time + u_Value;
    vec2 bs = vec2(16.0) / u_Resolution;
    vec2 block = floor(v_TexCoord / bs);
    float h = hash(block + floor(t * 6.0));
    vec2 motion = vec2(hash(block.yy + 1.0) - 0.5, hash(block.xx + 2.0) - 0.5) * bs * 6.0;
    vec4 moved = texture(u_Texture, v_TexCoord - motion * (0.5 + h));
    vec4 flat4 = texture(u_Texture, (block + 0.5) * bs);
    vec4 c = texture(u_Texture, v_TexCoord);
    fragColor = h > 0.7 ? mix(moved, flat4, 0.5) : c;
}
