#version 300 es
// Block corruption: some square blocks are pixelated, moved and colour-swapped.
precision highp float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution;
uniform float u_Time;
uniform float u_Value;

in vec2 v_TexCoord;
out vec4 fragColor;

float hash(vec2 p) { return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
    float t = floor((u_Time + u_Value) * 12.0);
    vec2 blockSize = vec2(32.0) / u_Resolution;
    vec2 block = floor(v_TexCoord / blockSize);
    float h = hash(block + t);
    vec4 c = texture(u_Texture, v_TexCoord);
    if (h > 0.8) {
        vec2 src = (block + vec2(hash(block - t) * 4.0 - 2.0, 0.0) + 0.5) * blockSize;
        c = texture(u_Texture, src).brga;
    }
    fragColor = c;
}
