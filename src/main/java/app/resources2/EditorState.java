package app.resources2;

/**
 * What EditorHost.getState() hands out: the editor's purchase state. com.norvero.abstracta.Billing
 * implements it (GlitchHelper casts the state back to Billing).
 */
public interface EditorState {
}
