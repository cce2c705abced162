/*
 * Compiles GLSL sources into GL shader indices and links named pairs of them into ShaderProgram
 * objects. Shaders enter programIndices in two ways: loadShaderList reads a raw resource that
 * names one raw shader per line, and loadShaders walks an asset directory recursively. addProgram
 * and getIndex look shaders up by those keys, so every shader a program needs must be loaded
 * before that program is built. A repeated key in either map replaces the earlier entry.
 */
package app.gl;

import app.support.common.util.display.metrics.DensityUtils;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import app.shader.ShaderCompiler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ProgramLibrary {

    public HashMap<String, ShaderProgram> programs;
    /**
     * Maps each shader key to its compiled index. The key is the raw resource name, or the asset
     * file name with ".glsl" removed.
     */
    public HashMap<String, Integer> programIndices;

    public ProgramLibrary() {
        programs = new HashMap<>();
        programIndices = new HashMap<>();
    }

    public void addProgram(String programName,
                           String vertexShaderName,
                           String fragmentShaderName,
                           String[] attributeNames,
                           String[] uniformNames) {
        // Unboxing the looked-up Integer throws NullPointerException when either shader name has
        // not been loaded yet.
        ShaderProgram program = new ShaderProgram(programIndices.get(vertexShaderName).intValue(),
                programIndices.get(fragmentShaderName).intValue(),
                attributeNames,
                uniformNames);
        programs.put(programName, program);
    }

    public int getIndex(String shader) {
        // Same rule as addProgram: an unknown key throws NullPointerException on unboxing.
        return programIndices.get(shader);
    }

    public ShaderProgram getProgram(String name) {
        return programs.get(name);
    }

    public void loadShaders(Context context, int shaderType, String rootDir) {
        try {
            String[] list = context.getAssets().list(rootDir);
            for (int i = 0; i < list.length; i++) {
                String shaderName = list[i];
                Log.d("e", shaderName);
                try {
                    String fullName = rootDir + "/" + shaderName;
                    InputStream is = context.getAssets().open(fullName);
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();

                    String shaderSource = new String(buffer);
                    int index = ShaderCompiler.compile(shaderType, shaderSource);
                    // Key example: "shaders/fs/blur.glsl" is stored under "blur", which is the
                    // form addProgram and getIndex expect.
                    programIndices.put(shaderName.replace(".glsl", ""), index);
                } catch (IOException ex) {
                    // Not a readable file: treat the entry as a subdirectory.
                    loadShaders(context, shaderType, rootDir + "/" + shaderName);
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    public void loadShaderList(Context context, int shaderType, int resId) {
        Resources res = context.getResources();
        InputStream inputStream = res.openRawResource(resId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String shaderName;
            while ((shaderName = reader.readLine()) != null) {
                // Each line is a raw resource name in this package. The key stored below is the
                // line exactly as read, with no extension stripped.
                int rawId = res.getIdentifier(shaderName, "raw", context.getPackageName());
                int index = ShaderCompiler.compile(shaderType,
                        DensityUtils.readRawText(context, rawId));
                Log.d("e", shaderName);
                programIndices.put(shaderName, index);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Closing the reader in finally also closes the raw resource stream it wraps, both on
            // success and after a read error.
            try {
                reader.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }


}
