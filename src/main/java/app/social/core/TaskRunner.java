/*
 * Checks connectivity and delays retries on the main looper. schedule wraps a task in a Runnable,
 * stores it in a map keyed by the task and posts it RETRY_DELAY_MS later. When the Runnable runs
 * it first removes its own entry, and cancel removes and unposts it. The map has no locks, so
 * schedule and cancel belong on the main thread, where the Runnables also run.
 */
package app.social.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs retries of failed network work on the main thread after a delay; a retry can be cancelled. */
public final class TaskRunner {
    /**
     * 5000 ms: five seconds pass between scheduling and the retry.
     */
    public static final long RETRY_DELAY_MS = 5000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Function0<Unit>, Runnable> scheduled = new HashMap<>();

    public TaskRunner(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If getSystemService yields null, the device counts as offline, just as when there is no
        // active network.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public void schedule(final Function0<Unit> task) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Removed before invoke, so a task that schedules itself again from inside invoke
                // keeps its new entry.
                scheduled.remove(task);
                task.invoke();
            }
        };
        // Scheduling the same task twice overwrites its entry, so cancel then unposts only the
        // second Runnable and the first still runs.
        scheduled.put(task, runnable);
        handler.postDelayed(runnable, RETRY_DELAY_MS);
    }

    public void cancel(Function0<Unit> task) {
        Runnable runnable = scheduled.remove(task);
        // The result is null when the task was never scheduled or has already run; cancel then
        // does nothing.
        if (runnable != null) handler.removeCallbacks(runnable);
    }
}
