/*
 * Maps four layout resource ids to their generated data binding classes. layoutIds turns an
 * R.layout id into a case number from 1 to 4. getDataBinder checks that the root view's tag reads
 * "layout/<name>_0" and then builds the matching binding. getLayoutId does the reverse lookup from
 * a tag through layoutNames. collectDependencies supplies the library's base adapter mapper and
 * CoreBinderMapper alongside this one.
 */
package app.resources2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.resources.CoreBinderMapper;
import app.resources2.databinding.FragmentGalleryBinding;
import app.resources2.databinding.FragmentUsplashPageBinding;
import com.app.core.databinding.ItemImageBinding;
import app.resources2.databinding.MainScreenBinding;

import com.norvero.abstracta.R;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * The values 1 to 4 pick the switch case in getDataBinder and, minus one, the entry in
     * layoutNames, so the two tables must stay in the same order.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);
    static {
        layoutIds.put(R.layout.fragment_gallery, 1);
        layoutIds.put(R.layout.fragment_usplash_page, 2);
        layoutIds.put(R.layout.image_item, 3);
        layoutIds.put(R.layout.main_screen, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds two mappers: the base adapters mapper first, then CoreBinderMapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new CoreBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id not in the table, so layouts outside these four
        // fall through to the null at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root view has no tag throws rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // A tag naming any other layout or variant throws IllegalArgumentException
                    // instead of falling through to null.
                    if("layout/fragment_gallery_0".equals(tag)) {
                        return new FragmentGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_usplash_page_0".equals(tag)) {
                        return new FragmentUsplashPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_usplash_page is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/image_item_0".equals(tag)) {
                        return new ItemImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/main_screen_0".equals(tag)) {
                        return new MainScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_screen is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // This overload never builds a binding. It only insists that the first view of a known
        // layout has a tag, and otherwise returns null.
        if(views != null && views.length > 0 && localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** Layout names by case index - 1, for the root tags "layout/<name>_0". */
    private static final String[] layoutNames = {"fragment_gallery", "fragment_usplash_page", "image_item", "main_screen"};

    /** Layout id for a root tag such as "layout/image_item_0"; 0 when the tag is not one of these. */
    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the loop and returns 0. For "layout/main_screen_0", the entry with
        // value 4 gives layoutNames[3], which is main_screen, so its key R.layout.main_screen is
        // returned.
        for (int i = 0; tag != null && i < layoutIds.size(); i++) {
            if (tag.equals("layout/" + layoutNames[layoutIds.valueAt(i) - 1] + "_0")) {
                return layoutIds.keyAt(i);
            }
        }
        return 0;
    }

    /** No BR class is kept in this app, so no id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
