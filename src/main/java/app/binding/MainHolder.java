/*
 * Takes an EditorPresenter at construction and declares no other members.
 */
package app.binding;

public class MainHolder {
    public MainHolder(EditorPresenter presenter) {
    }
}
