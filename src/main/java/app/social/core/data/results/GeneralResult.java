package app.social.core.data.results;

import app.billing.model.PaidStatus;

/** A callable's answer: success and, when refused, the reason. */
public class GeneralResult extends PaidStatus {
    public final boolean success;

    public GeneralResult(boolean success, int reasonNumber) {
        super(success, reasonNumber);
        this.success = success;
    }
}
