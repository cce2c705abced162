package c.a.b.x0.f.pause;

import c.c.a.g;

import com.norvero.abstracta.ui.fragments.pause.PauseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binder, the one that puts a PausePresenter into PauseFragment's presenter
 * field.
 */
public class PausePresenterProvider extends g<PauseFragment> {
  @Override
  public List<c.c.a.k.a<PauseFragment>> a() {
    List<c.c.a.k.a<PauseFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PausePresenterBinder());
    return presenters;
  }

  public class PausePresenterBinder extends c.c.a.k.a<PauseFragment> {
    public PausePresenterBinder() {
      super("_presenter", null, PausePresenter.class);
    }

    @Override
    public void a(PauseFragment target, c.c.a.d presenter) {
      // The cast requires the presenter built for this binder to be a PausePresenter.
      target.presenter = (PausePresenter) presenter;
    }

    @Override
    public c.c.a.d b(PauseFragment target) {
      return new PausePresenter();
    }
  }
}
