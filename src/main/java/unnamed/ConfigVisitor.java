/*
 * Prints an XML document as an indented outline while SAX parses it. The processor's path prints
 * first. Then each element prints its name and attributes on one line, indented two spaces per
 * open ancestor. Text is gathered across characters calls and printed, trimmed, only when the next
 * start or end tag arrives, so whitespace between tags prints nothing.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Prints the elements of the XML stream of the processor's file on standard-out, one a line and
 * indented by depth, each with its attributes and text.
 */
public class ConfigVisitor extends DefaultHandler {
    private final FileProcessor processor;
    private final StringBuilder text = new StringBuilder();
    private String indent = "";

    public ConfigVisitor(FileProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void startDocument() {
        System.out.println(processor.path);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        flushText();
        StringBuilder line = new StringBuilder(indent).append(qName);
        for (int i = 0; i < attributes.getLength(); i++) {
            line.append(' ').append(attributes.getQName(i)).append('=').append(attributes.getValue(i));
        }
        System.out.println(line);
        indent += "  ";
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        flushText();
        // Drops the two spaces that startElement added; the balanced start and end calls of a
        // parse keep the indent from running out.
        indent = indent.substring(2);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    private void flushText() {
        String value = text.toString().trim();
        if (!value.isEmpty()) {
            System.out.println(indent + value);
        }
        text.setLength(0);
    }
}
