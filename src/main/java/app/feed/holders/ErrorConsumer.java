package app.feed.holders;

/**
 * Shared stateless handler. A failed url resolution is printed, and playback never starts.
 */
public final class ErrorConsumer<T> implements u.c.p.c_2 {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void b(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
