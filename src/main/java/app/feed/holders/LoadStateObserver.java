/*
 * Mirrors a content's like state onto its card. A first-ordinal status shows the emitted flag with
 * the content's own count and ignores null data; the second shows content.liked and likeCount; the
 * third shows the fallback flag and count. Any other status leaves the card as it is.
 */
package app.feed.holders;

import app.resources.Resource;

import androidx.lifecycle.Observer;

public final class LoadStateObserver<T> implements Observer {
    public final ContentViewHolder holder;

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Boolean bool = (Boolean) resource.data;
            if (bool != null) {
                ContentViewHolder.setLikeState(this.holder, bool.booleanValue(), ContentViewHolder.requireContent(this.holder).likeCount);
            }
        } else if (ordinal == 1) {
            ContentViewHolder.setLikeState(this.holder, ContentViewHolder.requireContent(this.holder).liked, ContentViewHolder.requireContent(this.holder).likeCount);
        } else if (ordinal == 2) {
            ContentViewHolder.setLikeState(this.holder, ContentViewHolder.requireContent(this.holder).fallbackLiked, ContentViewHolder.requireContent(this.holder).fallbackLikeCount);
        }
    }

    public LoadStateObserver(ContentViewHolder holder) {
        this.holder = holder;
    }
}
