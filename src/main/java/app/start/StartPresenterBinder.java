/*
 * Lets Moxy create a StartPresenter for a StartFragment and store it in the fragment's presenter
 * field, through a single binding registered under the tag "_presenter".
 */
package app.start;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.start.StartFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class StartPresenterBinder extends PresenterBinder<StartFragment> {
  @Override
  public List<PresenterField<? super StartFragment>> getPresenterFields() {
    final List<PresenterField<? super StartFragment>> binders = new ArrayList<PresenterField<? super StartFragment>>(1);
    binders.add(new StartPresenterBinding());
    return binders;
  }

  /**
   * A raw PresenterField, so bind and providePresenter take Object and bind casts the target to
   * StartFragment.
   */
  public class StartPresenterBinding extends PresenterField {
    public StartPresenterBinding() {
      super("_presenter", null, StartPresenter.class);
    }

    @Override
    public void bind(final Object target, final MvpPresenter presenter) {
      ((StartFragment) target).presenter = (StartPresenter) presenter;
    }

    @Override
    public MvpPresenter providePresenter(final Object target) {
      // Builds a fresh presenter with no arguments each time it is asked.
      return new StartPresenter();
    }
  }
}
