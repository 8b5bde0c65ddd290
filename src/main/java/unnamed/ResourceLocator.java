/*
 * Describes a locatable resource: owner class, path, name, directory, extension, URI, description,
 * refresh, and opening a stream.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface ResourceLocator {

	Class getOwner();

	String getPath2();

	String getFileName();

	void refresh();

	String getDirectory();

	String getUri();

	InputStream openStream() throws FileNotFoundException;

	String getExtension();

	String getDescription();

}
