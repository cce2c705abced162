package com.norvero.sixhandssocialnetwork.appdata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.PlayPurchase;
import app.billing.PurchaseDetails;
import app.data.UserProfile;
import app.resources.Resource;
import app.social.core.di.AppComponent;

import com.android.billingclient.api.Purchase;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException;
import com.norvero.sixhandssocialnetwork.exceptions.UserSignOutException;
import com.norvero.sixhandssocialnetwork.models.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The social network's shared state: the signed-in user (userLiveData: LOADING while resolved,
 * SUCCESS with the profile, SUCCESS without one for an account that has no username yet, ERROR
 * when nobody is signed in), the followed user ids (followedUserIds), the paid status from the
 * Play purchases, the feeds (contentHelper) and the apps posts are made with.
 */
public final class AppData {
    private final AppComponent component;

    public final MutableLiveData<Resource<UserProfile>> userLiveData = new MutableLiveData<>();
    /** The signed-in user's data, or null. */
    public UserData currentUser;
    public final MutableLiveData<UserData> userDataLiveData = new MutableLiveData<>();
    /** Ids of the users the signed-in user follows; SUCCESS without data when signed out. */
    public final MediatorLiveData<Resource<HashSet<String>>> followedUserIds = new MediatorLiveData<>();
    /** Whether the user has paid, from the Play purchases: LOADING until they are known. */
    public final MediatorLiveData<Resource<Boolean>> paidStatus = new MediatorLiveData<>();
    /** Whether the social home's bottom tab bar is shown. */
    public final MutableLiveData<Boolean> tabBarShown = new MutableLiveData<>(true);
    /** Whether the feeds show their controls; a tap on a post toggles it. */
    public final MutableLiveData<Boolean> controlsShown = new MutableLiveData<>(true);
    /** Set when the feed pages change, so the feed lists refresh their visible items. */
    public final MutableLiveData<Boolean> pendingRefresh = new MutableLiveData<>(false);
    /** Work waiting for a sign-in to finish. */
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public final MutableLiveData<Resource<List<App>>> appsInfo = new MutableLiveData<>();
    public final ContentHelper contentHelper;

    /** The last purchase flow started from the onboarding shop. */
    public final MutableLiveData<Resource<Boolean>> purchaseResult = new MutableLiveData<>();
    public String purchasedSku;
    public boolean purchaseInProgress;

    public AppData(AppComponent component) {
        this.component = component;
        contentHelper = new ContentHelper(component, this);
        userLiveData.setValue(new Resource<>(Status.LOADING, null, null));
        followedUserIds.setValue(new Resource<>(Status.LOADING, null, null));
        paidStatus.setValue(new Resource<>(Status.LOADING, null, null));
        final BillingHelper billingHelper = component.billingHelper();
        paidStatus.addSource(billingHelper.purchasesLiveData, purchases -> {
            boolean paid = false;
            for (PurchaseDetails purchase : purchases) {
                // A pending purchase (not paid yet) gives nothing until it completes.
                if (purchase instanceof PlayPurchase && ((PlayPurchase) purchase).purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
                paid |= billingHelper.subsSkus.contains(purchase.getSku()) || billingHelper.inAppSkus.contains(purchase.getSku());
            }
            paidStatus.setValue(new Resource<>(Status.SUCCESS, paid, null));
        });
        loadApps();
    }

    public LiveData<Resource<Boolean>> getPaidStatus() {
        return paidStatus;
    }

    public LiveData<Resource<HashSet<String>>> getFollowedUserIds() {
        return followedUserIds;
    }

    public ContentHelper getContentHelper() {
        return contentHelper;
    }

    private void loadApps() {
        component.repository().firestore.collection(component.repository().appsCollection).get()
                .addOnSuccessListener(snapshot -> {
                    List<App> apps = new ArrayList<>();
                    for (DocumentSnapshot d : snapshot.getDocuments()) {
                        apps.add(new App(d.getString("name"), d.getString("packageId"), d.getString("iconUrl"), d.getString("storeUrl")));
                    }
                    appsInfo.setValue(new Resource<>(Status.SUCCESS, apps, null));
                })
                .addOnFailureListener(e -> appsInfo.setValue(new Resource<>(Status.ERROR, null, e)));
    }

    /** Picks up the account that is still signed in, if any, and loads its profile. */
    public void trySilentAuth() {
        FirebaseUser user = component.authManager().firebaseAuth.getCurrentUser();
        if (user == null) {
            setSignedOut(new UserNotSignInException());
        } else {
            loadUser(user.getUid());
        }
    }

    /** Loads the profile of a signed-in account: the active user, or none (registration to finish). */
    public void loadUser(final String uid) {
        userLiveData.setValue(new Resource<>(Status.LOADING, null, null));
        Single.fromCallable(() -> {
                    UserProfile profile = component.repository().user(uid);
                    return profile != null ? new Resource<>(Status.SUCCESS, profile, null) : new Resource<UserProfile>(Status.SUCCESS, null, null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                    if (resource.data != null) {
                        setActiveUser(resource.data);
                    } else {
                        userLiveData.setValue(resource);
                        followedUserIds.setValue(new Resource<>(Status.SUCCESS, null, null));
                    }
                }, error -> userLiveData.setValue(new Resource<>(Status.ERROR, null, error)));
    }

    /** Makes the profile the signed-in user's and loads whom it follows. */
    public void setActiveUser(UserProfile profile) {
        if (currentUser != null) followedUserIds.removeSource(currentUser.followingLiveData);
        userLiveData.setValue(new Resource<>(Status.SUCCESS, profile, null));
        currentUser = new UserData(profile.userId);
        userDataLiveData.setValue(currentUser);
        followedUserIds.addSource(currentUser.followingLiveData, following -> {
            followedUserIds.setValue(following);
            contentHelper.refresh();
        });
        currentUser.loadFollowing();
        contentHelper.refresh();
    }

    /** Signs out of the account and of Google and Facebook. */
    public void signOut() {
        component.authManager().firebaseAuth.signOut();
        LoginManager.getInstance().logOut();
        setSignedOut(new UserSignOutException());
    }

    private void setSignedOut(Throwable reason) {
        if (currentUser != null) followedUserIds.removeSource(currentUser.followingLiveData);
        // The own profile watches the user's data, so it hears of the sign-out there.
        if (currentUser != null) currentUser.userLiveData.setValue(new Resource<>(Status.ERROR, null, reason));
        currentUser = null;
        userLiveData.setValue(new Resource<>(Status.ERROR, null, reason));
        followedUserIds.setValue(new Resource<>(Status.SUCCESS, null, null));
        contentHelper.refresh();
    }
}
