/*
 * Screen operations that DiscoverPresenter calls; DiscoverViewState implements the same set and
 * forwards each call to attached views.
 */
package app.discover2;

import app.messages.base.MessageListener;
import app.main.core.model.DiscoverItem;
import c.c.a.f;

import java.util.List;

public interface DiscoverView extends f, MessageListener {
    void setApps(List<AppItem> apps);
    /**
     * plink carries the URL the presenter pairs with the description text.
     */
    void setDescription(String description, String plink);
    void setShowAppNames(boolean show);
    void refreshUserItem(int index);
    void setLoadingVisible(boolean visible);
    void refreshAppItem(int index);
    void refreshContent();
    void setCheckConnectionVisible(boolean visible);
    void setContent(List<DiscoverItem> items);
    void setUsers(List<AppItem> users);
}
