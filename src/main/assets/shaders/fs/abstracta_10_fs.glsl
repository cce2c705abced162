#version 300 es
// Bit crush: mosaic cells of random size with colours quantised to few bits.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
    float t = floor((u_Time + u_Value) * 8.0);
    float row = floor(v_TexCoord.y * 12.0);
    float cell = mix(4.0, 24.0, hash(vec2(row, t)));
    vec2 size = vec2(cell) / u_Resolution;
    vec2 uv = (floor(v_TexCoord / size) + 0.5) * size;
    vec4 c = texture(u_Texture, uv);
    fragColor = vec4(min(floor(c.rgb * 8.0) / 8.0, vec3(c.a)), c.a);
}
