#version 300 es
// Static: vertical RGB split with flickering white noise lines.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
    float t = u_Time + u_Value * 10.0;
    vec2 off = vec2(0.0, 6.0) / u_Resolution;
    vec4 r = texture(u_Texture, v_TexCoord + off);
    vec4 g = texture(u_Texture, v_TexCoord);
    vec4 b = texture(u_Texture, v_TexCoord - off);
    float a = max(max(r.a, g.a), b.a);
    float line = floor(v_TexCoord.y * u_Resolution.y / 3.0);
    float noise = hash(vec2(floor(v_TexCoord.x * u_Resolution.x), line + floor(t * 5.0)));
    float on = step(0.93, hash(vec2(line, floor(t * 5.0))));
    vec3 col = mix(vec3(r.r, g.g, b.b), vec3(noise) * a, on * 0.7);
    fragColor = vec4(col, a);
}
