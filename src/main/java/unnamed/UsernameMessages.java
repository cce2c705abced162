package unnamed;

import app.social.core.R;
import app.username.create.UsernameView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the username screen shows while a name is saved and when saving fails. Names are as the
 * screen declares them: showProgress/hideProgress hide/show the error icon, showUsernameSaved is
 * busy (progress shown), showUsernameError is idle (save shown), setEnabled(true) blocks input.
 */
public final class UsernameMessages {
    private static Function1<UsernameView, Unit> message(int text) {
        return view -> {
            view.showMessage(text);
            return Unit.INSTANCE;
        };
    }

    public static final Function1<UsernameView, Unit> NO_INTERNET = message(R.string.noInternetConnectionError);
    public static final Function1<UsernameView, Unit> GENERIC_ERROR = message(R.string.unknownError);
    public static final Function1<UsernameView, Unit> REJECTED_GENERIC_ERROR = view -> {
        view.showUsernameError();
        return Unit.INSTANCE;
    };
    public static final Function1<UsernameView, Unit> RETRY_MESSAGE = REJECTED_GENERIC_ERROR;
    public static final Function1<UsernameView, Unit> CLOSE_MESSAGE = view -> {
        view.setEnabled(false);
        return Unit.INSTANCE;
    };
    public static final Function1<UsernameView, Unit> REJECTED_CLOSE_MESSAGE = CLOSE_MESSAGE;
    public static final Function1<UsernameView, Unit> USERNAME_EXISTS = view -> {
        view.showMessage(R.string.usernameExistsError);
        view.hideProgress();
        return Unit.INSTANCE;
    };
    public static final Function1<UsernameView, Unit> EMPTY_USERNAME = view -> {
        view.clearUsername();
        view.showMessage(R.string.emptyUsernameError);
        view.hideProgress();
        return Unit.INSTANCE;
    };
    /** Saving started: no message, busy, input blocked. */
    public static final Function1<UsernameView, Unit> SAVING = view -> {
        view.clearUsername();
        view.showUsernameSaved();
        view.setEnabled(true);
        return Unit.INSTANCE;
    };

    private UsernameMessages() {
    }
}
