package app.adjustments.curves;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.abstracta.ui.fragments.edit.adjustments.curvesCenterPanel.CurvesCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding, for CurvesCenterFragment.
 */
public class CurvesPresenterBinder extends g<CurvesCenterFragment>
{

    @Override
    public List<a<CurvesCenterFragment>> a()
    {
        ArrayList<a<CurvesCenterFragment>> list = new ArrayList<>(1);
        list.add(new CurvesPresenterBinding());
        return list;
    }

    public CurvesPresenterBinder()
    {
    }


    // Inner class
    public class CurvesPresenterBinding extends a
    {

        /**
         * d must be a CurvesPresenter or the cast throws ClassCastException.
         */
        @Override
        public void a(Object obj, d d)
        {
            ((CurvesCenterFragment)obj).presenter = (CurvesPresenter)d;
        }

        /**
         * Always returns a new CurvesPresenter.
         */
        @Override
        public d b(Object obj)
        {
            CurvesCenterFragment curvescenterfragment = (CurvesCenterFragment)obj;
            CurvesPresenter curvespresenter = new CurvesPresenter();
            return curvespresenter;
        }

        public CurvesPresenterBinding()
        {
            // Identified by the "_presenter" tag and the CurvesPresenter class.
            super("_presenter", null, CurvesPresenter.class);
        }
    }

}
