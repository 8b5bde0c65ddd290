/*
 * Builds a namespace-aware DOM parser that drops comments, configures it from the options, and
 * parses the given string through a StringReader.
 */
package unnamed;

import com.adobe.internal.xmp.impl.FixASCIIControlsReader;
import java.io.Reader;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses serialized XMP text into a DOM document, following the parse options given.
 */
public final class XmlParser {
    private XmlParser() {
    }

    public static Document parse(String xml, RenderOptions2 options) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setIgnoringComments(true);
        // A null options object skips both optional steps; FLAG_64 sets the parser feature that
        // rejects any document carrying a DOCTYPE declaration.
        if (options != null && options.isSet(RenderOptions2.FLAG_64)) {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        }
        Reader reader = new StringReader(xml);
        // FLAG_8 routes the text through FixASCIIControlsReader before the parser reads it.
        if (options != null && options.isSet(RenderOptions2.FLAG_8)) {
            reader = new FixASCIIControlsReader(reader);
        }
        // Parse and configuration errors propagate to the caller as the declared Exception.
        return factory.newDocumentBuilder().parse(new InputSource(reader));
    }
}
