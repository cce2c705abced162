package app.social.core.data;

import app.social.core.backend.BillingRepository;
import app.social.core.backend.GeneralResultMapper;

/** Reads the answer of the deleteContent callable. */
public final class DeleteContentContinuation extends GeneralResultMapper<Object> {
    public DeleteContentContinuation(BillingRepository functions) {
        super(functions);
    }
}
