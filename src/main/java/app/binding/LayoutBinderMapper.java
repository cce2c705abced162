/*
 * Maps a layout resource id to the data-binding class for that layout, checking the root view's
 * tag before constructing the binding. A static table turns each R.layout id into a local index
 * from 1 to 26. getDataBinder switches on that index and compares the tag with "layout/<name>_0".
 * getLayoutId walks the same table together with layoutNames to turn a tag back into a resource
 * id. Layouts not in the table give null or 0, leaving them to the mappers from
 * collectDependencies. The local indices, the switch cases and the order of layoutNames must stay
 * aligned.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.ConstraintBindingImpl;
import app.ui.binding.ImageChoiceBindingImpl;
import app.ui.binding.FiveButtonBindingImpl;
import app.ui.binding.MenuFragmentBindingImpl;
import app.ui.binding.StartFragmentBindingImpl;
import app.ui.binding.AppFragmentBindingImpl;
import app.ui.binding.ColorsBottomBindingImpl;
import app.ui.binding.CreditsBindingImpl;
import app.ui.binding.DiscoverBindingImpl;
import app.ui.binding.EditBinding2;
import app.ui.binding.FeaturedContentBinding;
import app.ui.binding.LayerListBinding;
import app.ui.binding.FragmentMainBottomBinding;
import app.ui.binding.OnboardingPagerBindingImpl;
import app.ui.binding.OnboardingImageTextPageBindingImpl;
import app.ui.binding.OnboardingShopBindingImpl;
import app.ui.binding.GuidelinesBindingImpl;
import app.ui.binding.OpenImageBindingImpl;
import app.ui.binding.PackFragmentBindingImpl;
import app.ui.binding.PauseBindingImpl;
import app.ui.binding.SaveBindingImpl;
import app.ui.binding.SavedBindingImpl;
import app.ui.binding.StartTitleBinding;
import app.ui.binding.StartMenuBinding;
import app.ui.binding.TextureItemBinding;
import app.ui.binding.ItemSubscriptionBinding;

import com.norvero.abstracta.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keyed by R.layout id and valued by local index. SparseIntArray.get returns 0 for a missing
     * key, so index 0 is never used and every lookup tests for a value above 0. The capacity of 26
     * matches the entries added below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(26);
    static {
        // *** Layout IDs -> Data binders ***
        layoutIdMap.put(R.layout.activity_main, 1);
        // Each value is both the case number in getDataBinder and, minus 1, the position of the
        // same name in layoutNames. For example, element_add_btn_context_menu is 2, so its name
        // sits at layoutNames[1].
        layoutIdMap.put(R.layout.element_add_btn_context_menu, 2);
        layoutIdMap.put(R.layout.element_layer_item_context_menu, 3);
        layoutIdMap.put(R.layout.element_pause_menu_items, 4);
        layoutIdMap.put(R.layout.element_start_menu_items, 5);
        layoutIdMap.put(R.layout.fragment_app, 6);
        layoutIdMap.put(R.layout.fragment_colors_bottom, 7);
        layoutIdMap.put(R.layout.fragment_credits, 8);
        layoutIdMap.put(R.layout.fragment_discover, 9);
        layoutIdMap.put(R.layout.fragment_edit, 10);
        layoutIdMap.put(R.layout.fragment_featured, 11);
        layoutIdMap.put(R.layout.fragment_layer_list, 12);
        layoutIdMap.put(R.layout.fragment_main_bottom, 13);
        layoutIdMap.put(R.layout.fragment_onboarding, 14);
        layoutIdMap.put(R.layout.fragment_onboarding_image_text_page, 15);
        layoutIdMap.put(R.layout.fragment_onboarding_shop, 16);
        layoutIdMap.put(R.layout.fragment_onborading_text_page, 17);
        layoutIdMap.put(R.layout.fragment_open_image, 18);
        layoutIdMap.put(R.layout.fragment_pack, 19);
        layoutIdMap.put(R.layout.fragment_pause, 20);
        layoutIdMap.put(R.layout.fragment_save, 21);
        layoutIdMap.put(R.layout.fragment_saved, 22);
        layoutIdMap.put(R.layout.fragment_splash, 23);
        layoutIdMap.put(R.layout.fragment_start, 24);
        layoutIdMap.put(R.layout.item_featured_texture, 25);
        layoutIdMap.put(R.layout.item_subscription, 26);
    }

    /**
     * These are the other mappers the data-binding framework can consult for layouts this table
     * lacks: the library's base-adapter mapper and two app mappers from other packages. The
     * initial list capacity of 3 matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new app.resources2.AppDataBinderMapper());
        result.add(new app.resources.CoreBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once and compared with equals against a string literal, so a tag
            // that is not a String fails every case.
            final Object tag = view.getTag();
            if (tag == null) {
                // This check runs before the switch, so a missing tag throws for every known
                // layout id instead of reaching a per-layout message.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // Binding class names do not follow layout names; here activity_main is bound by
                // ConstraintBindingImpl. Only this switch fixes which class goes with which
                // layout.
                case 1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ConstraintBindingImpl(component, view);
                    }
                    // The message pairs the expected layout with the received tag, so a view
                    // inflated from a different layout shows up plainly in the exception.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/element_add_btn_context_menu_0".equals(tag)) {
                        return new ImageChoiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for element_add_btn_context_menu is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/element_layer_item_context_menu_0".equals(tag)) {
                        return new FiveButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for element_layer_item_context_menu is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/element_pause_menu_items_0".equals(tag)) {
                        return new MenuFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for element_pause_menu_items is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/element_start_menu_items_0".equals(tag)) {
                        return new StartFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for element_start_menu_items is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_app_0".equals(tag)) {
                        return new AppFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_colors_bottom_0".equals(tag)) {
                        return new ColorsBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_colors_bottom is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_credits_0".equals(tag)) {
                        return new CreditsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_credits is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_discover_0".equals(tag)) {
                        return new DiscoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
                }
                // The fragment_edit layout is bound by EditBinding2, a class without the Impl
                // suffix that most other cases use.
                case 10: {
                    if ("layout/fragment_edit_0".equals(tag)) {
                        return new EditBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_featured_0".equals(tag)) {
                        return new FeaturedContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_layer_list_0".equals(tag)) {
                        return new LayerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layer_list is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_main_bottom_0".equals(tag)) {
                        return new FragmentMainBottomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_bottom is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_onboarding_0".equals(tag)) {
                        return new OnboardingPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_onboarding_image_text_page_0".equals(tag)) {
                        return new OnboardingImageTextPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_image_text_page is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_onboarding_shop_0".equals(tag)) {
                        return new OnboardingShopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_shop is invalid. Received: " + tag);
                }
                // The tag must match the resource name exactly as it is spelled,
                // fragment_onborading_text_page, and this layout is bound by
                // GuidelinesBindingImpl.
                case 17: {
                    if ("layout/fragment_onborading_text_page_0".equals(tag)) {
                        return new GuidelinesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onborading_text_page is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_open_image_0".equals(tag)) {
                        return new OpenImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_open_image is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_pack_0".equals(tag)) {
                        return new PackFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pack is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_pause_0".equals(tag)) {
                        return new PauseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pause is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/fragment_save_0".equals(tag)) {
                        return new SaveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_save is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_saved_0".equals(tag)) {
                        return new SavedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved is invalid. Received: " + tag);
                }
                // The fragment_splash layout is bound by StartTitleBinding and fragment_start by
                // StartMenuBinding, while element_start_menu_items in case 5 goes to
                // StartFragmentBindingImpl. Keep these pairings when renaming layouts or classes.
                case 23: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new StartTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/fragment_start_0".equals(tag)) {
                        return new StartMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/item_featured_texture_0".equals(tag)) {
                        return new TextureItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_featured_texture is invalid. Received: " + tag);
                }
                // This is the last index; a new layout needs a table entry with the next index, a
                // case here and its name appended to layoutNames at that position.
                case 26: {
                    if ("layout/item_subscription_0".equals(tag)) {
                        return new ItemSubscriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table, because each known index either
        // returns or throws inside its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known id with an untagged first view throws, the same rule as the single-view
            // form.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** Layout names by local index - 1, for the root tags "layout/<name>_0". */
    private static final String[] layoutNames = {"activity_main", "element_add_btn_context_menu",
            "element_layer_item_context_menu", "element_pause_menu_items", "element_start_menu_items",
            "fragment_app", "fragment_colors_bottom", "fragment_credits", "fragment_discover", "fragment_edit",
            "fragment_featured", "fragment_layer_list", "fragment_main_bottom", "fragment_onboarding",
            "fragment_onboarding_image_text_page", "fragment_onboarding_shop", "fragment_onborading_text_page",
            "fragment_open_image", "fragment_pack", "fragment_pause", "fragment_save", "fragment_saved",
            "fragment_splash", "fragment_start", "item_featured_texture", "item_subscription"};

    /** Layout id for a root tag such as "layout/fragment_splash_0"; 0 when the tag is not ours. */
    @Override
    public int getLayoutId(String tag) {
        // A linear scan over the table that rebuilds each expected tag and compares it. The null
        // test sits in the loop condition, so a null tag skips the loop and returns 0. For
        // example, "layout/fragment_splash_0" matches at the entry whose value is 23, because
        // layoutNames[22] is "fragment_splash", and R.layout.fragment_splash is returned.
        for (int i = 0; tag != null && i < layoutIdMap.size(); i++) {
            // SparseIntArray orders its entries by key, the resource id, not by local index, so i
            // is not the local index; the name is found through valueAt(i) - 1. This relies on
            // every value lying between 1 and 26, since any other value would index outside
            // layoutNames.
            if (tag.equals("layout/" + layoutNames[layoutIdMap.valueAt(i) - 1] + "_0")) {
                return layoutIdMap.keyAt(i);
            }
        }
        return 0;
    }

    /** No BR class is kept in this app, so no id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        // The framework gets null for every id from this mapper, whatever the value of localId.
        return null;
    }
}
