package app.edit.colors;

/**
 * The name Moxy looks up for ColorsPresenter (its view-state provider); the hand-kept ColorsModule does the work.
 */
public class ColorsPresenter$$ViewStateProvider extends ColorsModule {
}
