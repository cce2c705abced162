/*
 * Maps six framebuffer color attachment slots, numbered zero to five, to their raw OpenGL enum
 * values held in value.
 */
package com.norvero.core.ogl.enums;

public enum GLColorAttachment {
    ATTACHMENT0(0x8ce0), ATTACHMENT1(0x8ce1), ATTACHMENT2(0x8ce2),
    ATTACHMENT3(0x8ce3), ATTACHMENT4(0x8ce4), ATTACHMENT5(0x8ce5);

    public int value;

    private GLColorAttachment(final int value) {
        this.value = value;
    }
}
