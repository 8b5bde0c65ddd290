package unnamed;

/**
 * How an XML stream is read: the visitor that is handed its elements and text.
 */
public class XmlConfig {
    private ConfigVisitor visitor;

    public void setVisitor(ConfigVisitor visitor) {
        this.visitor = visitor;
    }

    public ConfigVisitor getVisitor() {
        return visitor;
    }
}
