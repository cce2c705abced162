/*
 * Receiver of loginEvents: login error, Facebook callback manager and permission list.
 */
package app.login.viewmodel;

import com.facebook.CallbackManager;

import java.util.Collection;

public interface LoginView {
    void showLoginError();
    void showUserDetails(CallbackManager details);
    void showEmailSuggestions(Collection<String> suggestions);
}
