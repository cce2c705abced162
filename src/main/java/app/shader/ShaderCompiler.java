/*
 * Compiles GLSL source into a shader and links a vertex and a fragment shader into a program,
 * through GLES20 on the thread's current GL context. Each method reads the status OpenGL reports.
 * On failure it logs the info log under tag SHADER, deletes the object and returns -1 instead of a
 * handle.
 */
package app.shader;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Compiles shader sources and links programs; -1 stands for a failed shader or program.
 */
public final class ShaderCompiler {

    /**
     * type is GLES20.GL_VERTEX_SHADER or GL_FRAGMENT_SHADER; the result is the shader handle, or
     * -1 when compilation fails.
     */
    public static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 means compilation failed; the log is read before the delete, since
        // deleting the shader frees its log.
        if (status[0] == 0) {
            Log.d("SHADER", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return -1;
        }
        return shader;
    }

    /**
     * Takes handles from compile; the shaders are attached but neither detached nor deleted here,
     * even when linking fails.
     */
    public static int linkProgram(int vertexShader, int fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.d("SHADER", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return -1;
        }
        return program;
    }
}
