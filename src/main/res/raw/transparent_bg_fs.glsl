#version 300 es
// Checkerboard behind transparent pixels. The 0..1 quad covers the image, u_Resolution is the
// image size in pixels and u_Scale the cell size in image pixels.
precision highp float;

uniform vec2 u_Resolution;
uniform float u_Scale;

in vec2 v_Position;
out vec4 fragColor;

void main() {
    vec2 cell = floor(v_Position * u_Resolution / max(u_Scale, 1.0));
    float odd = mod(cell.x + cell.y, 2.0);
    fragColor = vec4(vec3(mix(1.0, 0.8, odd)), 1.0);
}
