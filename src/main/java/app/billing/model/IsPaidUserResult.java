/*
 * Immutable value holding whether a user is paid, a single flag and a SKU id, with equality, hash
 * and text form all built from these three fields.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class IsPaidUserResult {
    public final boolean single;
    public final String skuId;

    public final boolean isPaid;

    public IsPaidUserResult(boolean isPaid, boolean single, String skuId) {
        super();
        this.isPaid = isPaid;
        this.single = single;
        this.skuId = skuId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IsPaidUserResult) {
                IsPaidUserResult other;
                other = (IsPaidUserResult) obj;
                // skuId is compared with a null-safe equality, so two results with null skuId and
                // matching flags are equal.
                if (this.isPaid == other.isPaid && this.single == other.single && Intrinsics.areEqual(this.skuId, other.skuId)) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as (31*isPaid + single)*31 + skuId hash, with booleans as 1 or 0 and
        // a null skuId as 0: isPaid true, single false, skuId null gives (31+0)*31+0 = 961.
        int result = 31 * (this.isPaid ? 1 : 0);
        int hManager = result + (this.single ? 1 : 0);
        final String skuId = this.skuId;
        return hManager * 31 + (skuId != null ? skuId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IsPaidUserResult(isPaid=");
        sb.append(this.isPaid);
        sb.append(", single=");
        sb.append(this.single);
        sb.append(", skuId=");
        sb.append(this.skuId);
        sb.append(")");
        return sb.toString();
    }
}
