/*
 * A view event built from a server PaidStatus: it picks a message resource from the refusal reason
 * and hands it to the view's showMessage.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName;

import app.billing.model.PaidStatus;
import app.profile.instagram.InstagramView;
import app.social.core.R;

import com.norvero.sixhandssocialnetwork.enums.Reason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows why the server refused the name. */
public final class SnEnterInstagramNameViewModel$onSaveBtnClick$8$2 implements Function1<InstagramView, Unit> {
    private final PaidStatus result;

    public SnEnterInstagramNameViewModel$onSaveBtnClick$8$2(PaidStatus result) {
        this.result = result;
    }

    @Override
    public Unit invoke(InstagramView view) {
        // Example: REASON_INSTAGRAM_NAME_EXISTS shows intagramNameExistsError; any other reason,
        // null included, shows unknownError.
        view.showMessage(result.reason == Reason.REASON_INSTAGRAM_NAME_EXISTS
                ? R.string.intagramNameExistsError : R.string.unknownError);
        return Unit.INSTANCE;
    }
}
