/*
 * An empty class with only a no-argument constructor.
 */
package app.navigation;

public class ScreenData {

    public ScreenData() {

    }
}
