/*
 * Names four abstract JPEG images, each keeping its relative path under otherTextures in path.
 */
package com.norvero.abstracta.enums;

public enum OtherTexturesName {
    ABSTRACT_1("otherTextures/abstract1.jpg"),
    ABSTRACT_2("otherTextures/abstract2.jpg"),
    ABSTRACT_3("otherTextures/abstract3.jpg"),
    ABSTRACT_4("otherTextures/abstract4.jpg")
    ;

    public String path;

    OtherTexturesName(String path) {
        this.path = path;
    }
}
