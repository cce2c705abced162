package unnamed;

import app.profile.instagram.InstagramView;
import app.social.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What the Instagram screen shows when the server refuses the name. */
public enum InstagramNameMessages implements Function1<InstagramView, Unit> {
    NAME_EXISTS {
        @Override
        public Unit invoke(InstagramView view) {
            view.showMessage(R.string.intagramNameExistsError);
            return Unit.INSTANCE;
        }
    },
    /** Marks the name as not saved. */
    GENERIC_ERROR {
        @Override
        public Unit invoke(InstagramView view) {
            view.showInstagramError();
            return Unit.INSTANCE;
        }
    },
    /** Ends the progress and lets the user try another name. */
    CLOSE_MESSAGE {
        @Override
        public Unit invoke(InstagramView view) {
            view.hideProgress();
            view.setEnabled(true);
            return Unit.INSTANCE;
        }
    }
}
