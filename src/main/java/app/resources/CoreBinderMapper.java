package app.resources;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.Collections;
import java.util.List;

/**
 * Mapper of the core module's one data-binding layout, element_top_panel, which other screens
 * include. Unknown layouts return null so the other mappers are asked.
 */
public class CoreBinderMapper extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.element_top_panel) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if ("layout/element_top_panel_0".equals(tag)) {
            return new TopPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for element_top_panel is invalid. Received: " + tag);
    }

    /** Merged (multi-root) layouts: this module has none. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/element_top_panel_0".equals(tag) ? R.layout.element_top_panel : 0;
    }

    /** No BR class is kept in this app, so no id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
