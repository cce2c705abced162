package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase;

import app.billing.model.PaidStatus;
import app.social.core.R;
import app.username.create.UsernameView;

import com.norvero.sixhandssocialnetwork.enums.Reason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Username message for a refused name: a taken name gets its own message, others the generic one. */
public final class SnEnterUsernameViewModel$createUser$$inlined$let$lambda$2$1 implements Function1<UsernameView, Unit> {
    private final PaidStatus result;

    public SnEnterUsernameViewModel$createUser$$inlined$let$lambda$2$1(PaidStatus result) {
        this.result = result;
    }

    @Override
    public Unit invoke(UsernameView view) {
        if (result.reason != Reason.USER_NAME_EXISTS) view.showMessage(R.string.unknownError);
        return Unit.INSTANCE;
    }
}
