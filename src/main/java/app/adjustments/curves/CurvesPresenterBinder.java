/*
 * Tells Moxy how to give a CurvesCenterFragment its CurvesPresenter. getPresenterFields hands back
 * one field binding: its providePresenter builds a new presenter, and its bind stores that
 * presenter in the fragment's presenter field.
 */
package app.adjustments.curves;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.edit.adjustments.curvesCenterPanel.CurvesCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class CurvesPresenterBinder extends PresenterBinder<CurvesCenterFragment>
{

    @Override
    public List<PresenterField<? super CurvesCenterFragment>> getPresenterFields()
    {
        // Capacity 1 matches the single presenter field bound here.
        ArrayList<PresenterField<? super CurvesCenterFragment>> list = new ArrayList<>(1);
        list.add(new CurvesPresenterBinding());
        return list;
    }

    public CurvesPresenterBinder()
    {
    }


    // Inner class
    public class CurvesPresenterBinding extends PresenterField
    {

        @Override
        public void bind(Object obj, MvpPresenter d)
        {
            ((CurvesCenterFragment)obj).presenter = (CurvesPresenter)d;
        }

        @Override
        public MvpPresenter providePresenter(Object obj)
        {
            CurvesCenterFragment curvescenterfragment = (CurvesCenterFragment)obj;
            CurvesPresenter curvespresenter = new CurvesPresenter();
            return curvespresenter;
        }

        public CurvesPresenterBinding()
        {
            // Tag "_presenter" with a null id; the class given here must match the type that bind
            // casts to.
            super("_presenter", null, CurvesPresenter.class);
        }
    }

}
