/*
 * Supplies Moxy with a new AdjustmentsBottomViewState whenever an AdjustmentsBottomView presenter
 * needs a view state.
 */
package app.adjustments.list;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class AdjustmentsBottomViewStateBinder extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new AdjustmentsBottomViewState();
    }

    public AdjustmentsBottomViewStateBinder()
    {
    }
}
