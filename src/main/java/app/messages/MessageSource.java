package app.messages;

/**
 * A holder of predefined editor messages (e.g. ImageStyleConstants).
 */
public interface MessageSource {
}
