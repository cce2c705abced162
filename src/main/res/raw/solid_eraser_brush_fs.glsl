#version 300 es
// Solid eraser brush: full strength in the red (mask) channel. Used for flood-fill spans and,
// with a (1 - dst) blend, to invert the whole mask.
precision mediump float;

out vec4 fragColor;

void main() {
    fragColor = vec4(1.0, 0.0, 0.0, 1.0);
}
