package app.glitch.panel;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.GlitchBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class GlitchBottomPresenterBinder extends g<GlitchBottomFragment> {
    @Override
    public List<a<GlitchBottomFragment>> a() {
        // Exactly one binding, for the fragment's presenter field.
        ArrayList<a<GlitchBottomFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a<GlitchBottomFragment> {
        public PresenterBinding() {
            super("_presenter", null, GlitchBottomPresenter.class);
        }

        @Override // c.c.a.k.a
        public void a(GlitchBottomFragment view, d v) {
            view.presenter = (GlitchBottomPresenter) v;
        }

        @Override // c.c.a.k.a
        public d b(GlitchBottomFragment fragment) {
            return new GlitchBottomPresenter();
        }
    }
}
