package app.social.core.data;

import app.social.core.backend.BillingRepository;
import app.social.core.backend.GeneralResultMapper;

/** Reads the answer of the follow callable. */
public final class FollowContinuation extends GeneralResultMapper<Object> {
    public FollowContinuation(BillingRepository functions) {
        super(functions);
    }
}
