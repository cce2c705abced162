package c.a.b.x0.f.openimage.pack;

import c.c.a.g;

import com.norvero.abstracta.ui.fragments.openImage.pack.PackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binder, the one that puts a PackPresenter into PackFragment's presenter
 * field.
 */
public class PackPresenterProvider extends g<PackFragment> {

  @Override
  public List<c.c.a.k.a<PackFragment>> a() {
    List<c.c.a.k.a<PackFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PackPresenterBinder());
    return presenters;
  }

  public class PackPresenterBinder extends c.c.a.k.a<PackFragment> {
    public PackPresenterBinder() {
      super("_presenter", null, PackPresenter.class);
    }

    @Override
    public void a(PackFragment target, c.c.a.d presenter) {
      // The cast requires the presenter built for this binder to be a PackPresenter.
      target.presenter = (PackPresenter) presenter;
    }

    @Override
    public c.c.a.d b(PackFragment target) {
      return new PackPresenter();
    }
  }
}
