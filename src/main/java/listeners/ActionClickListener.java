package listeners;

import android.view.View;

import app.feed.holders.ContentActionListener;

/**
 * Click on one of the feed's offer card buttons: 0 tries the monthly subscription, 1 pays once,
 * 2 opens the advertised link.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final int index;
    private final ContentActionListener listener;

    public ActionClickListener(int index, ContentActionListener listener) {
        this.index = index;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) listener.onCommentClick();
        else if (index == 1) listener.onLoginRequired();
        else listener.onSignInRequested();
    }
}
