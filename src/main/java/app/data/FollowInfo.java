/*
 * Value object for one follow: who followed whom, and when. Both user ids must be non-null, and
 * equals, hashCode and toString all use the same three fields, so two records are equal only when
 * both ids and the time match.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class FollowInfo {
    public final String subFromUserId;
    public final String subToUserId;
    public final long time;

    /**
     * Throws a NullPointerException naming the first null id, checking subFromUserId before
     * subToUserId.
     */
    public FollowInfo(String str, String str2, long j) {
        if (str == null) {
            Intrinsics.throwJavaNpe("subFromUserId");
            throw null;
        } else if (str2 != null) {
            this.subFromUserId = str;
            this.subToUserId = str2;
            this.time = j;
        } else {
            Intrinsics.throwJavaNpe("subToUserId");
            throw null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FollowInfo(subFromUserId=");
        sb.append(this.subFromUserId);
        sb.append(", subToUserId=");
        sb.append(this.subToUserId);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        String str = this.subFromUserId;
        int hashCode2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str3 = this.subToUserId;
        if (str3 != null) {
            hashCode2 = str3.hashCode();
        }
        int i = (hashCode + hashCode2) * 31;
        long j = this.time;
        // Folds the 64-bit time into an int by XOR of its two halves; with ids "a" (hash 97) and
        // "b" (hash 98) and time 5, the result is (97*31+98)*31+5 = 96260.
        return i + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FollowInfo) {
                FollowInfo followInfo = (FollowInfo) obj;
                if (Intrinsics.areEqual(this.subFromUserId, followInfo.subFromUserId) && Intrinsics.areEqual(this.subToUserId, followInfo.subToUserId)) {
                    if (this.time == followInfo.time) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
