/*
 * MVP view with one command, setMirrorVisible, which the presenter calls through its view state.
 */
package app.main.bottom;

import moxy.MvpView;


public interface MirrorView extends MvpView {
    public void setMirrorVisible(boolean visible);
}
