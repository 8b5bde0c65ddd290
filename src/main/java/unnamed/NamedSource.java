package unnamed;

/**
 * Source with an owner, a handler and a label.
 */
public class NamedSource {
    /**
     * Owner
     */
    private DocumentInputStream owner;
    /**
     * Handler
     */
    private MessageStrings handler;
    /**
     * Label
     */
    private String label;

    /**
     * Constructs the source
     * 
     * @param id owner
     * @param handler handler
     * @param label label to be shown
     */
    public NamedSource(DocumentInputStream id, MessageStrings handler, String label) {
        this.owner = id;
        this.handler = handler;
        this.label = label;
    }

    /**
     * Gets owner component
     * 
     * @return owner
     */
    public DocumentInputStream getOwner() {
        return owner;
    }

    /**
     * Gets label
     * 
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Gets handler
     * 
     * @return handler
     */
    public MessageStrings getHandler() {
        return handler;
    }
}
