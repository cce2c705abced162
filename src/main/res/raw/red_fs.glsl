#version 300 es
// One soft eraser dab into a single-channel mask: the brush texture's red channel, shaped by
// u_Pow and scaled by u_Alpha. The dab quad is centred (-0.5..0.5) and carries no texture
// coordinates, so the uv comes from the mesh position.
precision mediump float;

uniform sampler2D u_Texture;
uniform float u_Alpha;
uniform float u_Pow;

in vec2 v_Position;
out vec4 fragColor;

void main() {
    float b = texture(u_Texture, v_Position + 0.5).r;
    float v = pow(clamp(b, 0.0, 1.0), u_Pow) * u_Alpha;
    fragColor = vec4(v, 0.0, 0.0, v);
}
