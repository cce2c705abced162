/*
 * An empty class with no members.
 */
package app.navigation;

public class ScreenHandle {
}
