/*
 * Empty marker type; ImageRenderer casts its RenderTag field to LayerStack.
 */
package app.render.view;

public interface RenderTag {
}
