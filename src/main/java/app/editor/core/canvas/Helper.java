package app.editor.core.canvas;

/**
 * The canvas helper the core editor graph provides (HelperProvider); it carries no state.
 */
public class Helper {
}
