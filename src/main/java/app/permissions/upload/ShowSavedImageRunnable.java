/*
 * Captures the editor's full image for saving. run takes the fragment's mainHandler presenter,
 * asks its documentState layer stack to capture fullRect, and posts the result to the given
 * LiveData.
 */
package app.permissions.upload;

import app.binding.EditorPresenter;
import app.texture.layers.LayerStack;

import com.norvero.abstracta.ui.fragments.SaveFragment;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSavedImageRunnable implements Runnable {
    public final MutableLiveData resultLiveData;
    public final SaveFragment fragment;

    public ShowSavedImageRunnable(SaveFragment saveFragment, MutableLiveData liveData) {
        this.fragment = saveFragment;
        this.resultLiveData
                = liveData;
    }

    @Override
    public final void run() {
        MutableLiveData liveData = this.resultLiveData;
        EditorPresenter editorPresenter = this.fragment.mainHandler;
        Intrinsics.checkExpressionValueIsNotNull(editorPresenter, "mainHandler");
        LayerStack layerStack = editorPresenter.documentState;
        EditorPresenter editorPresenter2 = this.fragment.mainHandler;
        Intrinsics.checkExpressionValueIsNotNull(editorPresenter2, "mainHandler");
        // postValue lets run execute off the main thread; observers get the capture later on the
        // main thread, and only the latest value if several are posted first.
        liveData.postValue(layerStack.captureRegion(editorPresenter2.fullRect));

    }
}
