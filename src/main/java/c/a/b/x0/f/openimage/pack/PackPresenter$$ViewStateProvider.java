package c.a.b.x0.f.openimage.pack;

/**
 * The name Moxy looks up for PackPresenter (its view-state provider); the hand-kept PackPresenterFactory does the work.
 */
public class PackPresenter$$ViewStateProvider extends PackPresenterFactory {
}
