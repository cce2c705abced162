/*
 * Maps each named fragment slot to the view id of the layout container that hosts it, read through
 * containerId.
 */
package com.norvero.abstracta.enums;

import com.norvero.abstracta.R;

public enum FragmentContainerName {
    MAIN(R.id.screenContainer),
    CONTAINER1(R.id.fragmentContainer0),
    CONTAINER2(R.id.fragmentContainer1),
    LOADING(R.id.loadingContainer);

    public int containerId;

    FragmentContainerName(int containerId) {
        this.containerId = containerId;
    }
}
