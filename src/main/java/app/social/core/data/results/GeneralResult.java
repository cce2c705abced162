package app.social.core.data.results;

import app.billing.model.PaidStatus;

/** A callable's answer: success (isPaid) and, when refused, the reason. */
public class GeneralResult extends PaidStatus {
    public GeneralResult(boolean success, int reasonNumber) {
        super(success, reasonNumber);
    }
}
