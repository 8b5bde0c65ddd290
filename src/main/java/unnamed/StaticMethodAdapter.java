/*
 * Adapts a reflected method into a factory that builds an Event from a RecordReader.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodAdapter implements Adapter {
	private final Method method;

	public StaticMethodAdapter(final Method method) {
		super();
		this.method = method;
	}

	public Class<? extends Event> getDeclaringType() {
		return (Class<? extends Event>)method.getDeclaringClass();
	}

	public Event invoke(final RecordReader reader) {
		Event rv;
		Object[] arguments = new Object[] { reader };
		try {
			// A null receiver works only for a static method that takes one RecordReader argument.
			rv = (Event)method.invoke(null, arguments);
		}
		catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		}
		catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		catch (InvocationTargetException e) {
			// Failures inside the invoked method are rewrapped as RecordFormatException, keeping
			// the method's own exception as the cause.
			throw new RecordFormatException(MessageStrings.get(""), e.getTargetException());
		}
		return rv;
	}
}
