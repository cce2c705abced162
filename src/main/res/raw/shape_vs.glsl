#version 300 es
// Places a unit mesh with u_ProjM * u_ModelM. Meshes drawn with this shader may come without
// texture coordinates (fastBlur, solidEraserBrush, transparentBG bind a_Position only), so the
// mesh-local position is passed on as well; the glitch passes read v_TexCoord.
// Fixed locations keep a_Position/a_TexCoord at 0/1 in every program.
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
