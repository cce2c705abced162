package app.username.create;

import app.social.core.backend.BillingRepository;
import app.social.core.backend.GeneralResultMapper;
import app.billing.model.PaidStatus;
import app.data.UserProfile;

import c.i.c.m.l;

import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import u.c.k;
import u.c.m;

/**
 * Calls the createUser cloud function and emits its parsed result.
 */
public final class CreateUserSingle<T> implements m<PaidStatus> {
    /**
     * Reads the repository and the profile fields only when a() runs, not when the object is
     * built.
     */
    public final CreateUserViewModel viewModel;
    @NotNull public final UserProfile userRef;

    public CreateUserSingle(@NotNull UserProfile user, CreateUserViewModel viewModel, String name) {
        this.userRef = user;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(final k<PaidStatus> emitter) {
        BillingRepository repository = viewModel.repository;
        UserProfile user = this.userRef;
        c.i.c.m.g functions = repository.functions;
        // The callable's name combines repository.functionPrefix with "createUser", so a different
        // prefix targets a different function.
        String functionName = c.b.c.a.a.k(new StringBuilder(), repository.functionPrefix, "createUser");
        l options = new l();
        // The payload has exactly three keys, copied from the profile at call time.
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("userId", user.userId);
        pairs[1] = new Pair<>("userName", user.userName);
        pairs[2] = new Pair<>("instagram", user.instagram);
        Object data = w.e.b.b(pairs);
        Object result = c.i.a.b.d.n.f.g(c.b.c.a.a.w(functions, c.i.c.m.g.g.a)
                .k(task -> c.i.c.m.g.b(functions, functionName, data, options, task))
                .i(new GeneralResultMapper<>(repository)));
        ((SingleCreate.Emitter) emitter).b((PaidStatus) result);
    }
}
