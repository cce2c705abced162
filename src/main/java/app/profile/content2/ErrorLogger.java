package app.profile.content2;

public final class ErrorLogger<T> implements u.c.p.c_2 {

  public static final ErrorLogger INSTANCE = new ErrorLogger<>();

  /**
   * Failures are only printed; videoUrl stays null, so the next bind retries the lookup.
   */
  @Override public void b(final Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
