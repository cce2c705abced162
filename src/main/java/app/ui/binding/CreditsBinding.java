/*
 * Holds the credits screen's team list and included top panel binding, plus a fragment slot that a
 * subclass sets through setFragment. inflate builds fragment_credits through the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TopPanelBinding;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.credits.CreditsFragment;

public abstract class CreditsBinding extends ViewDataBinding {
    public final TopPanelBinding topPanel;
    public final RecyclerView teamList;

    /**
     * Read when the back button is clicked; it stays null until setFragment runs.
     */
    public CreditsFragment mFragment;

    public CreditsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView huemeTeamTitle, TopPanelBinding topPanel, RecyclerView teamList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topPanel = topPanel;
        // Registers the included top panel as a child binding, so it follows this binding's
        // lifecycle owner.
        setContainedBinding(topPanel);
        this.teamList = teamList;
    }

    public abstract void setFragment(CreditsFragment fragment);

    public static CreditsBinding inflate(LayoutInflater inflater) {
        return ((CreditsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credits, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
