/*
 * An empty view state for the loading presenter, with no commands of its own.
 */
package app.loading;


import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class LoadingPresenterHolder extends MvpViewState<MvpView> implements MvpView {


}
