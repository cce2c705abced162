/*
 * One callback for any message; MessageDispatcher skips messages named "onMessage", so it never
 * calls this.
 */
package app.messages.base;

public interface MessageListener 
{
	void onMessage(Message message);
}
