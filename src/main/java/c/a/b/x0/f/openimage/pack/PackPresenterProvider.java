/*
 * Connects a PackPresenter to PackFragment through a single presenter field. That field creates a
 * new PackPresenter on request and stores the presenter it is handed into the fragment's presenter
 * field.
 */
package c.a.b.x0.f.openimage.pack;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.openImage.pack.PackFragment;

import java.util.ArrayList;
import java.util.List;

public class PackPresenterProvider extends PresenterBinder<PackFragment> {

  @Override
  public List<PresenterField<? super PackFragment>> getPresenterFields() {
    List<PresenterField<? super PackFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PackPresenterBinder());
    return presenters;
  }

  public class PackPresenterBinder extends PresenterField<PackFragment> {
    public PackPresenterBinder() {
      // The tag "_presenter" and PackPresenter.class describe which presenter this field holds.
      super("_presenter", null, PackPresenter.class);
    }

    @Override
    public void bind(PackFragment target, MvpPresenter presenter) {
      // The cast matches providePresenter, which creates a PackPresenter for this field.
      target.presenter = (PackPresenter) presenter;
    }

    @Override
    public MvpPresenter providePresenter(PackFragment target) {
      return new PackPresenter();
    }
  }
}
