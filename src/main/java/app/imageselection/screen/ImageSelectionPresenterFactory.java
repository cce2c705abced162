/*
 * Supplies a one-element list of bindings for MainScreenFragment. PresenterBinding's b creates a
 * new ImageSelectionPresenter on every call and uses the fragment only for the cast; its a stores
 * the given presenter in the fragment's _presenter field.
 */
package app.imageselection.screen;

import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectionPresenterFactory extends c.c.a.g<MainScreenFragment> {
    public class PresenterBinding extends c.c.a.k.a {
        @Override
        public c.c.a.d b(Object obj) {
            MainScreenFragment fragment = (MainScreenFragment) obj;
            return new ImageSelectionPresenter();
        }

        public PresenterBinding() {
            super("_presenter", null, ImageSelectionPresenter.class);
        }

        @Override
        public void a(Object obj, c.c.a.d presenter) {
            ((MainScreenFragment) obj)._presenter = (ImageSelectionPresenter) presenter;
        }
    }

    @Override
    public List<c.c.a.k.a<MainScreenFragment>> a() {
        // Capacity 1 matches the single binding added.
        ArrayList<c.c.a.k.a<MainScreenFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
