package app.start;

import c.c.a.j;
import c.c.a.l.a;

@SuppressWarnings("all")
public class StartPresenterProvider extends j {
  /**
   * Returns a fresh StartViewState on every call, never a shared instance.
   */
  @Override
  public a<? extends c.c.a.f> a() {
    return new StartViewState();
  }
}
