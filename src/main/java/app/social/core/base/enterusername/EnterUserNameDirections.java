/*
 * Navigation action to the username screen. getArguments stores the Mode under the key "mode".
 */
package app.social.core.base.enterusername;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.social.core.R;

import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode;

/** Action toEnterUsername with its "mode" argument. */
public final class EnterUserNameDirections implements NavDirections {
    private final Mode mode;

    public EnterUserNameDirections(Mode mode) {
        this.mode = mode;
    }

    @Override
    public int getActionId() {
        return R.id.toEnterUsername;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored with putSerializable, so Mode must be Serializable; a null mode is stored as
        // null.
        bundle.putSerializable("mode", mode);
        return bundle;
    }
}
