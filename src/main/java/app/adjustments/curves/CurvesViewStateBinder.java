/*
 * Gives Moxy a new CurvesViewState each time it needs the view state for a CurvesView presenter.
 */
package app.adjustments.curves;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.ViewStateProvider;

public class CurvesViewStateBinder extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new CurvesViewState();
    }

    public CurvesViewStateBinder()
    {
    }
}
