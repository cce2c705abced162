#version 300 es
// Prism / kaleidoscope: the image around its centre is folded into u_SectorCount mirrored
// sectors, turned by u_Angle (degrees). u_Value turns the pattern by up to one sector.
precision highp float;

uniform sampler2D u_Texture;
uniform float u_Angle;
uniform float u_SectorCount;
uniform vec2 u_Resolution;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

const float PI = 3.14159265;

void main() {
    float aspect = u_Resolution.x / u_Resolution.y;
    vec2 p = (v_TexCoord - 0.5) * vec2(aspect, 1.0);
    float sector = 2.0 * PI / max(u_SectorCount, 1.0);
    float a = atan(p.y, p.x) - radians(u_Angle) - u_Value * sector;
    a = mod(a, sector);
    a = abs(a - sector * 0.5);          // mirror inside each sector
    a += radians(u_Angle);
    vec2 q = vec2(cos(a), sin(a)) * length(p);
    vec2 uv = q / vec2(aspect, 1.0) + 0.5;
    uv = 1.0 - abs(1.0 - mod(uv, 2.0)); // mirror-repeat outside the image
    fragColor = texture(u_Texture, uv);
}
