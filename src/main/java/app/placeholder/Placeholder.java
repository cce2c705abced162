/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.placeholder;

public class Placeholder {
}
