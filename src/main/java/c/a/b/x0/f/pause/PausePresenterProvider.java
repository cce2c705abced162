/*
 * Connects a PausePresenter to PauseFragment through a single presenter field. That field builds a
 * new PausePresenter on request and writes the presenter it is handed into the fragment's
 * presenter field.
 */
package c.a.b.x0.f.pause;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.pause.PauseFragment;

import java.util.ArrayList;
import java.util.List;

public class PausePresenterProvider extends PresenterBinder<PauseFragment> {
  @Override
  public List<PresenterField<? super PauseFragment>> getPresenterFields() {
    List<PresenterField<? super PauseFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PausePresenterBinder());
    return presenters;
  }

  public class PausePresenterBinder extends PresenterField<PauseFragment> {
    public PausePresenterBinder() {
      // The tag "_presenter" and PausePresenter.class describe which presenter this field holds.
      super("_presenter", null, PausePresenter.class);
    }

    @Override
    public void bind(PauseFragment target, MvpPresenter presenter) {
      // The cast matches providePresenter, which returns a PausePresenter for this field.
      target.presenter = (PausePresenter) presenter;
    }

    @Override
    public MvpPresenter providePresenter(PauseFragment target) {
      return new PausePresenter();
    }
  }
}
