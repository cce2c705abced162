/*
 * Drives the discover screen. It loads items through the repository behind the host, groups them
 * by developer and counts how often each item name occurs. The user can then narrow the list by
 * one developer or one "@"-prefixed name chip. Selections are indexes into developers and tags;
 * choosing a developer clears the tag, and choosing a tag resets the developer to "all", so at
 * most one filter is active. Each change pushes the filtered list and chip refreshes to the view
 * state, and EventBus events are received between first attach and destroy.
 */
package app.discover.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.discover.AppListRepository;
import app.discover.text.TextItem;
import app.navigation.ScreenBase;
import app.resources2.AppContainer;
import app.resources2.EditorHost;
import app.di.modules.AppComponent;
import com.app.core.events.BackPressedEvent;
import app.resources2.model.AppEntry;
import app.resources2.model.DiscoverItem;

import moxy.MvpPresenter;
import com.norvero.abstracta.App;

import com.norvero.abstracta.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverPresenter extends MvpPresenter<DiscoverView> {

    public EditorHost appComponent;
    public Context context;
    public Context appContext;
    /**
     * Sorted by String.compareTo, so developer chips come out in case-sensitive alphabetical order
     * and repeated names collapse to one.
     */
    public Set<String> developerNames = new TreeSet<>(String::compareTo);
    public List<TextItem> developers = new ArrayList<>();
    public List<TextItem> tags = new ArrayList<>();
    /**
     * Index into developers; 0 is the "all" entry that onContentLoaded inserts at the front.
     */
    public int selectedDeveloper = 0;
    /**
     * Index into tags, or -1 when no name filter is active.
     */
    public int selectedTag = -1;
    /**
     * Items grouped by developer name; filled in onContentLoaded and read by filterContent for
     * non-zero developer indexes.
     */
    public Map<String, List<DiscoverItem>> contentByDeveloper;
    public List<DiscoverItem> content;

    public DiscoverPresenter() {
        appComponent = App.appRoot.editorPresenter();
        context = appComponent.getContext();
        appContext = appComponent.getContext().getApplicationContext();
    }

    /**
     * Does nothing when the index is already selected. Otherwise any tag selection is dropped
     * first, so the content set below is the developer's full list with no name filter.
     */
    public void selectDeveloper(int index) {
        if (selectedDeveloper != index) {
            if (selectedTag != -1) {
                tags.get(selectedTag).selected = false;
                getViewState().refreshUserItem(selectedTag);
                selectedTag = -1;
            }
            getViewState().setContent(filterContent(index, selectedTag));
            developers.get(selectedDeveloper).selected = false;
            developers.get(index).selected = true;
            getViewState().refreshAppItem(selectedDeveloper);
            getViewState().refreshAppItem(index);
            // App names are hidden only when leaving the "all" entry; moving between two
            // developers leaves that setting untouched.
            if (selectedDeveloper == 0) {
                getViewState().setShowAppNames(false);
                getViewState().refreshContent();
            }
            selectedDeveloper = index;

            if (index != 0) {
                AppListRepository appListRepository = (AppListRepository) appComponent.getTouchHandler();
                // selectedDeveloper has already been updated, so this looks up the newly chosen
                // developer's name; with no matching entry the previous description stays.
                AppEntry entry = appListRepository.appsByName.get(developers.get(selectedDeveloper).name);
                if (entry != null)
                    getViewState().setDescription(entry.name, "https://play.google.com/store/apps/details?id=" + entry.packageName);
            } else {
                getViewState().setShowAppNames(true);
                getViewState().refreshContent();
                getViewState().setDescription("Example Apps", "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
            }
        }
    }

    /**
     * Logs the click under "Developer page" when "all" is selected, otherwise under the
     * developer's name, then opens the link with an ACTION_VIEW intent from the host context.
     */
    public void openLink(String link) {
        appComponent.getEffects().logAppLinkClick(selectedDeveloper == 0 ? "Developer page" : developers.get(selectedDeveloper).name);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(intent);
    }

    /**
     * True only when the item's name equals the given string exactly.
     */
    public static boolean matchesDeveloper(String name, DiscoverItem i) {
        return i.name.equals(name);
    }

    public static boolean matchesTag(String name, DiscoverItem i) {
        return i.name.equals(name);
    }

    /**
     * A new tag first resets the developer to "all", so filterContent runs over the full list;
     * choosing the selected tag again clears it and restores the list for the current developer.
     */
    public void selectTag(int index) {
        if (selectedTag != index) {
            if (selectedDeveloper != 0) {
                developers.get(selectedDeveloper).selected = false;
                getViewState().refreshAppItem(selectedDeveloper);
                developers.get(0).selected = true;
                getViewState().refreshAppItem(0);
                getViewState().setDescription("Example Apps", "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                getViewState().setShowAppNames(true);
                selectedDeveloper = 0;
            }
            getViewState().setContent(filterContent(selectedDeveloper, index));
            if (selectedTag != -1)
                tags.get(selectedTag).selected = false;
            tags.get(index).selected = true;
            getViewState().refreshUserItem(selectedTag);
            getViewState().refreshUserItem(index);
            selectedTag = index;
        } else {
            getViewState().refreshUserItem(index);
            tags.get(index).selected = false;
            getViewState().setContent(filterContent(selectedDeveloper, -1));
            selectedTag = -1;
        }
    }

    /**
     * Builds one chip per name in the collection's iteration order, prepending prefix; an empty
     * collection yields an empty list.
     */
    public final List<TextItem> buildItems(String prefix, Collection<String> names) {
        List<TextItem> items = new ArrayList<>();
        for (String name : names)
            items.add(new TextItem(prefix + name));
        return items;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        loadContent();
        getViewState().setDescription("Example Apps", "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
        EventBus.getDefault().register(this);
    }

    public List<DiscoverItem> filterContent(int developerIndex, int tagIndex) {
        if (developerIndex == 0) {
            if(tagIndex == -1)
                return content;
            else {
                final String tag = tags.get(tagIndex).name.replace("@", "");
                return new ArrayList<>(kotlin.collections.CollectionsKt.filter(content, i -> matchesDeveloper(tag, i)));
            }
        } else {
            List<DiscoverItem> result = contentByDeveloper.get(developers.get(developerIndex).name);
            if (tagIndex != -1) {
                final String tag = tags.get(tagIndex).name.replace("@", "");
                result = new ArrayList<>(kotlin.collections.CollectionsKt.filter(result, i -> DiscoverPresenter.matchesTag(tag, (DiscoverItem) i)));
            }
            return result;
        }
    }

    /**
     * Ahead of the edit screen's handler, which would open the pause menu over this screen, back
     * leads to the screen before this one and goes no further.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        EventBus.getDefault().post(new ScreenBase());
        // EventBus allows cancelEventDelivery only from a POSTING-mode subscriber during delivery,
        // which the annotation above satisfies.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Callback for loadApps. A non-null list replaces content, but grouping, sorting and the view
     * updates run only when the host's isBusy returns true; otherwise the check-connection notice
     * shows. A null list shows that notice only when isBusy is false. Loading is hidden in every
     * case.
     */
    public void onContentLoaded(List<DiscoverItem> items) {
        if (items != null) {
            content = items;
            if (appComponent.isBusy()) {
                contentByDeveloper = new HashMap<>();
                Map<String, Integer> tagRanks = new HashMap<>();
                for (DiscoverItem item : content) {
                    final String developer = item.developer.name;
                    final String tag = item.name;
                    developerNames.add(developer);
                    // Counts each item name; items named a, b, a give a=2 and b=1, which later
                    // become chips "@a", "@b" in that order.
                    if (!tagRanks.containsKey(tag))
                        tagRanks.put(tag, 1);
                    else
                        tagRanks.put(tag, tagRanks.get(tag) + 1);
                    if (!contentByDeveloper.containsKey(developer))
                        contentByDeveloper.put(developer, new ArrayList<>());
                    contentByDeveloper.get(developer).add(item);
                }
                // Collections.sort is stable, so names with equal counts keep the HashMap key
                // order, which is unspecified.
                ArrayList<String> tagNames = new ArrayList<>(tagRanks.keySet());
                // most frequent users first
                Collections.sort(tagNames, (o1, o2) -> tagRanks.get(o2).compareTo(tagRanks.get(o1)));
                developers = buildItems("", developerNames);
                tags = buildItems("@", tagNames);
                String all = appContext.getString(R.string.all);
                // Inserting "all" at index 0 shifts every developer chip by one, which is why
                // contentByDeveloper is looked up by name rather than by index.
                developers.add(0, new TextItem(all));
                developers.get(0).selected = true;
                getViewState().setContent(content);
                getViewState().setApps(developers);
                getViewState().setUsers(tags);
            }
            else {
                getViewState().setCheckConnectionVisible(true);
            }
            getViewState().setLoadingVisible(false);
        } else {
            if (!appComponent.isBusy()) {
                getViewState().setCheckConnectionVisible(true);
            }
            getViewState().setLoadingVisible(false);
        }
    }

    /**
     * Hides the connection notice and shows the loading indicator before asking the repository, so
     * onContentLoaded can hide it when results arrive.
     */
    public final void loadContent() {
        getViewState().setCheckConnectionVisible(false);
        getViewState().setLoadingVisible(true);
        AppListRepository appListRepository = (AppListRepository) appComponent.getTouchHandler();
        appListRepository.loadApps(this::onContentLoaded);
    }
}
