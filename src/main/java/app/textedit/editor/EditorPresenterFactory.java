/*
 * Gives Moxy a new TextEditorPresenter view state, which records TextEditorView commands, on each
 * getViewState call.
 */
package app.textedit.editor;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EditorPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TextEditorPresenter();
    }

}
