package app.permissions.upload;

import app.binding.EditorPresenter;
import app.texture.layers.LayerStack;

import com.norvero.abstracta.ui.fragments.SaveFragment;

import r.q.o;

/**
 * Captures the editor layer stack over fullRect and posts the result to the live data. It uses the
 * fragment's mainHandler at run time, not at construction.
 */
public final class ShowSavedImageRunnable implements Runnable {
    public final o resultLiveData;
    public final SaveFragment fragment;

    public ShowSavedImageRunnable(SaveFragment saveFragment, o liveData) {
        this.fragment = saveFragment;
        this.resultLiveData
                = liveData;
    }

    @Override
    public final void run() {
        o liveData = this.resultLiveData;
        EditorPresenter editorPresenter = this.fragment.mainHandler;
        w.g.b.f.b(editorPresenter, "mainHandler");
        LayerStack layerStack = editorPresenter.documentState;
        EditorPresenter editorPresenter2 = this.fragment.mainHandler;
        w.g.b.f.b(editorPresenter2, "mainHandler");
        liveData.l(layerStack.captureRegion(editorPresenter2.fullRect));

    }
}
