/*
 * Logs the stack trace of any failed URL lookup; nothing is retried.
 */
package app.feed.holders;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
