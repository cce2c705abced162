package app.feed.holders;

import com.norvero.sixhandssocialnetwork.models.Content;

/**
 * Feed-screen callbacks. The content-specific ones get the item and its row position.
 */
public interface ContentActionListener {
    void onTryClick();

    void onItemClick(Content content, int position);

    void onPayOnceClick();

    void onShareClick(Content content, int position);

    void onUnregisteredLike();

    void onAppClick(Content content, int position);

    void onUserClick(Content content, int position);

    void onAdClick();
}
