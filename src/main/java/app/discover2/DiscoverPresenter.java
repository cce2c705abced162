/*
 * Drives a screen that lists DiscoverItem entries under two filter lists. loadItems asks the
 * repository for items and hands the result to onItemsLoaded. When editor.isBusy() is true,
 * onItemsLoaded groups the items by app name, builds sorted filter rows with an 'all' entry first,
 * and pushes the list, the filters and the description through h. selectAuthor and toggleAppFilter
 * then move the selection flags, refresh the rows they touched and recompute the shown list
 * through filterItems. Selection lives in selectedAuthor (0 means all) and selectedApp (-1 means
 * none), and both index the authors and apps lists, so those lists must be built before either
 * selector runs.
 */
package app.discover2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.discover.AnalyticsLogger;
import app.discover.AppListRepository;
import app.resources2.AppContainer;
import app.resources2.EditorHost;
import app.resources2.ListCallbacks;
import app.main.core.ResourceStrings;
import app.di.modules.DaggerAppComponent;
import app.main.core.model.AppEntry;
import app.main.core.model.DiscoverItem;
import c.b.c.a.a;
import c.c.a.d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class DiscoverPresenter  extends d<DiscoverView> {

    /**
     * Last loaded list exactly as the repository returned it; filterItems returns this same
     * instance when nothing is filtered.
     */
    public List<DiscoverItem> allItems;
    /**
     * TreeSets keep the names sorted and unique, so the filter rows come out in order with no
     * repeats.
     */
    public Set<String> authorNames = new TreeSet<>(String::compareTo);
    public Set<String> appIds = new TreeSet<>(String::compareTo);

    /**
     * Row models for the two lists; authors holds the 'all' entry at index 0, so the n-th name in
     * authorNames order sits at index n+1.
     */
    public List<AppItem> authors = new ArrayList<>();
    public List<AppItem> apps = new ArrayList<>();
    /**
     * Groups keyed by each item's app name, filled in onItemsLoaded; each group keeps load order.
     */
    public Map<String, List<DiscoverItem>> itemsByAuthor;
    /**
     * 0 selects the 'all' entry; selectedApp -1 means no app filter is active.
     */
    public int selectedAuthor = 0;
    public int selectedApp = -1;

    /**
     * Both predicates compare the value with the item's userName using equals, so a null userName
     * throws NullPointerException.
     */
    public static boolean matchesAppId(String val, DiscoverItem i) {
        return i.userName.equals(val);
    }

    public static boolean matchesAppIdOfAuthor(String val, DiscoverItem i) {
        return i.userName.equals(val);
    }

    /**
     * Logs the click as 'Developer page' while the 'all' entry is selected, otherwise under the
     * selected author label, then opens the URL with an ACTION_VIEW intent from the activity
     * context.
     */
    public void openLink(String url) {
        AnalyticsLogger logger = editor.getEffects();
        logger.logAppLinkClick(selectedAuthor == 0 ?
                "Developer page" :
                authors.get(selectedAuthor).label);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activityContext.startActivity(i);
    }

    public void refresh() {
        loadItems();
    }

    public EditorHost editor;
    public Context activityContext;
    public Context appContext;

    /**
     * Pulls its collaborators from the static component in AppContainer, and the cast needs that
     * component to be a DaggerAppComponent. The activity context comes from the editor, the other
     * context from the component.
     */
    public DiscoverPresenter() {
        DaggerAppComponent component = (DaggerAppComponent) AppContainer.component;
        editor = component.getApp();
        activityContext = editor.getContext();
        appContext = component.getContext();
    }

    public List<DiscoverItem> filterItems(int authorSelected, int appSelected) {

        if (authorSelected == 0) {
            if (appSelected == -1) {
                return allItems;
            }
            final String appId = apps.get(appSelected).label.replace("@", "");

            return new ArrayList<>(kotlin.collections.CollectionsKt.filter(allItems,
                    i -> matchesAppId(appId, i)));
        }

        List<DiscoverItem> items = itemsByAuthor.getOrDefault(authors.get(authorSelected).label, new ArrayList<>());
        if (appSelected == -1) {
            return items;
        }
        final String appId = apps.get(appSelected).label.replace("@", "");

        return new ArrayList<>(kotlin.collections.CollectionsKt.filter(items,
                i -> matchesAppIdOfAuthor(appId, i)));
    }

    /**
     * Wraps each name, in iteration order, in an unselected AppItem whose label is what a.i
     * returns for the prefix and the name.
     */
    public final List<AppItem> buildItems(String prefix, Collection<String> strings) {
        ArrayList<AppItem> items = new ArrayList<>();
        for(String name : strings) {
            items.add(new AppItem(a.i(prefix, name)));
        }
        return items;
    }

    /**
     * A null list means the load failed: the spinner is hidden, and the connection hint shows only
     * if the editor is not busy.
     */
    public void onItemsLoaded(List<DiscoverItem> items) {
        if (items == null) {
            if(!editor.isBusy()) {
                h.setCheckConnectionVisible(true);
            }
            h.setLoadingVisible(false);
            return;
        }
        allItems = items;
        // Grouping and list building run only when editor.isBusy() is true; otherwise the
        // connection hint shows. Example: items with app names B, A, B give itemsByAuthor {A:
        // [second], B: [first, third]} and authors ['all', A, B].
        if(editor.isBusy()) {
            itemsByAuthor = new HashMap<>();
            allItems.forEach(i -> {
                String appName = i.app.name;
                authorNames.add(appName);
                appIds.add(i.userName);
                if(!itemsByAuthor.containsKey(appName)) {
                    itemsByAuthor.put(appName, new ArrayList<>());
                }
                itemsByAuthor.get(appName).add(i);
            });
            authors = buildItems("", authorNames);
            apps =  buildItems("@", appIds);
            final String allApps = appContext.getString(ResourceStrings.all);
            // The 'all' entry is inserted after the sorted names, so it sits at index 0, which
            // matches selectedAuthor 0.
            authors.add(0, new AppItem(allApps));
            authors.get(0).selected = true;
            selectedAuthor = 0;
            selectedApp = -1;
            h.setDescription("Example Apps", "https://apps.example/dev?id=0000000000000000000");

            // Content and the app-name flag are set and refreshed before the two filter lists are
            // handed over.
            h.setContent(allItems);
            h.setShowAppNames(true);
            h.refreshContent();
            h.setApps(authors);
            h.setUsers(apps);
        }
        else {
            h.setCheckConnectionVisible(true);
        }
        h.setLoadingVisible(false);
    }

    /**
     * Clears the connection hint and shows the spinner before the request. The touch handler must
     * be an AppListRepository or the cast throws ClassCastException; the result arrives in
     * onItemsLoaded.
     */
    public final void loadItems() {
        h.setCheckConnectionVisible(false);
        h.setLoadingVisible(true);
        ListCallbacks callbacks = editor.getTouchHandler();
        ListCallbacks.Listener listener = this::onItemsLoaded;
        ((AppListRepository) callbacks).loadApps(listener);
    }

    /**
     * Reselecting the current position does nothing. Any app filter is cleared first, so
     * filterItems gets -1 and returns the whole group.
     */
    public void selectAuthor(int position) {
        if(selectedAuthor == position) {
            return;
        }

        if(selectedApp != -1) {
            apps.get(selectedApp).selected = false;
            h.refreshUserItem(selectedApp);
            selectedApp = -1;
        }

        h.setContent(filterItems(position, selectedApp));

        // The flag changes and row refreshes use the old selectedAuthor, so they must run before
        // the field is overwritten below.
        authors.get(selectedAuthor).selected = false;
        authors.get(position).selected = true;
        h.refreshAppItem(selectedAuthor);
        h.refreshAppItem(position);

        // Leaving 'all' hides app names, since every item in a group shares one app name;
        // returning to 'all' restores them in the else branch.
        if(selectedAuthor == 0) {
            h.setShowAppNames(false);
            h.refreshContent();
        }

        selectedAuthor = position;

        if(selectedAuthor != 0) {
            ListCallbacks callbacks = editor.getTouchHandler();
            // The description comes from the repository's entry for this label and stays unchanged
            // when no entry exists.
            AppEntry app = ((AppListRepository) callbacks).appsByName.get(authors.get(selectedAuthor).label);
            if(app != null) {
                h.setDescription(app.name, "https://play.google.com/store/apps/details?id=" + app.packageId);
            }
        }
        else {
            h.setShowAppNames(true);
            h.refreshContent();
            h.setDescription("Example Apps", "https://apps.example/dev?id=0000000000000000000");
        }
    }

    /**
     * Picking a different app first forces the author filter back to 'all', so an app filter
     * always applies to the whole list. Picking the current app again clears the app filter and
     * shows the current author's unfiltered list.
     */
    public void toggleAppFilter(int position) {
        if(selectedApp != position) {

            if(selectedAuthor != 0) {
                authors.get(selectedAuthor).selected = false;
                h.refreshAppItem(selectedAuthor);
                authors.get(0).selected = true;
                h.refreshAppItem(0);
                h.setDescription("Example Apps", "https://apps.example/dev?id=0000000000000000000");
                h.setShowAppNames(true);
                selectedAuthor = 0;
            }

            h.setContent(filterItems(selectedAuthor, position));

            // Only one app row stays flagged: the previous one is cleared before the new one is
            // set.
            if(selectedApp != -1) {
                apps.get(selectedApp).selected = false;
            }
            apps.get(position).selected = true;
            h.refreshUserItem(selectedApp);
            h.refreshUserItem(position);

            selectedApp = position;
        }
        else {
            h.refreshUserItem(position);
            apps.get(position).selected = false;
            h.setContent(filterItems(selectedAuthor, -1));
            selectedApp = -1;
        }
    }

    /**
     * Starts the first load and sets the default description; a load that reaches the busy branch
     * sets the same description again.
     */
    @Override
    public void onFirstViewAttach() {
        loadItems();
        h.setDescription("Example Apps", "https://apps.example/dev?id=0000000000000000000");
    }
}
