#version 300 es
// Vertex shader of the ADJUST program. Also hands the fragment shader the size of one input
// texel (u_InputWidth x u_InputHeight) for the sharpen kernel.
layout(location = 0) in vec2 a_Position;
layout(location = 1) in vec2 a_TexCoord;

uniform mat4 u_ProjM;
uniform mat4 u_ModelM;
uniform float u_InputWidth;
uniform float u_InputHeight;

out vec2 v_TexCoord;
out vec2 v_Texel;

void main() {
    v_TexCoord = a_TexCoord;
    v_Texel = vec2(1.0 / max(u_InputWidth, 1.0), 1.0 / max(u_InputHeight, 1.0));
    gl_Position = u_ProjM * u_ModelM * vec4(a_Position, 0.0, 1.0);
}
