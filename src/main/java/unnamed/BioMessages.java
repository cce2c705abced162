/*
 * Four actions on the bio screen's view, each an enum constant that Kotlin code can call as a
 * function of the view. Each constant calls one view method and returns Unit.INSTANCE, the value a
 * Unit-returning Kotlin function must give back.
 */
package unnamed;

import app.profile.bio.BioView;
import app.social.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What the bio screen shows after a failed save: the error, then progress ends and input opens. */
public enum BioMessages implements Function1<BioView, Unit> {
    /**
     * Shows only the no-connection text; ending progress and enabling input are left to
     * CLOSE_MESSAGE and RETRY_MESSAGE.
     */
    NO_INTERNET {
        @Override
        public Unit invoke(BioView view) {
            view.showMessage(R.string.noInternetConnectionError);
            return Unit.INSTANCE;
        }
    },
    GENERIC_ERROR {
        @Override
        public Unit invoke(BioView view) {
            view.showMessage(R.string.unknownError);
            return Unit.INSTANCE;
        }
    },
    CLOSE_MESSAGE {
        @Override
        public Unit invoke(BioView view) {
            view.hideProgress();
            return Unit.INSTANCE;
        }
    },
    RETRY_MESSAGE {
        @Override
        public Unit invoke(BioView view) {
            view.setEnabled(true);
            return Unit.INSTANCE;
        }
    }
}
