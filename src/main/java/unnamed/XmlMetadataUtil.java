package unnamed;

import com.adobe.internal.xmp.XMPMeta;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlMetadataUtil {

    /**
     * Removes the elements and attributes of the given prefix from the map's XML and returns the decoded result.
     */
    public static XMPMeta applyXmp(XMPMeta m, String xmp) throws Exception {

        SerializerOptions opt = new SerializerOptions();
        String s = MetadataCodec.encode(m, opt);

        RenderOptions2 opts = new RenderOptions2();
        opts.setFlag16(true);
        opts.setFlag8(false);
        Document doc = XmlParser.parse(s, opts);

        removeNamespace(doc.getDocumentElement(), xmp);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory factory = TransformerFactory.newInstance();
        Transformer t = factory.newTransformer();

        DOMSource source = new DOMSource(doc);
        StreamResult result = new StreamResult(out);
        t.transform(source, result);

        byte[] b = out.toByteArray();
        m = MetadataCodec.decode(b, opts);
        return m;
    }

    public static String xorDecode(Object encoded) {
        Object obj = encoded;
        String s = (String) obj;
        char[] ac = new char[s.length()];
        int i = 4 << 4 ^ (3 << 2 ^ 1);
        for (int j = ac.length - 1; j >= 0; j--) {
            ac[j] = (char) (s.charAt(j--) ^ i);
            if (j < 0) {
                break;
            }
            ac[j] = (char) (s.charAt(j) ^ (4 << 4 ^ 5));
        }

        return new String(ac);
    }

    /**
     * Copies the parent element of the matching node in the first map into the second map, where it replaces
     * the parent element of the matching node. Throws an exception if either map has no matching node.
     *
     * Returns the updated second map.
     */
    public static XMPMeta mergeXmp(XMPMeta dest, XMPMeta src) throws Exception {

        SerializerOptions opt = new SerializerOptions();
        String destStr = MetadataCodec.encode(dest, opt);
        String srcStr = MetadataCodec.encode(src, opt);

        RenderOptions2 opts = new RenderOptions2();
        opts.setFlag16(true);
        opts.setFlag8(false);

        Document destDoc = XmlParser.parse(destStr, opts);
        Document srcDoc = XmlParser.parse(srcStr, opts);

        mergeDocuments(destDoc, srcDoc);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory factory = TransformerFactory.newInstance();
        Transformer t = factory.newTransformer();
        DOMSource source = new DOMSource(srcDoc);
        StreamResult result = new StreamResult(out);
        t.transform(source, result);

        byte[] b = out.toByteArray();
        src = MetadataCodec.decode(b, opts);
        return src;
    }

    public static final void printDocument(Document document) throws Exception {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.setOutputProperty(AttrNameDecoder.xorDecode((Object) ""), ArrayUtils.applyXorMask(""));
        transformer.setOutputProperty(AttrNameDecoder.xorDecode((Object) ""), "UTF-8");
        transformer.setOutputProperty(ArrayUtils.applyXorMask(""), AttrNameDecoder.xorDecode((Object) ""));
        Writer out = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(out));
        System.out.println(out.toString());
    }

    /**
     * Finds the first node with the given name among the children of the root, optionally searching recursively.
     * Unless includeAttributes is set, the attributes of the root are searched as well.
     */
    public static Node findNode(Node root, String name, boolean recursive, boolean includeAttributes) {

        Node returnVal = null;
        String nName;
        Node child;
        NodeList nl;
        NamedNodeMap nm;
        int len, i;

        // Bail out if there are no children.
        if (!root.hasChildNodes()) {
            return null;
        }

        // Get the root node's children.
        nl = root.getChildNodes();
        len = nl.getLength();

        // Loop through the children to search for the name.
        for (i = 0; i < len && returnVal == null; i++) {
            child = nl.item(i);
            nName = child.getNodeName();
            if ((nName != null) & (nName.equals(name))) {
                return child;
            }
            if (recursive) {
                returnVal = findNode(child, name, recursive, includeAttributes);
            }
        }

        // If we still have not found the node, then check for attributes.
        if (!includeAttributes) {
            nm = root.getAttributes();
            len = nm.getLength();
            for (i = 0; i < len && returnVal == null; i++) {
                child = nm.item(i);
                nName = child.getNodeName();
                if ((nName != null) & (nName.equals(name))) {
                    return child;
                }
            }
        }

        // Return the result.
        return returnVal;
    }

    private static void mergeDocuments(Document dest, Document src) throws Exception {

        // Find the matching node in both documents.
        Element srcMatch = (Element) findNode(dest.getDocumentElement(), ArrayUtils.applyXorMask(""), true, false);
        if (srcMatch == null) {
            srcMatch = (Element) findNode(dest.getDocumentElement(), AttrNameDecoder.xorDecode((Object) ""), true, false);
        }
        Element destMatch = (Element) findNode(src.getDocumentElement(), ArrayUtils.applyXorMask(""), true, false);
        if (destMatch == null) {
            destMatch = (Element) findNode(src.getDocumentElement(), AttrNameDecoder.xorDecode((Object) ""), true, false);
        }
        if (srcMatch == null || destMatch == null) {
            throw new Exception(ArrayUtils.applyXorMask(""));
        }

        Element srcDesc = (Element) srcMatch.getParentNode();
        Element destDesc = (Element) destMatch.getParentNode();

        replaceNode(srcDesc, destDesc, src);
    }

    public static void dumpElement(Element element) {

        // Get attributes.
        System.out.println("List attributes for node: " + element.getNodeName());
        NamedNodeMap atts = element.getAttributes();
        int len = atts.getLength();
        for (int i = 0; i < len; i++) {
            Node n = atts.item(i);
            Attr a = (Attr) n;
            String name = a.getNodeName();
            String value = a.getNodeValue();
            System.out.println("Found attribute: " + name + " with value: " + value);
        }

        // Get children.
        System.out.println("List children for node: " + element.getNodeName());
        Node n = element.getFirstChild();
        while (n.getNextSibling() != null) {
            n = n.getNextSibling();
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                Element childNode = (Element) n;
                System.out.println(childNode.getNodeName());
            }
        }

    }

    private static void replaceNode(Element oldNode, Element newNode, Document doc) throws Exception {

        try {
            Node parent = newNode.getParentNode();
            parent.removeChild(newNode);
            Node n = doc.importNode(oldNode, true);
            parent.appendChild(n);
        } catch (Throwable t) {
            throw new Exception(t);
        }
    }

    /**
     * Recursively removes the child elements whose lower-cased name starts with the given prefix
     * and the attributes whose namespace prefix matches it.
     */
    private static void removeNamespace(Element node, String ns) {

        // Test the children to remove them.
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);

            // Only elements are checked.
            if (!(n instanceof Element)) {
                continue;
            }

            // Check to see if this node's name matches the namespace being searched for.
            Element elem = (Element) n;
            String name = elem.getNodeName();

            // If this element name matches then remove it.
            if (name.toLowerCase().startsWith(ns)) {
                node.removeChild(n);
                i = i - 1;
            } else {
                // Process this child.
                removeNamespace(elem, ns);
            }
        }

        // Test all the attributes for a match to remove them.
        NamedNodeMap atts = node.getAttributes();
        for (int i = 0; i < atts.getLength(); i++) {

            // Get this attribute.
            Node n = atts.item(i);
            String prefix = n.getPrefix();
            if (prefix != null && prefix.equalsIgnoreCase(ns)) {
                node.removeAttributeNode((Attr) n);
                i = i - 1;
            }
        }
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
