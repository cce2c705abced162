#version 300 es
// Posterize bands: the image is reduced to few levels and channels rotate from band to band.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    vec4 c = texture(u_Texture, v_TexCoord);
    float levels = 4.0;
    vec3 p = floor(c.rgb * levels + 0.5) / levels;
    float band = mod(floor(v_TexCoord.y * u_Resolution.y / 40.0 + (u_Time + u_Value) * 10.0), 3.0);
    p = band < 1.0 ? p : (band < 2.0 ? p.gbr : p.brg);
    fragColor = vec4(min(p, vec3(c.a)), c.a);
}
