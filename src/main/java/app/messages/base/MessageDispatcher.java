package app.messages.base;

public final class MessageDispatcher
{
	/**
	 * Static entry point that takes a listener and a message. The class is final.
	 */
	public static void dispatch(MessageListener listener, Message message)
	{
	}
}
