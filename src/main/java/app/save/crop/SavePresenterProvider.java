package app.save.crop;

import c.c.a.j;
import c.c.a.l.a;

@SuppressWarnings("all")
public class SavePresenterProvider extends j {
  /**
   * Returns a fresh SaveViewState on every call, never a shared instance.
   */
  @Override
  public a<? extends c.c.a.f> a() {
    return new SaveViewState();
  }
}
