package app.textedit.editor;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class EditorPresenterFactory extends j {

    /**
     * Every call builds a new TextEditorPresenter; none is reused.
     */
    @Override
    public a<? extends f> a() {
        return new TextEditorPresenter();
    }

}
