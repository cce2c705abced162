#version 300 es
// Swirl displacement: the luminance of u_DistortTexture rotates each pixel's sample offset.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;
uniform sampler2D u_DistortTexture;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float t = u_Time + u_Value * 6.2831;
    vec4 d = texture(u_DistortTexture, v_TexCoord);
    float l = dot(d.rgb, vec3(0.299, 0.587, 0.114));
    float ang = l * 6.2831 + t;
    vec2 off = vec2(cos(ang), sin(ang)) * 16.0 / u_Resolution;
    fragColor = texture(u_Texture, v_TexCoord + off);
}
