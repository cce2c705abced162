/*
 * Runs the blocking body of the Instagram name Single on whatever thread subscribes it;
 * InstagramViewModel picks the I/O scheduler. The function name is the repository prefix plus a
 * fixed suffix, and the payload is a one-entry map keyed "instagramName". continueWith hands the
 * raw response to InstagramResultMapper, so the awaited task already yields a PaidStatus.
 */
package app.profile.instagram;

import app.social.core.backend.BillingRepository;
import app.social.core.backend.InstagramResultMapper;
import app.billing.model.PaidStatus;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Calls the changeInstagramName cloud function and emits its parsed result.
 */
public final class InstagramNameSingle<T> implements SingleOnSubscribe<PaidStatus> {
    public final InstagramViewModel viewModel;
    @NotNull public final String instagramName;

    public InstagramNameSingle(InstagramViewModel viewModel, @NotNull String instagramName) {
        this.viewModel = viewModel;
        this.instagramName = instagramName;
    }

    @Override
    public final void subscribe(final SingleEmitter<PaidStatus> emitter) throws Exception {
        BillingRepository repository = viewModel.repository;
        String instagramName = this.instagramName;
        FirebaseFunctions functions = repository.functions;
        String functionName = repository.functionPrefix + "changeInstagramName";
        Object data = kotlin.collections.MapsKt.mapOf(new Pair<>("instagramName", instagramName));
        // If the call or the mapper fails, Tasks.await throws, onSuccess is skipped and the Single
        // errors into InstagramErrorHandler.
        Object result = Tasks.await(functions.getHttpsCallable(functionName).call(data)
                .continueWith(new InstagramResultMapper<>(repository)));
        emitter.onSuccess((PaidStatus) result);
    }
}
