/*
 * A Task continuation that turns a Firebase callable's answer map, with keys success and reason,
 * into a GeneralResult.
 */
package app.social.core.backend;

import app.social.core.data.results.GeneralResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.Map;

/** Reads a callable's answer {success, reason} into a GeneralResult (a PaidStatus: isPaid = success). */
public class GeneralResultMapper<T> implements Continuation<HttpsCallableResult, GeneralResult> {
    public final BillingRepository repository;

    public GeneralResultMapper(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public GeneralResult then(Task<HttpsCallableResult> task) {
        // getResult throws if the call failed, which fails the continuation's task; the data must
        // be a map or the cast throws.
        Map<?, ?> data = (Map<?, ?>) task.getResult().getData();
        Object reason = data.get("reason");
        // Only Boolean true counts as success; a missing or non-numeric reason becomes -1. For
        // example, {success: false, reason: 2} gives (false, 2).
        return new GeneralResult(Boolean.TRUE.equals(data.get("success")), reason instanceof Number ? ((Number) reason).intValue() : -1);
    }
}
