#version 300 es
// Displacement map: u_DistortTexture pushes the image around, with a slight channel split.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;
uniform sampler2D u_DistortTexture;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float t = u_Time + u_Value;
    float aspect = u_Resolution.x / u_Resolution.y;
    vec2 d = texture(u_DistortTexture, v_TexCoord * vec2(aspect, 1.0) * 0.5 + vec2(t * 0.5, 0.0)).rg - 0.5;
    vec2 uv = v_TexCoord + d * 0.08;
    vec4 c = texture(u_Texture, uv);
    float r = texture(u_Texture, uv + d * 0.02).r;
    fragColor = vec4(min(r, c.a), c.gba);
}
