#version 300 es
// One separable blur pass along u_Direction (in pixels) over a u_Resolution-sized texture.
// u_Type 0: 9-tap Gaussian; any other value: 9-tap box. Drawn on the 0..1 quad without texture
// coordinates, so the uv is the mesh position.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform vec2 u_Direction;
uniform int u_Type;

in vec2 v_Position;
out vec4 fragColor;

void main() {
    vec2 uv = v_Position;
    vec2 stepUv = u_Direction / u_Resolution;
    float w[5] = float[5](0.2270270, 0.1945946, 0.1216216, 0.0540541, 0.0162162);
    if (u_Type != 0) {
        w = float[5](1.0 / 9.0, 1.0 / 9.0, 1.0 / 9.0, 1.0 / 9.0, 1.0 / 9.0);
    }
    vec4 sum = texture(u_Texture, uv) * w[0];
    for (int i = 1; i < 5; i++) {
        vec2 off = stepUv * float(i);
        sum += texture(u_Texture, uv + off) * w[i];
        sum += texture(u_Texture, uv - off) * w[i];
    }
    fragColor = sum;
}
