package app.ui.openimage;

import com.norvero.abstracta.ui.fragments.openImage.OpenImageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one provider, which stores the presenter on the fragment's presenter field under the
 * tag "_presenter".
 */
public class OpenImagePresenterBinder extends c.c.a.g<OpenImageFragment> {

    public class PresenterProvider extends c.c.a.k.a {
        public PresenterProvider() {
            super("_presenter", null, OpenImagePresenter.class);
        }

        @Override
        public void a(Object obj, c.c.a.d presenter) {
            ((OpenImageFragment) obj).presenter = (OpenImagePresenter) presenter;
        }

        @Override
        public c.c.a.d b(Object obj) {
            // Each call builds a new presenter; none is reused here.
            return new OpenImagePresenter();
        }
    }

    @Override
    public List<c.c.a.k.a<OpenImageFragment>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterProvider());
        return arrayList;
    }
}
