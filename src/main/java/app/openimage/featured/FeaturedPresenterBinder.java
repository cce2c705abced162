package app.openimage.featured;

import c.c.a.g;

import com.norvero.abstracta.ui.fragments.openImage.featured.FeaturedFragment;

import java.util.ArrayList;
import java.util.List;

public class FeaturedPresenterBinder extends g<FeaturedFragment> {

    @Override
    public List<c.c.a.k.a<FeaturedFragment>> a() {
        ArrayList<c.c.a.k.a<FeaturedFragment>> list = new ArrayList<>(1);
        // The one binding is tagged "_presenter". b creates a new FeaturedPresenter for each view,
        // and a writes it into that fragment's presenter field.
        list.add(new c.c.a.k.a("_presenter", null, FeaturedPresenter.class) {
            @Override
            public c.c.a.d b(Object view) {
                FeaturedFragment featuredFragment = (FeaturedFragment) view;
                return new FeaturedPresenter();
            }


            @Override
            public void a(Object view, c.c.a.d presenter) {
                ((FeaturedFragment) view).presenter = (FeaturedPresenter) presenter;
            }
        });
        return list;
    }
}
