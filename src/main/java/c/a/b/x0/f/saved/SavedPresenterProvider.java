package c.a.b.x0.f.saved;

import c.c.a.g;

import com.norvero.abstracta.ui.fragments.openImage.saved.SavedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binder, the one that puts a SavedPresenter into SavedFragment's presenter
 * field.
 */
public class SavedPresenterProvider extends g<SavedFragment> {
  @Override
  public List<c.c.a.k.a<SavedFragment>> a() {
    List<c.c.a.k.a<SavedFragment>> presenters = new ArrayList<>(1);
    presenters.add(new SavedPresenterBinder());
    return presenters;
  }

  public class SavedPresenterBinder extends c.c.a.k.a<SavedFragment> {
    public SavedPresenterBinder() {
      super("_presenter", null, SavedPresenter.class);
    }

    @Override
    public void a(SavedFragment target, c.c.a.d presenter) {
      // The cast requires the presenter built for this binder to be a SavedPresenter.
      target.presenter = (SavedPresenter) presenter;
    }

    @Override
    public c.c.a.d b(SavedFragment target) {
      return new SavedPresenter();
    }
  }
}
