package unnamed;

import javax.annotation.Nonnull;

import org.w3c.dom.Document;

/**
 * The payload of a {@link TableFile} given as an XML document.
 */
public class DocumentPayload extends Payload {

    @Nonnull
    private final Document document;

    public DocumentPayload(@Nonnull Document document) {
        this.document = document;
    }

    @Nonnull
    public Document getDocument() {
        return document;
    }
}
