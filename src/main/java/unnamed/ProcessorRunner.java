/*
 * Casts an object to a String, and parses an XML stream with a namespace-aware SAX parser, sending
 * the parse events to the configuration's visitor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ProcessorRunner {
    public static String decode(Object s) {
        return (String) s;
    }

    /** Parses the XML of the stream, handing each part of it to the configuration's visitor. */
    public void run(XmlConfig config, InputStream in) throws IOException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(in, config.getVisitor());
        } catch (SAXException | ParserConfigurationException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
    }
}
