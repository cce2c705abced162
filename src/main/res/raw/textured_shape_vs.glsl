#version 300 es
// Textured mesh: position through u_ProjM * u_ModelM, texture coordinate passed through.
// v_Position (mesh-local position) serves meshes that carry no texture coordinates, such as the
// eraser brush dab quad (centred, -0.5..0.5) drawn with red_fs.
layout(location = 0) in vec2 a_Position;
layout(location = 1) in vec2 a_TexCoord;

uniform mat4 u_ProjM;
uniform mat4 u_ModelM;

out vec2 v_TexCoord;
out vec2 v_Position;

void main() {
    v_TexCoord = a_TexCoord;
    v_Position = a_Position;
    gl_Position = u_ProjM * u_ModelM * vec4(a_Position, 0.0, 1.0);
}
