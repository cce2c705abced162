/*
 * View model for a feed screen. It resolves the current user once, at construction, and exposes
 * that user's content list LiveData, an event stream, the selected content and the last list
 * position.
 */
package app.feed.userfeed;

import androidx.lifecycle.LiveData;

import app.resources.App2;
import app.resources.Resource;
import app.social.core.EventLiveData;
import app.social.core.di.AppComponent;
import app.di.UserSession;

import com.norvero.sixhandssocialnetwork.UserData;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.models.Content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

public final class UserFeedViewModel extends ViewModel {
    public final AppData appData;
    public final LiveData<Resource<List<Content>>> contentsLiveData;
    public Content currentContent;
    public final EventLiveData<Object> events;
    public int lastPosition;
    public final UserData userData;

    /**
     * Throws a NullPointerException when there is neither a session user nor appData.currentUser,
     * so the view model can only be built once a user is known.
     */
    public UserFeedViewModel() {
        ((AppComponent) App2.getAppComponent()).initialize();
        this.appData = ((AppComponent) App2.getAppComponent()).appData();
        UserSession userSession = App2.session;
        UserData userData2 = null;
        if (userSession != null) {
            userData2 = userSession.getUserData();
        }
        // Without a session user, fall back to the user stored in the app data
        if (userData2 == null) {
            userData2 = this.appData.currentUser;
            if (userData2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        this.userData = userData2;
        ((AppComponent) App2.getAppComponent()).initialize();
        // This is the user's own LiveData instance, not a copy, so updates made through UserData
        // reach observers here.
        this.contentsLiveData = this.userData.contentsLiveData;
        this.events = new EventLiveData<>();
        this.lastPosition = -1;
    }
}
