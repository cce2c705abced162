/*
 * Supplies the body of the bio-saving Completable: it names the callable function by appending
 * changeBio to the repository prefix, sends a one-entry map keyed "bio", blocks until the call
 * ends, then completes. Because it blocks, BioViewModel subscribes it on the I/O scheduler.
 */
package app.profile.bio;

import app.social.core.backend.BillingRepository;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ChangeBioCompletable implements io.reactivex.CompletableOnSubscribe {

    public final BioViewModel viewModel;
    @NotNull
    public final String bio;

    public ChangeBioCompletable(BioViewModel viewModel, @NotNull String bio) {
        this.viewModel = viewModel;
        this.bio = bio;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        BillingRepository repository = viewModel.repository;
        String bio = this.bio;
        FirebaseFunctions functions = repository.functions;
        String functionName = repository.functionPrefix + "changeBio";
        Object data = kotlin.collections.MapsKt.mapOf(new Pair<>("bio", bio));
        // A failed call makes Tasks.await throw an ExecutionException, which Completable.create
        // routes to the error consumer instead of onComplete; the function's response is
        // discarded.
        Tasks.await(functions.getHttpsCallable(functionName).call(data));
        emitter.onComplete();
    }
}
