/*
 * Binds a GalleryPresenter into GalleryFragment's presenter field for Moxy. The single binding's
 * providePresenter creates the presenter, and bind assigns it to the fragment.
 */
package app.ui.gallery;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

public class GalleryPresenterProvider extends PresenterBinder<GalleryFragment> {

   public class PresenterBinding extends PresenterField<GalleryFragment> {

      public PresenterBinding() {
         // Registers the tag "_presenter" and the presenter class, and gives no presenter id.
         super("_presenter", null, GalleryPresenter.class);
      }

      @Override public void bind(GalleryFragment target, MvpPresenter presenter) {
         ((GalleryFragment) target).presenter = (GalleryPresenter) presenter;
      }

      /**
       * Builds a fresh presenter with no arguments; the presenter fetches its repository and
       * context itself.
       */
      @Override public MvpPresenter providePresenter(GalleryFragment target) {
         return new GalleryPresenter();
      }
   }

   @Override public List<PresenterField<? super GalleryFragment>> getPresenterFields() {
      List<PresenterField<? super GalleryFragment>> presenterBindings = new ArrayList<>(1);
      presenterBindings.add(new PresenterBinding());
      return presenterBindings;
   }
}
