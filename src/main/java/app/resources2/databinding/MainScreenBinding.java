package app.resources2.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.social.core.databinding.SimpleBinding;

import com.norvero.abstracta.R;

/**
 * Binding of main_screen, the image selection screen: the controls panel (back, settings,
 * store), the source pager and the gallery/Unsplash source buttons. The layout binds no
 * expressions; its presenter variable goes with the core picker, which is not in the build.
 */
public class MainScreenBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the views are found by id in slots 1 to 12.
        sViewsWithIds.put(R.id.controlsPanel, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.settingsBtn, 3);
        sViewsWithIds.put(R.id.storeBtn, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.bottomPanel, 6);
        sViewsWithIds.put(R.id.galleryBtn, 7);
        sViewsWithIds.put(R.id.galleryIcon, 8);
        sViewsWithIds.put(R.id.galleryText, 9);
        sViewsWithIds.put(R.id.unsplashBtn, 10);
        sViewsWithIds.put(R.id.unsplashIcon, 11);
        sViewsWithIds.put(R.id.unsplashText, 12);
    }

    public final LinearLayout controlsPanel;
    public final ImageButton backBtn;
    public final ImageButton settingsBtn;
    public final ImageButton storeBtn;
    public final ViewPager pager;
    public final LinearLayout bottomPanel;
    public final LinearLayout galleryBtn;
    public final ImageView galleryIcon;
    public final TextView galleryText;
    public final LinearLayout unsplashBtn;
    public final ImageView unsplashIcon;
    public final TextView unsplashText;

    /** Bit 2: full rebind. */

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.controlsPanel = (LinearLayout) bindings[1];
        this.backBtn = (ImageButton) bindings[2];
        this.settingsBtn = (ImageButton) bindings[3];
        this.storeBtn = (ImageButton) bindings[4];
        this.pager = (ViewPager) bindings[5];
        this.bottomPanel = (LinearLayout) bindings[6];
        this.galleryBtn = (LinearLayout) bindings[7];
        this.galleryIcon = (ImageView) bindings[8];
        this.galleryText = (TextView) bindings[9];
        this.unsplashBtn = (LinearLayout) bindings[10];
        this.unsplashIcon = (ImageView) bindings[11];
        this.unsplashText = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Inflates with no parent and without attaching; the caller adds getRoot() itself. */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return (MainScreenBinding) inflateInternal(inflater, R.layout.main_screen, null, false, DataBindingUtil.getDefaultComponent());
    }
}
