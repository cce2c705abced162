/*
 * Holds one user's profile fields plus a storage reference derived from the user id at
 * construction. equals, hashCode and toString cover id, name, instagram, bio, following and role
 * but leave out userRef, so two profiles with the same data compare equal regardless of that
 * reference. Name, instagram and bio can be reassigned after construction; the other fields are
 * fixed.
 */
package app.data;

import app.resources.App2;
import app.social.core.di.AppComponent;

import com.google.firebase.storage.StorageReference;

import com.norvero.sixhandssocialnetwork.enums.UserRole;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    /**
     * bio, instagram and userName are mutable yet feed hashCode, so changing one while the profile
     * is a key in a hash-based set or map leaves it unfindable there.
     */
    public String bio;
    /**
     * Stored as passed, without a copy, so later changes to the caller's set show up here and in
     * equals and hashCode.
     */
    public final HashSet<String> following;
    public String instagram;
    public final StorageReference userRef;
    public final UserRole userRole;
    public final String userId;
    public String userName;

    /**
     * Only userName is null-checked; userId and the other arguments may be null. The constructor
     * calls the app component's repository for the user's storage reference, so that component
     * must be available when a profile is built.
     */
    public UserProfile(String str, String str2, String str3, String str4, HashSet<String> hashSet, UserRole userRole2) {
        if (str2 != null) {
            this.userId = str;
            this.userName = str2;
            this.instagram = str3;
            this.bio = str4;
            this.following = hashSet;
            this.userRole = userRole2;
            this.userRef = ((AppComponent) App2.getAppComponent()).repository().getUserReference(this.userId);
            return;
        }
        Intrinsics.throwJavaNpe("userName");
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("User(userId=");
        sb.append(this.userId);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", instagram=");
        sb.append(this.instagram);
        sb.append(", bio=");
        sb.append(this.bio);
        sb.append(", following=");
        sb.append(this.following);
        sb.append(", userRole=");
        sb.append(this.userRole);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        String str = this.userId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.userName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.instagram;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.bio;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        HashSet<String> hashSet = this.following;
        int hashCode5 = (hashCode4 + (hashSet != null ? hashSet.hashCode() : 0)) * 31;
        UserRole userRole2 = this.userRole;
        if (userRole2 != null) {
            i = userRole2.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserProfile) {
                UserProfile userProfile = (UserProfile) obj;
                if (Intrinsics.areEqual(this.userId, userProfile.userId) && Intrinsics.areEqual(this.userName, userProfile.userName) && Intrinsics.areEqual(this.instagram, userProfile.instagram) && Intrinsics.areEqual(this.bio, userProfile.bio) && Intrinsics.areEqual(this.following, userProfile.following) && Intrinsics.areEqual(this.userRole, userProfile.userRole)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
