package app.feed.holders;

import com.norvero.sixhandssocialnetwork.models.Content;

/**
 * Feed-screen callbacks. The content-specific ones get the item and its row position.
 */
public interface ContentActionListener {
    /** The ad slot's first button: try the monthly subscription. */
    void onCommentClick();

    void onItemClick(Content content, int position);

    /** The ad slot's second button: pay once (unlock all). */
    default void onLoginRequired() {}

    void onShareClick(Content content, int position);

    void onUnregisteredLike();

    void onAppClick(Content content, int position);

    void onUserClick(Content content, int position);

    /** The ad slot's third button: open the advertised link. */
    void onSignInRequested();

    /** Opens the post's settings (delete); only the user feed has them. */
    default void onMoreClick() {}
}
