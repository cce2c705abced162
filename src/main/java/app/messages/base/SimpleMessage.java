/*
 * A concrete Message built from a name, a category and an optional thread type, for messages that
 * carry no data.
 */
package app.messages.base;

import com.norvero.core.messages.messageBase.ThreadType;

public class SimpleMessage extends Message
{
	public SimpleMessage(String name, String category)
	{
		super(name, category);
	}

    public SimpleMessage(String name, String category, ThreadType modelType)
    {
        super(name, category, modelType);
    }
}
