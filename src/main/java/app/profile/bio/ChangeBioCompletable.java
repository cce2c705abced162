package app.profile.bio;

import app.social.core.backend.BillingRepository;

import c.i.c.m.l;

import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Calls the changeBio cloud function with a single "bio" key.
 */
public final class ChangeBioCompletable implements u.c.d {

    public final BioViewModel viewModel;
    @NotNull
    public final String bio;

    public ChangeBioCompletable(BioViewModel viewModel, @NotNull String bio) {
        this.viewModel = viewModel;
        this.bio = bio;
    }

    @Override
    public final void a(u.c.b emitter) {
        BillingRepository repository = viewModel.repository;
        String bio = this.bio;
        c.i.c.m.g functions = repository.functions;
        // The name is repository.functionPrefix followed by "changeBio".
        String functionName = c.b.c.a.a.k(new StringBuilder(), repository.functionPrefix, "changeBio");
        l options = new l();
        Object data = w.e.b.b(new Pair<>("bio", bio));
        // Nothing from the call's result reaches the emitter; completion is signalled as soon as
        // this expression returns.
        c.i.a.b.d.n.f.g(c.b.c.a.a.w(functions, c.i.c.m.g.g.a)
                .k(task -> c.i.c.m.g.b(functions, functionName, data, options, task)));
        ((CompletableCreate.Emitter) emitter).a();
    }
}
