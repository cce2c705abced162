/*
 * Wraps the name of a container that fragments are placed into.
 */
package app.navigation;

import com.norvero.abstracta.enums.FragmentContainerName;

public class FragmentContainer {

    public FragmentContainerName container;

    public FragmentContainer(FragmentContainerName container) {
        this.container = container;
    }
}
