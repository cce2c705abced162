/*
 * Declares an empty class with no fields or methods of its own.
 */
package app.ui.placeholder;

public class BlankPlaceholder {
}
