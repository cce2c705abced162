package app.ui.gallery;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for GalleryFragment, so the returned list always holds
 * exactly one entry.
 */
public class GalleryPresenterProvider extends g<GalleryFragment> {

   public class PresenterBinding extends a {

      public PresenterBinding() {
         super("_presenter", null, GalleryPresenter.class);
      }

      /**
       * Casts without checks, so target must be a GalleryFragment and presenter a
       * GalleryPresenter.
       */
      @Override public void a(Object target, d presenter) {
         ((GalleryFragment) target).presenter = (GalleryPresenter) presenter;
      }

      @Override public d b(Object target) {
         // Builds a new presenter on every call; nothing is cached here.
         return new GalleryPresenter();
      }
   }

   @Override public List<a<GalleryFragment>> a() {
      List<a<GalleryFragment>> presenterBindings = new ArrayList<>(1);
      presenterBindings.add(new PresenterBinding());
      return presenterBindings;
   }
}
