package app.start;

import c.c.a.d;

import com.norvero.abstracta.ui.fragments.start.StartFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class StartPresenterBinder extends c.c.a.g<StartFragment> {
  /**
   * Exactly one binding is returned, so the list is sized to 1.
   */
  @Override
  public List<c.c.a.k.a<StartFragment>> a() {
    final List<c.c.a.k.a<StartFragment>> binders = new ArrayList<c.c.a.k.a<StartFragment>>(1);
    binders.add(new StartPresenterBinding());
    return binders;
  }

  /**
   * Sets StartFragment's presenter field; b builds a new StartPresenter on every call, never
   * reusing one.
   */
  public class StartPresenterBinding extends c.c.a.k.a {
    public StartPresenterBinding() {
      super("_presenter", null, StartPresenter.class);
    }

    @Override
    public void a(final Object target, final d presenter) {
      ((StartFragment) target).presenter = (StartPresenter) presenter;
    }

    @Override
    public d b(final Object target) {
      return new StartPresenter();
    }
  }
}
