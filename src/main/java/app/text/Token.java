package app.text;

/**
 * Has no fields or methods; TextStyle only keeps a reference to one.
 */
public class Token {
}
