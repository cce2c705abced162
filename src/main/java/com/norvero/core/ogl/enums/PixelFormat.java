package com.norvero.core.ogl.enums;

/**
 * Texture/renderbuffer pixel formats: value is the sized renderbuffer format, internalFormat,
 * format and type are the glTexImage2D arguments.
 */
public enum PixelFormat {
    RGBA(0x8058, 0x8058, 0x1908, 0x1401), // GL_RGBA8, GL_RGBA, GL_UNSIGNED_BYTE
    RED(0x8229, 0x8229, 0x1903, 0x1401);  // GL_R8, GL_RED, GL_UNSIGNED_BYTE

    public int value;
    public int internalFormat;
    public int format;
    public int type;

    PixelFormat(int value, int internalFormat, int format, int type) {
        this.value = value;
        this.internalFormat = internalFormat;
        this.format = format;
        this.type = type;
    }
}
