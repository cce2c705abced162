/*
 * Lets Moxy create a SavePresenter for a SaveFragment and put it into the fragment's presenter
 * field. It does this through one binding registered under the tag "_presenter".
 */
package app.save.crop;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.save.SaveFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class SavePresenterBinder extends PresenterBinder<SaveFragment> {
  @Override
  public List<PresenterField<? super SaveFragment>> getPresenterFields() {
    final List<PresenterField<? super SaveFragment>> binders = new ArrayList<PresenterField<? super SaveFragment>>(1);
    binders.add(new SavePresenterBinding());
    return binders;
  }

  public class SavePresenterBinding extends PresenterField<SaveFragment> {
    public SavePresenterBinding() {
      // The typed PresenterField lets bind and providePresenter take a SaveFragment directly.
      super("_presenter", null, SavePresenter.class);
    }

    @Override
    public void bind(final SaveFragment target, final MvpPresenter presenter) {
      ((SaveFragment) target).presenter = (SavePresenter) presenter;
    }

    @Override
    public MvpPresenter providePresenter(final SaveFragment target) {
      // Builds a fresh presenter with no arguments each time it is asked.
      return new SavePresenter();
    }
  }
}
