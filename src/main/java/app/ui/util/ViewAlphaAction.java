package app.ui.util;

import android.view.View;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposables;

/**
 * Holds a view and an alpha value, and applies that alpha to the view whenever it is subscribed.
 */
public final class ViewAlphaAction implements CompletableSource {
    public final float alpha;
    public final View view;

    @Override
    public final void subscribe(CompletableObserver completableEmitter) {
        completableEmitter.onSubscribe(Disposables.empty());
        this.view.setAlpha(this.alpha);
        completableEmitter.onComplete();
    }

    public ViewAlphaAction(View view2, float f) {
        this.view = view2;
        this.alpha = f;
    }
}
