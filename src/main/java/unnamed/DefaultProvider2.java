/*
 * Every call returns one shared DefaultHandler, created once when the class loads.
 */
package unnamed;

public final class DefaultProvider2 extends HandlerProvider {
	private static final Handler defaultInstance = new DefaultHandler();

	@Override
	public Handler getHandler() {
		return DefaultProvider2.defaultInstance;
	}
}
