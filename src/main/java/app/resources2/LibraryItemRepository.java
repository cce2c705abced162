/*
 * Declares no members of its own beyond those inherited from MessageListener.
 */
package app.resources2;

import app.messages.base.MessageListener;

public interface LibraryItemRepository extends MessageListener {
}
