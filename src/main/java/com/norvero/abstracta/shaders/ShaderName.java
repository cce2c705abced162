/*
 * Describes each shader program the app builds: a vertex shader name, a fragment shader name, the
 * vertex attribute names and the uniform names the program uses. Every constant except ADJUST uses
 * the two-argument constructor and so keeps the shared shape_vs vertex shader. All constants share
 * a_Position and a_TexCoord as attributes, and every uniform list includes u_ProjM, u_ModelM and
 * u_Texture.
 */
package com.norvero.abstracta.shaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List of shader names
 */
public enum ShaderName {

    /**
     * The only constant with its own vertex shader. It sizes its input with u_InputWidth and
     * u_InputHeight and lists neither u_Resolution nor u_Value. Its uniforms cover tone
     * adjustments, curves and lookup-table colour grading, plus u_Opacity, u_Blend and u_Mode.
     */
    ADJUST(
            "adjust_image_vs",
            "adjust_image_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_InputWidth",
                    "u_InputHeight",
                    "u_Texture",

                    "u_Contrast",
                    "u_Brightness",
                    "u_Saturation",

                    "u_Shadows",
                    "u_Highlights",

                    "u_ShadowsTintIntensity",
                    "u_ShadowsTintColor",
                    "u_FadeAmount",
                    "u_Warmth",

                    "u_Exposure",
                    "u_Sharpen",

                    "u_ApplyCurves",
                    "u_CurvesImage",
                    "u_Grain",
                    "u_SkinTone",

                    "u_Opacity",
                    "u_Blend",

                    "u_Mode",

                    "u_ApplyLookUp",
                    "u_LookUp",
                    "u_LookUpSize",
                    "u_LookUpColors"
            )
    ),

    /**
     * The only constant that lists u_Noise; the other ABSTRACTA entries share u_Resolution, u_Time
     * and u_Value without it.
     */
    ABSTRACTA_0(
            "abstracta_0_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Noise",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    /**
     * The plain glitch uniform set of matrices, texture, resolution, time and value; ABSTRACTA_3
     * to ABSTRACTA_10, ABSTRACTA_14, ABSTRACTA_15 and ABSTRACTA_16 list exactly the same names.
     */
    ABSTRACTA_1(
            "abstracta_1_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    /**
     * One of four constants, with ABSTRACTA_11, ABSTRACTA_12 and ABSTRACTA_13, that add
     * u_DistortTexture to the plain glitch uniforms.
     */
    ABSTRACTA_2(
            "abstracta_2_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value",
                    "u_DistortTexture"
            )
    ),

    ABSTRACTA_3(
            "abstracta_3_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_4(
            "abstracta_4_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_5(
            "abstracta_5_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_6(
            "abstracta_6_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_7(
            "abstracta_7_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_8(
            "abstracta_8_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_9(
            "abstracta_9_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    /**
     * Same uniform names as ABSTRACTA_1; only the fragment shader name differs.
     */
    ABSTRACTA_10(
            "abstracta_10_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    /**
     * Adds u_DistortTexture, like ABSTRACTA_2 and the two constants after it.
     */
    ABSTRACTA_11(
            "abstracta_11_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value",
                    "u_DistortTexture"
            )
    ),

    ABSTRACTA_12(
            "abstracta_12_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value",
                    "u_DistortTexture"
            )
    ),

    ABSTRACTA_13(
            "abstracta_13_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value",
                    "u_DistortTexture"
            )
    ),

    /**
     * Returns to the plain glitch uniforms after the three distortion entries before it.
     */
    ABSTRACTA_14(
            "abstracta_14_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_15(
            "abstracta_15_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    ABSTRACTA_16(
            "abstracta_16_fs",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Resolution",
                    "u_Time",
                    "u_Value"
            )
    ),

    /**
     * Neither mirror program lists u_Time; this one adds u_Angle and u_SectorCount to the shared
     * uniforms.
     */
    MIRROR_0_PRISM(
            "mirror_1_prism",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_Angle",
                    "u_SectorCount",
                    "u_Resolution",
                    "u_Value"
            )
    ),

    /**
     * Lists the mirror-line, reflection-vector, side-coefficient and extra-distance uniforms plus
     * border thickness and blur intensity, still without u_Time.
     */
    MIRROR_1_MIRROR(
            "mirror_2_mirror",
            Arrays.asList(
                    "u_ProjM",
                    "u_ModelM",
                    "u_Texture",
                    "u_BorderThickness",
                    "u_BlurIntensity",
                    "u_MirrorLine",
                    "u_ReflectVector",
                    "u_SideCoeff",
                    "u_ExtraReflectDistance",
                    "u_Resolution",
                    "u_Value"
            )
    )
    ;

    /**
     * These initializers run before either constructor body. The two-argument constructor never
     * assigns vertexShader, so it keeps shape_vs, while both constructors assign fragmentShader.
     */
    public String vertexShader = "shape_vs", fragmentShader = "";
    /**
     * Shared by every constant and never reassigned; because Arrays.asList makes it fixed-size,
     * add or remove throws UnsupportedOperationException.
     */
    public List<String> attributeNames = Arrays.asList("a_Position", "a_TexCoord");
    /**
     * Both constructors overwrite this, so each constant ends up holding the fixed-size list
     * passed to it.
     */
    public List<String> uniformNames = new ArrayList<>();

    /**
     * Used only by ADJUST, the one constant that names its own vertex shader.
     */
    ShaderName(String vertexShader, String fragmentShader, List<String> uniformNames) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.uniformNames = uniformNames;
    }

    /**
     * Used by every glitch and mirror constant; the vertex shader stays the shape_vs default.
     */
    ShaderName(String fragmentShader, List<String> uniformNames) {
        this.fragmentShader = fragmentShader;
        this.uniformNames = uniformNames;
    }
}
