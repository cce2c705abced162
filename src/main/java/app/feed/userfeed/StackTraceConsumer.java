/*
 * Shared, stateless error consumer that prints any Throwable's stack trace and otherwise ignores
 * it.
 */
package app.feed.userfeed;

import io.reactivex.functions.Consumer;

public final class StackTraceConsumer<T> implements Consumer<Throwable> {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
