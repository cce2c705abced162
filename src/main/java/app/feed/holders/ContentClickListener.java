/*
 * Routes clicks from a content card's five buttons to logging and to a ContentActionListener,
 * choosing the branch by an action code fixed at construction. ContentViewHolder.bindListeners
 * creates one instance per button, so all of them share the same holder and listener. The holder
 * and listener are stored as Object and cast on every click, so passing other types fails only
 * when a button is pressed. Each branch reads the holder's bound content, so clicks before bind
 * throw.
 */
package app.feed.holders;

import android.view.View;

public final class ContentClickListener implements View.OnClickListener {
    public final int action;
    public final Object holder;
    public final Object listener;

    @Override
    public final void onClick(View view) {
        // Codes match bindListeners: 0 author, 1 like, 2 share, 3 app icon, 4 content body; code 4
        // logs no event.
        int i = this.action;
        if (i == 0) {
            ((ContentViewHolder) this.holder).analytics.logger.logEvent("USER_AVATAR_CLICK", null);
            ((ContentActionListener) this.listener).onUserClick(ContentViewHolder.requireContent((ContentViewHolder) this.holder), ((ContentViewHolder) this.holder).getAdapterPosition());
        } else if (i == 1) {
            ContentViewHolder holder = (ContentViewHolder) this.holder;
            // A signed-in user's like is handled here by Content.like() without calling the
            // listener; only signed-out users reach onUnregisteredLike.
            if (holder.authManager.firebaseAuth.getCurrentUser() != null) {
                holder.analytics.logger.logEvent("REGISTERED_LIKE_CONTENT_CLICK", null);
                ContentViewHolder.requireContent((ContentViewHolder) this.holder).like();
                return;
            }
            holder.analytics.logger.logEvent("UNREGISTERED_LIKE_CONTENT_CLICK", null);
            ((ContentActionListener) this.listener).onUnregisteredLike();
        } else if (i == 2) {
            ((ContentViewHolder) this.holder).analytics.logger.logEvent("SHARE_CONTENT_CLICK", null);
            ((ContentActionListener) this.listener).onShareClick(ContentViewHolder.requireContent((ContentViewHolder) this.holder), ((ContentViewHolder) this.holder).getAdapterPosition());
        } else if (i == 3) {
            ((ContentViewHolder) this.holder).analytics.logger.logEvent("APP_ICON_CLICK", null);
            ((ContentActionListener) this.listener).onAppClick(ContentViewHolder.requireContent((ContentViewHolder) this.holder), ((ContentViewHolder) this.holder).getAdapterPosition());
        } else if (i == 4) {
            ((ContentActionListener) this.listener).onItemClick(ContentViewHolder.requireContent((ContentViewHolder) this.holder), ((ContentViewHolder) this.holder).getAdapterPosition());
        } else {
            // Any code outside 0 to 4 ends in a NullPointerException.
            throw null;
        }
    }

    public ContentClickListener(int action, Object holder, Object listener) {
        this.action = action;
        this.holder = holder;
        this.listener = listener;
    }
}
