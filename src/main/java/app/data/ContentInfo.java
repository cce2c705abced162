/*
 * Holds a content id; the constructor throws a NullPointerException naming contentId when given
 * null.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class ContentInfo {
    public final String contentId;

    public ContentInfo(String str, long j) {
        if (str != null) {
            this.contentId = str;
        } else {
            Intrinsics.throwJavaNpe("contentId");
            throw null;
        }
    }
}
