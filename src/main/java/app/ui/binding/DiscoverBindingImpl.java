/*
 * Connects the discover screen's back and retry buttons to actions. Each button carries an
 * ItemClickListener with an index, and onItemClick reads mPresenter at click time and does nothing
 * while it is null. executeBindings attaches both listeners once, after invalidateAll has set bit
 * 2, and every access to mDirtyFlags happens under the object's lock.
 */
package app.ui.binding;

import org.greenrobot.eventbus.EventBus;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.discover.presenter.DiscoverPresenter;
import app.navigation.ScreenBase;
import app.ui.click.ItemClickListener;

import com.norvero.abstracta.R;

public class DiscoverBindingImpl extends DiscoverBinding implements ItemClickListener.ItemClickCallback {
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 3 to 13 come from ids. Slot 0 is the root, 1 the back button and 2 the retry
        // button, which are all located by tag.
        VIEWS_WITH_IDS.put(R.id.topPanel, 3);
        VIEWS_WITH_IDS.put(R.id.description, 4);
        VIEWS_WITH_IDS.put(R.id.contentRV, 5);
        VIEWS_WITH_IDS.put(R.id.contentLoading, 6);
        // The checkConnection view lands in slot 7 and becomes connectionPanel.
        VIEWS_WITH_IDS.put(R.id.checkConnection, 7);
        VIEWS_WITH_IDS.put(R.id.bottomPanel, 8);
        VIEWS_WITH_IDS.put(R.id.appsText, 9);
        VIEWS_WITH_IDS.put(R.id.appsRV, 10);
        VIEWS_WITH_IDS.put(R.id.usersText, 11);
        VIEWS_WITH_IDS.put(R.id.usersRV, 12);
        VIEWS_WITH_IDS.put(R.id.filtersLoading, 13);
    }

    /**
     * Bit 2 means the listeners need attaching and bit 1 records a presenter change. Starting at
     * -1 keeps hasPendingBindings true until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener retryListener;
    public final View.OnClickListener checkConnectionListener;

    public DiscoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the root, the two tagged buttons and eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    private DiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[13]
            , (AppCompatButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[11]
        );
        // Clears the tag that mapBindings used to place the view.
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        retryListener = new ItemClickListener(this, 2);
        // This index-1 listener is attached to backButton in executeBindings.
        checkConnectionListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View v) {
        DiscoverPresenter presenter = this.mPresenter;
        boolean presenterNotNull = (presenter != null);
        
        switch (index) {
        case 1: {
            if (presenterNotNull) {
                // The back button does not call the presenter. It posts a new ScreenBase on the
                // default EventBus, and the presenter only decides whether that happens.
                EventBus.getDefault().post(new ScreenBase());
            }
        } break;
        case 2: {
            if (presenterNotNull) {
                // Retry asks the presenter to load content again.
                presenter.loadContent();
            }
        } break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing together keeps a flag set by a concurrent setPresenter from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 on its own does nothing here, because onItemClick reads the presenter on each
        // click.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(checkConnectionListener);
            this.retryButton.setOnClickListener(retryListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(DiscoverPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // 9 is the id that setVariable maps to the presenter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setPresenter((DiscoverPresenter) variable);
            return true;
        }
        return false;
    }

    /** No observable is registered, so no field change ever arrives. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
