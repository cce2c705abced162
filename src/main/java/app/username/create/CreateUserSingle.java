/*
 * Blocking body of the createUser Single; Tasks.await is not allowed on the main thread, so it
 * must be subscribed on a background thread. It posts the profile's userId, userName and instagram
 * to the function named by the repository prefix plus createUser. continueWith passes the raw
 * response to GeneralResultMapper, so the awaited task yields a PaidStatus for onSuccess.
 */
package app.username.create;

import app.social.core.backend.BillingRepository;
import app.social.core.backend.GeneralResultMapper;
import app.billing.model.PaidStatus;
import app.data.UserProfile;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;


/**
 * Calls the createUser cloud function and emits its parsed result.
 */
public final class CreateUserSingle<T> implements SingleOnSubscribe<PaidStatus> {
    public final CreateUserViewModel viewModel;
    @NotNull public final UserProfile userRef;

    public CreateUserSingle(@NotNull UserProfile user, CreateUserViewModel viewModel, String name) {
        this.userRef = user;
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(final SingleEmitter<PaidStatus> emitter) throws Exception {
        BillingRepository repository = viewModel.repository;
        // Fields are read from the profile at subscribe time, so edits made to the same object
        // before subscription are included in what is sent.
        UserProfile user = this.userRef;
        FirebaseFunctions functions = repository.functions;
        String functionName = repository.functionPrefix + "createUser";
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("userId", user.userId);
        pairs[1] = new Pair<>("userName", user.userName);
        pairs[2] = new Pair<>("instagram", user.instagram);
        Object data = MapsKt.mapOf(pairs);
        // A failed call or mapping makes Tasks.await throw, so the Single errors instead of
        // calling onSuccess.
        Object result = Tasks.await(functions.getHttpsCallable(functionName).call(data)
                .continueWith(new GeneralResultMapper<>(repository)));
        emitter.onSuccess((PaidStatus) result);
    }
}
