/*
 * Links a program from two compiled shader ids and looks up the named attribute and uniform
 * locations once, so the setters can work by name. If either shader id is -1, or the link returns
 * -1, programId stays -1 and both maps stay empty. None of these methods calls glUseProgram, so
 * they act on whichever program is current in GL.
 */
package app.gl;

import android.opengl.GLES20;
import android.util.Log;

import app.shader.ShaderCompiler;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

public class ShaderProgram {
    public int programId;
    public int vertexShader;
    public int fragmentShader;
    public Map<String, Integer> attributeLocations;
    public Map<String, Integer> uniformLocations;


    public ShaderProgram(int vs, int fs, String[] attributes, String[] uniforms) {
        this.programId = -1;
        this.vertexShader = -1;
        this.fragmentShader = -1;
        this.attributeLocations = new HashMap<>();
        this.uniformLocations = new HashMap<>();
        this.vertexShader = vs;
        this.fragmentShader = fs;
        if (!(this.vertexShader == -1 || this.fragmentShader == -1)) {
            this.programId = ShaderCompiler.linkProgram(this.vertexShader, this.fragmentShader);
            if (this.programId != -1) {
                // A name that GL does not find is logged but still mapped to -1; GL ignores
                // uniform writes to location -1.
                for (int i = 0; i < attributes.length; i++) {
                    int location = GLES20.glGetAttribLocation(this.programId, attributes[i]);
                    if (location == -1) {
                        Log.d("SHADER", "Attribute '" + attributes[i] + "' not found");
                    }
                    this.attributeLocations.put(attributes[i], Integer.valueOf(location));
                }
                for (int i2 = 0; i2 < uniforms.length; i2++) {
                    int location2 = GLES20.glGetUniformLocation(this.programId, uniforms[i2]);
                    if (location2 == -1) {
                        Log.d("SHADER", "Uniform '" + uniforms[i2] + "' not found");
                    }
                    this.uniformLocations.put(uniforms[i2], Integer.valueOf(location2));
                }
            }
        }
    }

    /**
     * A name that was never looked up gives -1, the same as a name that GL did not find.
     */
    public final int uniformLocation(String name) {
        return this.uniformLocations.containsKey(name) ? ((Integer) this.uniformLocations.get(name)).intValue() : -1;
    }

    public void setFloat(String name, float value) {
        GLES20.glUniform1f(uniformLocation(name), value);
    }

    public void setAttribute(String attrName, FloatBuffer value, int size) {
        int location = this.attributeLocations.containsKey(attrName) ? ((Integer) this.attributeLocations.get(attrName)).intValue() : -1;
        GLES20.glEnableVertexAttribArray(location);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, value);
    }

    public void bindTexture(String uniformName, int slot, Texture texture) {
        // slots 1..3 map to their texture units, anything else to unit 0
        switch (slot) {
            case 1:
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                break;
            case 2:
                GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
                break;
            case 3:
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                break;
            default:
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                break;
        }
        GLES20.glBindTexture(3553, texture.textureId);
        GLES20.glUniform1i(uniformLocation(uniformName), slot);
    }
}
