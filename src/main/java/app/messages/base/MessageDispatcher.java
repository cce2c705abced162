package app.messages.base;

public final class MessageDispatcher
{
	/**
	 * Static entry point that takes a listener and a message. The class is final.
	 */
	public static void dispatch(MessageListener listener, Message message)
	{
		// The message's name is the name of the listener's public handler, which takes the message
		// or nothing. Listeners without such a handler ignore the message.
		if (listener == null || message == null || message.name == null || message.name.equals("onMessage"))
			return;
		for (java.lang.reflect.Method handler : listener.getClass().getMethods()) {
			if (!handler.getName().equals(message.name))
				continue;
			Class<?>[] params = handler.getParameterTypes();
			try {
				if (params.length == 0) {
					handler.invoke(listener);
					return;
				}
				if (params.length == 1 && params[0].isInstance(message)) {
					handler.invoke(listener, message);
					return;
				}
			} catch (java.lang.reflect.InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
