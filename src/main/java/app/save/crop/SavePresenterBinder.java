package app.save.crop;

import c.c.a.d;

import com.norvero.abstracta.ui.fragments.save.SaveFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class SavePresenterBinder extends c.c.a.g<SaveFragment> {
  /**
   * Exactly one binding is returned, so the list is sized to 1.
   */
  @Override
  public List<c.c.a.k.a<SaveFragment>> a() {
    final List<c.c.a.k.a<SaveFragment>> binders = new ArrayList<c.c.a.k.a<SaveFragment>>(1);
    binders.add(new SavePresenterBinding());
    return binders;
  }

  /**
   * Sets SaveFragment's presenter field; b builds a new SavePresenter on every call, never reusing
   * one.
   */
  public class SavePresenterBinding extends c.c.a.k.a {
    public SavePresenterBinding() {
      super("_presenter", null, SavePresenter.class);
    }

    @Override
    public void a(final Object target, final d presenter) {
      ((SaveFragment) target).presenter = (SavePresenter) presenter;
    }

    @Override
    public d b(final Object target) {
      return new SavePresenter();
    }
  }
}
