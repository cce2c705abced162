/*
 * Supplies Moxy with a new GalleryViewState each time the gallery presenter's view state is
 * requested.
 */
package app.ui.gallery;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GalleryPresenterFactory extends ViewStateProvider {

   @Override public MvpViewState<? extends MvpView> getViewState() {
      return new GalleryViewState();
   }
}
