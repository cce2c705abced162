#version 300 es
// Draws a (premultiplied) texture scaled by an opacity.
precision mediump float;

uniform sampler2D u_Texture;
uniform float u_Opacity;

in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    fragColor = texture(u_Texture, v_TexCoord) * u_Opacity;
}
