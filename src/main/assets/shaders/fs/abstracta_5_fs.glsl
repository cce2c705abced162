#version 300 es
// Pixel-sort streaks: bright pixels smear rightwards along each row.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    float len = (20.0 + 60.0 * fract(u_Value + u_Time)) / u_Resolution.x;
    vec4 best = texture(u_Texture, v_TexCoord);
    float bestL = dot(best.rgb, vec3(0.299, 0.587, 0.114));
    for (int i = 1; i <= 12; i++) {
        vec4 s = texture(u_Texture, v_TexCoord - vec2(len * float(i) / 12.0, 0.0));
        float l = dot(s.rgb, vec3(0.299, 0.587, 0.114));
        if (l > bestL && l > 0.6) { best = s; bestL = l; }
    }
    fragColor = best;
}
