/*
 * Narrows XMP metadata to a single namespace: it clones the metadata, walks the clone's top-level
 * schema nodes to collect each other namespace once, and then removes those namespaces' properties
 * from the clone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPIterator;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.options.IteratorOptions;
import com.adobe.internal.xmp.properties.XMPPropertyInfo;

/**
 * Helpers on XMP metadata.
 */
public class XmpTools {

	/** A copy of the metadata that holds only the properties of the given namespace. */
	public static XMPMeta filter(XMPMeta metadata, String namespace) {
		XMPMeta copy = (XMPMeta) metadata.clone();
		try {
			List<String> others = new ArrayList<>();
			// setJustChildren limits the walk to the top-level nodes, which are the schemas.
			XMPIterator schemas = copy.iterator(new IteratorOptions().setJustChildren(true));
			while (schemas.hasNext()) {
				XMPPropertyInfo info = (XMPPropertyInfo) schemas.next();
				String ns = info.getNamespace();
				// Removal waits until the walk ends, so the tree is not changed under the open
				// iterator; the contains check keeps each namespace once.
				if (ns != null && !ns.equals(namespace) && !others.contains(ns)) {
					others.add(ns);
				}
			}
			for (String ns : others) {
				// A null property name with doAllProperties true clears the whole schema, and the
				// final true includes aliases.
				XMPUtils.removeProperties(copy, ns, null, true, true);
			}
		} catch (XMPException e) {
			// XMPException is checked and is rethrown unchecked, so callers need not declare it.
			throw new IllegalStateException(e);
		}
		return copy;
	}
}
