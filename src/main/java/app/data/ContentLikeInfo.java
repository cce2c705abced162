/*
 * Holds the id of liked content; the constructor rejects a null contentId or userId with a
 * NullPointerException naming that argument, and checks contentId first.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class ContentLikeInfo {
    public final String contentId;

    public ContentLikeInfo(String str, String str2, long j) {
        if (str == null) {
            Intrinsics.throwJavaNpe("contentId");
            throw null;
        } else if (str2 != null) {
            this.contentId = str;
        } else {
            Intrinsics.throwJavaNpe("userId");
            throw null;
        }
    }
}
