/*
 * Base class for named messages: the name selects which listener handler MessageDispatcher calls,
 * and threadType stays NONE unless the three-argument constructor sets it.
 */
package app.messages.base;

import com.norvero.core.messages.messageBase.ThreadType;

public abstract class Message 
{
    public ThreadType threadType = ThreadType.NONE;
    public String name;
	
	public Message(String name, String category)
	{
        this.name = name;
	}

    public Message(String name, String category, ThreadType modelType)
    {
        this.name = name;
        this.threadType = modelType;
    }
}
