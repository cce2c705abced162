package app.login.viewmodel;

import java.util.Collection;

/**
 * Screen callbacks for login errors, user details and email suggestions.
 */
public interface LoginView {
    void showLoginError();
    void showUserDetails(c.f.d details);
    void showEmailSuggestions(Collection<String> suggestions);
}
