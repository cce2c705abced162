/*
 * Declares the calls the discover presenter makes on its view; the view also receives messages
 * through MessageListener.
 */
package app.discover.presenter;

import java.util.List;

import app.discover.text.TextItem;
import app.messages.base.MessageListener;
import app.resources2.model.DiscoverItem;

import moxy.MvpView;

public interface DiscoverView extends MvpView, MessageListener {
    void setApps(List<TextItem> apps);

    void setDescription(String description, String url);

    void setShowAppNames(boolean showAppNames);

    /**
     * Index into the presenter's tags list; refreshAppItem takes an index into its developers
     * list.
     */
    void refreshUserItem(int index);

    void setLoadingVisible(boolean visible);

    void refreshAppItem(int index);

    void refreshContent();

    void setCheckConnectionVisible(boolean visible);

    void setContent(List<DiscoverItem> items);

    void setUsers(List<TextItem> items);
}
