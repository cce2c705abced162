/*
 * Commands the edit screen's presenter issues to its view: grid visibility and layout, bottom
 * panel fragment, interface visibility, button icons, and messages inherited from MessageListener.
 */
package app.edit.mvp;

import android.graphics.RectF;

import androidx.fragment.app.Fragment;

import app.messages.base.MessageListener;

import moxy.MvpView;

public interface EditView extends MvpView, MessageListener {

    void setGridVisible(boolean visible);

    void setBottomPanel(Class<? extends Fragment> clazz);

    void setInterfaceVisible(boolean visible);

    void updateGrid(int columVisibility, int rowsVisibility, RectF padding);

    void setLayersBtnIcon(int resId);

    void setEraserBtnIcon(int resId);

    void removeBottomPanel();
}
