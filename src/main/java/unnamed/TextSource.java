/*
 * Read-only view of an item's title, entry, text and description.
 */
package unnamed;

public interface TextSource {
	public abstract String getTitle();

	public abstract Entry getEntry();

	public abstract String getText();

	public abstract String getDescription();

}
