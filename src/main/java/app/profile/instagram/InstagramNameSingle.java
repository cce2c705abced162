package app.profile.instagram;

import app.social.core.backend.BillingRepository;
import app.social.core.backend.InstagramResultMapper;
import app.billing.model.PaidStatus;

import c.i.c.m.l;

import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import u.c.k;
import u.c.m;

/**
 * Calls the changeInstagramName cloud function and emits its parsed result.
 */
public final class InstagramNameSingle<T> implements m<PaidStatus> {
    /**
     * Reads the repository when a() runs, not when the object is built.
     */
    public final InstagramViewModel viewModel;
    @NotNull public final String instagramName;

    public InstagramNameSingle(InstagramViewModel viewModel, @NotNull String instagramName) {
        this.viewModel = viewModel;
        this.instagramName = instagramName;
    }

    @Override
    public final void a(final k<PaidStatus> emitter) {
        BillingRepository repository = viewModel.repository;
        String instagramName = this.instagramName;
        c.i.c.m.g functions = repository.functions;
        // The name is repository.functionPrefix followed by "changeInstagramName".
        String functionName = c.b.c.a.a.k(new StringBuilder(), repository.functionPrefix, "changeInstagramName");
        l options = new l();
        // The payload has a single key, "instagramName".
        Object data = w.e.b.b(new Pair<>("instagramName", instagramName));
        // Parses with InstagramResultMapper, not the GeneralResultMapper used for createUser. The
        // cast below relies on it yielding a PaidStatus.
        Object result = c.i.a.b.d.n.f.g(c.b.c.a.a.w(functions, c.i.c.m.g.g.a)
                .k(task -> c.i.c.m.g.b(functions, functionName, data, options, task))
                .i(new InstagramResultMapper<>(repository)));
        ((SingleCreate.Emitter) emitter).b((PaidStatus) result);
    }
}
