package app.adjustments.list;

import c.c.a.d;
import c.c.a.g;
import c.c.a.k.a;

import com.norvero.abstracta.ui.fragments.edit.adjustments.bottom.AdjustmentsBottomFragment;
import com.norvero.abstracta.ui.fragments.edit.adjustments.bottom.AdjustmentsBottomPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding, for AdjustmentsBottomFragment.
 */
public class AdjustmentsBottomPresenterBinder extends g<AdjustmentsBottomFragment>
{
    public AdjustmentsBottomPresenterBinder()
    {
    }

    @Override
    public List<a<AdjustmentsBottomFragment>> a()
    {
        ArrayList<a<AdjustmentsBottomFragment>> adjustmentsbottompresenterbinding = new ArrayList<>(1);
        adjustmentsbottompresenterbinding.add(new AdjustmentsBottomPresenterBinding());
        return adjustmentsbottompresenterbinding;
    }

    // Inner class
    public class AdjustmentsBottomPresenterBinding extends a
    {
        /**
         * Stores the presenter in the fragment's field. d must be an AdjustmentsBottomPresenter or
         * the cast throws ClassCastException.
         */
        @Override
        public void a(Object obj, d d)
        {
            ((AdjustmentsBottomFragment) obj).presenter = (AdjustmentsBottomPresenter) d;
        }

        /**
         * Always returns a new AdjustmentsBottomPresenter.
         */
        @Override
        public d b(Object obj)
        {
            AdjustmentsBottomFragment adjustmentsbottomfragment = (AdjustmentsBottomFragment) obj;

            AdjustmentsBottomPresenter adjustmentsbottompresenter = new AdjustmentsBottomPresenter();
            return adjustmentsbottompresenter;
        }


        public AdjustmentsBottomPresenterBinding()
        {
            // The "_presenter" tag and the presenter class passed here identify this binding.
            super("_presenter", null, AdjustmentsBottomPresenter.class);
        }
    }

}
