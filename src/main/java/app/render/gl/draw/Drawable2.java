/*
 * Contract for objects that issue their own GL draw call; Mesh implements it.
 */
package app.render.gl.draw;

public interface Drawable2 {

    void draw();

}
