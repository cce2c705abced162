/*
 * Tells Moxy how to supply an AdjustmentsBottomFragment with its AdjustmentsBottomPresenter.
 * getPresenterFields returns a single field binding. Moxy asks that binding to create the
 * presenter through providePresenter, then passes the result to bind, which stores it in the
 * fragment's presenter field.
 */
package app.adjustments.list;


import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import com.norvero.abstracta.ui.fragments.edit.adjustments.bottom.AdjustmentsBottomFragment;
import com.norvero.abstracta.ui.fragments.edit.adjustments.bottom.AdjustmentsBottomPresenter;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentsBottomPresenterBinder extends PresenterBinder<AdjustmentsBottomFragment>
{
    public AdjustmentsBottomPresenterBinder()
    {
    }

    @Override
    public List<PresenterField<? super AdjustmentsBottomFragment>> getPresenterFields()
    {
        ArrayList<PresenterField<? super AdjustmentsBottomFragment>> adjustmentsbottompresenterbinding = new ArrayList<>(1);
        adjustmentsbottompresenterbinding.add(new AdjustmentsBottomPresenterBinding());
        return adjustmentsbottompresenterbinding;
    }

    // Inner class
    public class AdjustmentsBottomPresenterBinding extends PresenterField
    {
        /**
         * The cast must match the class given to the constructor below, or bind throws a
         * ClassCastException.
         */
        @Override
        public void bind(Object obj, MvpPresenter d)
        {
            ((AdjustmentsBottomFragment) obj).presenter = (AdjustmentsBottomPresenter) d;
        }

        @Override
        public MvpPresenter providePresenter(Object obj)
        {
            AdjustmentsBottomFragment adjustmentsbottomfragment = (AdjustmentsBottomFragment) obj;

            AdjustmentsBottomPresenter adjustmentsbottompresenter = new AdjustmentsBottomPresenter();
            return adjustmentsbottompresenter;
        }


        public AdjustmentsBottomPresenterBinding()
        {
            // Registers the field under the tag "_presenter" with a null id.
            super("_presenter", null, AdjustmentsBottomPresenter.class);
        }
    }

}
