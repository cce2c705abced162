/*
 * Pairs a paid flag with a Reason looked up from a numeric code.
 */
package app.billing.model;

import com.norvero.sixhandssocialnetwork.enums.Reason;

public class PaidStatus {

    public final boolean isPaid;

    public final Reason reason;

    /**
     * Scans Reason.values() in declaration order and keeps the first entry whose code equals
     * reasonNumber; a number that no entry matches yields Reason.UNKNOWN.
     */
    public PaidStatus(boolean isPaid, int reasonNumber) {
        Reason reason;
        this.isPaid = isPaid;
        Reason[] values = Reason.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                reason = Reason.UNKNOWN;
                break;
            }
            reason = values[i];
            if (reason.code == reasonNumber) {
                break;
            } else {
                i++;
            }
        }
        this.reason = reason;
    }
}
