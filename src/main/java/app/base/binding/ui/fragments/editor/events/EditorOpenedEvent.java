package app.base.binding.ui.fragments.editor.events;

/**
 * Posted once the editor has its first (blank) layer and its fragments can show.
 */
public class EditorOpenedEvent {
}
