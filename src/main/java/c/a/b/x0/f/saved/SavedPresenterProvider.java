/*
 * Connects a SavedPresenter to SavedFragment through a single presenter field. That field creates
 * a new SavedPresenter on request and writes the presenter it is handed into the fragment's
 * presenter field.
 */
package c.a.b.x0.f.saved;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.openImage.saved.SavedFragment;

import java.util.ArrayList;
import java.util.List;

public class SavedPresenterProvider extends PresenterBinder<SavedFragment> {
  @Override
  public List<PresenterField<? super SavedFragment>> getPresenterFields() {
    List<PresenterField<? super SavedFragment>> presenters = new ArrayList<>(1);
    presenters.add(new SavedPresenterBinder());
    return presenters;
  }

  public class SavedPresenterBinder extends PresenterField<SavedFragment> {
    public SavedPresenterBinder() {
      // The tag "_presenter" and SavedPresenter.class describe which presenter this field holds.
      super("_presenter", null, SavedPresenter.class);
    }

    @Override
    public void bind(SavedFragment target, MvpPresenter presenter) {
      // The cast matches providePresenter, which returns a SavedPresenter for this field.
      target.presenter = (SavedPresenter) presenter;
    }

    @Override
    public MvpPresenter providePresenter(SavedFragment target) {
      return new SavedPresenter();
    }
  }
}
