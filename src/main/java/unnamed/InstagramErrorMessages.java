package unnamed;

import app.profile.instagram.InstagramView;
import app.social.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the Instagram screen shows when the change could not be made: the error, then progress
 * ends and input opens.
 */
public enum InstagramErrorMessages implements Function1<InstagramView, Unit> {
    NO_INTERNET {
        @Override
        public Unit invoke(InstagramView view) {
            view.showMessage(R.string.noInternetConnectionError);
            return Unit.INSTANCE;
        }
    },
    GENERIC_ERROR {
        @Override
        public Unit invoke(InstagramView view) {
            view.showMessage(R.string.unknownError);
            return Unit.INSTANCE;
        }
    },
    CLOSE_MESSAGE {
        @Override
        public Unit invoke(InstagramView view) {
            view.hideProgress();
            return Unit.INSTANCE;
        }
    },
    RETRY_MESSAGE {
        @Override
        public Unit invoke(InstagramView view) {
            view.setEnabled(true);
            return Unit.INSTANCE;
        }
    }
}
