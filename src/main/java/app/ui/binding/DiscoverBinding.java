/*
 * Holds the discover screen's views: three lists, two loading indicators, a description, a
 * connection panel, and the back and retry buttons. It also holds a presenter slot that a subclass
 * fills through setPresenter. inflate builds fragment_discover through the default binding
 * component and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.discover.presenter.DiscoverPresenter;

import com.norvero.abstracta.R;

public abstract class DiscoverBinding extends ViewDataBinding {
    public final RecyclerView appsList;
    public final ImageButton backButton;
    public final LinearLayout connectionPanel;
    public final ProgressBar contentLoading;
    public final RecyclerView contentList;
    public final TextView description;
    public final ProgressBar filtersLoading;
    public final AppCompatButton retryButton;
    public final RecyclerView usersList;

    /**
     * Read when a button is clicked; clicks do nothing while it is null.
     */
    public DiscoverPresenter mPresenter;

    /**
     * Parameter order must match the subclass's super call. Several parameters share a type, so a
     * swapped pair still compiles.
     */
    public DiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView appsList, TextView appsText, ImageButton backButton, ConstraintLayout bottomPanel, LinearLayout connectionPanel, ProgressBar contentLoading, RecyclerView contentList, TextView description, ProgressBar filtersLoading, AppCompatButton retryButton, ConstraintLayout topPanel, RecyclerView usersList, TextView usersText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsList = appsList;
        this.backButton = backButton;
        this.connectionPanel = connectionPanel;
        this.contentLoading = contentLoading;
        this.contentList = contentList;
        this.description = description;
        this.filtersLoading = filtersLoading;
        this.retryButton = retryButton;
        this.usersList = usersList;
    }

    public abstract void setPresenter(DiscoverPresenter presenter);

    public static DiscoverBinding inflate(LayoutInflater inflater) {
        return ((DiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
