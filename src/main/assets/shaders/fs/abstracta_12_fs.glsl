#version 300 es
// Self displacement: pixels slide sideways by the luminance of u_DistortTexture. GlitchEffect binds no texture for this stage, so the sampler stays on unit 0 and reads the source image itself.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;
uniform sampler2D u_DistortTexture;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float l = dot(texture(u_DistortTexture, v_TexCoord).rgb, vec3(0.299, 0.587, 0.114));
    float s = (40.0 + 120.0 * (0.5 + 0.5 * sin((u_Time + u_Value) * 6.2831))) / u_Resolution.x;
    vec4 c = texture(u_Texture, v_TexCoord + vec2((l - 0.5) * s, 0.0));
    vec4 g = texture(u_Texture, v_TexCoord - vec2((l - 0.5) * s * 0.5, 0.0));
    fragColor = vec4(c.r, g.g, c.b, max(c.a, g.a));
}
