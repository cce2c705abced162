/*
 * Shared RxJava error consumer that prints each received throwable's stack trace.
 */
package app.profile.content2;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer<Object> {

  public static final ErrorLogger INSTANCE = new ErrorLogger<>();

  @Override public void accept(final Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
