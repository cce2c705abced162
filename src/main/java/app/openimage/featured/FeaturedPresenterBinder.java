/*
 * Moxy binder for FeaturedFragment. It declares one presenter field tagged _presenter, creates a
 * new FeaturedPresenter when Moxy asks for one and stores it in the fragment's presenter field.
 */
package app.openimage.featured;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.openImage.featured.FeaturedFragment;

import java.util.ArrayList;
import java.util.List;

public class FeaturedPresenterBinder extends PresenterBinder<FeaturedFragment> {

    @Override
    public List<PresenterField<? super FeaturedFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super FeaturedFragment>> list = new ArrayList<>(1);
        list.add(new PresenterField<FeaturedFragment>("_presenter", null, FeaturedPresenter.class) {
            @Override
            public MvpPresenter providePresenter(FeaturedFragment view) {
                FeaturedFragment featuredFragment = (FeaturedFragment) view;
                // The manager, type and navigation fields stay unset here and must be filled
                // before applyTextureState.
                return new FeaturedPresenter();
            }


            @Override
            public void bind(FeaturedFragment view, MvpPresenter presenter) {
                view.presenter = (FeaturedPresenter) presenter;
            }
        });
        return list;
    }
}
