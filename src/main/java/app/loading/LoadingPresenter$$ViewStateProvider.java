package app.loading;

/**
 * The name Moxy looks up for LoadingPresenter (its view-state provider); the hand-kept LoadingComponentFactory does the work.
 */
public class LoadingPresenter$$ViewStateProvider extends LoadingComponentFactory {
}
