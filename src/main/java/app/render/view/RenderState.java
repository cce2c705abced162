/*
 * Empty marker type; ImageRenderer casts its RenderState field to EditorPresenter.
 */
package app.render.view;

public interface RenderState {
}
