package app.social.core.data;

import app.social.core.backend.BillingRepository;
import app.social.core.backend.GeneralResultMapper;

/** Reads the answer of the unfollow callable. */
public final class UnfollowContinuation extends GeneralResultMapper<Object> {
    public UnfollowContinuation(BillingRepository functions) {
        super(functions);
    }
}
