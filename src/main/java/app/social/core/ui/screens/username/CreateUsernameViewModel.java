package app.social.core.ui.screens.username;

import app.username.create.CreateUserViewModel;

/** Username entry of a new user (mode ENTER). */
public final class CreateUsernameViewModel extends CreateUserViewModel {
}
