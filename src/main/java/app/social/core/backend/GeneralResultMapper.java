package app.social.core.backend;

import app.billing.model.PaidStatus;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.Map;

/** Reads a callable's answer {success, reason} into a PaidStatus (isPaid = success). */
public final class GeneralResultMapper<T> implements Continuation<HttpsCallableResult, PaidStatus> {
    public final BillingRepository repository;

    public GeneralResultMapper(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public PaidStatus then(Task<HttpsCallableResult> task) {
        Map<?, ?> data = (Map<?, ?>) task.getResult().getData();
        Object reason = data.get("reason");
        return new PaidStatus(Boolean.TRUE.equals(data.get("success")), reason instanceof Number ? ((Number) reason).intValue() : -1);
    }
}
