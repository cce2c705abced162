/*
 * Holds the feed screen state: a content stream that waits for the followed user ids from AppData,
 * then maps the shared following contents through ContentAdMapper. It also offers a premium check
 * that the mapper calls back into. The ids stream drives a switchMap, so each id emission swaps
 * the source of contentResult, and non-success id states become one-shot LiveData carrying the
 * matching status. Dependencies come from the app component when the model is constructed.
 */
package app.feed.model;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.resources.App2;
import app.social.core.BaseViewModel;
import app.resources.Resource;
import app.social.core.di.AppComponent;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedViewModel extends BaseViewModel {

    /**
     * Feed contents with ad slots for non-premium viewers, or an error or loading state derived
     * from the followed ids.
     */
    public final LiveData<Resource<List<Content>>> contentResult;
    /**
     * Current tab, exposed for callers to set and observe; it starts with no value.
     */
    public final MutableLiveData<Tab> selectedTab;
    /**
     * Same LiveData object as appData.controlsShown, not a copy.
     */
    public final LiveData<Boolean> isSignedIn;

    public final BillingHelper billingHelper;
    public final AppData appData;

    public FeedViewModel(){
        appData = ((AppComponent) App2.getAppComponent()).appData();
        billingHelper = ((AppComponent) App2.getAppComponent()).billingHelper();
        selectedTab = new MutableLiveData<>();
        isSignedIn = appData.controlsShown;
        // Contents are only loaded once the followed ids are known; otherwise the status is forwarded
        LiveData<Resource<List<Content>>> data =
                Transformations.switchMap(appData.getFollowedUserIds(), new Function() {
                    @Override
                    public Object apply(Object input) {
                        LiveData<Resource<List<Content>>> result = null;
                        Resource<HashSet<String>> event = (Resource<HashSet<String>>) input;
                        int ordinal = event.getStatus().ordinal();
                        if (ordinal == 0) {
                            if (event.getData() != null) {
                                // Contents load only while the helper holds no value, so later id
                                // emissions reuse the loaded list instead of loading again.
                                if (appData.getContentHelper().getFollowingContents().getValue() == null) {
                                    appData.getContentHelper().loadFollowing();
                                }
                                LiveData<Resource<List<Content>>> liveData = appData.getContentHelper().getFollowingContents();

                                // A new mapper wraps the same helper LiveData on every id
                                // emission. The map reruns only when the contents emit, so a
                                // change in paid status alone does not re-place the ad slots.
                                result = Transformations.map(liveData, new ContentAdMapper<Resource<List<Content>>, Resource<List<Content>>>(FeedViewModel.this));
                            } else {
                                // Ordinal 0 with no id data is reported as a sign-in error.
                                MutableLiveData<Resource<List<Content>>> notSignedIn = new MutableLiveData<>();
                                notSignedIn.setValue(new Resource<>(Status.ERROR, null, new UserNotSignInException()));
                                result = notSignedIn;
                            }
                        } else if (ordinal == 1) {
                            MutableLiveData<Resource<List<Content>>> error = new MutableLiveData<>();
                            // The id error is passed on unchanged.
                            error.setValue(new Resource<>(Status.ERROR, null, event.getError()));
                            result = error;
                        } else if (ordinal == 2) {
                            MutableLiveData<Resource<List<Content>>> loading = new MutableLiveData<>();
                            loading.setValue(new Resource<>(Status.LOADING, null, null));
                            result = loading;
                        }
                        return result;
                    }
                });
        // Throws a NullPointerException if switchMap returned null; the message text only labels
        // the checked expression.
        Intrinsics.checkNotNullExpressionValue(data, "Transformations.switchMa\u2026tchMap liveData\n        }");
        contentResult = data;
    }

    /**
     * Returns true only when a paid-status value exists, its status is SUCCESS and its data equals
     * Boolean.TRUE. No value, any other status, or null or false data gives false. It reads the
     * current value without observing, so callers get a snapshot.
     */
    public static boolean isPremium(FeedViewModel feedViewModel) {
        LiveData<Resource<Boolean>> paidStatus = feedViewModel.appData.getPaidStatus();
        if (paidStatus.getValue() != null) {
            Status status = paidStatus.getValue().getStatus();
            if (status == Status.SUCCESS) {
                Resource<Boolean> value = paidStatus.getValue();
                if (value == null) {
                    throw null;
                }
                if (Intrinsics.areEqual(value.getData(), Boolean.TRUE)) return true;
            }
        }
        return false;
    }

    @Override
    public void release() {
        super.release();
    }
}
