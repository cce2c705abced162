/*
 * Declares the views of the main bottom panel layout and its presenter field for a concrete
 * binding to fill in. The constructor receives twelve views but keeps as fields only the bottom,
 * center and top panels, the pixel grid layer, and the tool icon and label. inflate creates a
 * detached binding for that layout.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

import app.main.bottom.MainBottomPresenter;

public abstract class MainBottomFragmentBinding extends ViewDataBinding {
    public final View bottomPanel;
    public final View centerPanel;
    public final View pixelGridLayer;
    public final View topPanel;

    public final ImageView toolIcon;
    public final TextView toolLabel;

    /**
     * Nothing in this class assigns it; a concrete binding's setPresenter is where it gets set.
     */
    public MainBottomPresenter presenter;

    public MainBottomFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , View bottomPanel
            , ImageView bottomPanelIcon
            , TextView bottomPanelLabel
            , View centerPanel
            , ImageView centerPanelIcon
            , TextView centerPanelLabel
            , View pixelGridLayer
            , ImageView topPanelIcon
            , TextView topPanelLabel
            , View topPanel
            , ImageView toolIcon
            , TextView toolLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomPanel = bottomPanel;
        this.centerPanel = centerPanel;
        this.pixelGridLayer = pixelGridLayer;
        this.topPanel = topPanel;
        this.toolIcon = toolIcon;
        this.toolLabel = toolLabel;
    }

    public abstract void setPresenter(MainBottomPresenter Presenter);

    public static MainBottomFragmentBinding inflate(LayoutInflater inflater) {
        // No parent and not attached; the cast assumes the library maps fragment_main_bottom to a
        // subclass of this type.
        return ((MainBottomFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_bottom, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
