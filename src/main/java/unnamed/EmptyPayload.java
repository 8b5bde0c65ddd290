package unnamed;

/**
 * The payload of a {@link TableFile} whose XML section is empty.
 */
public class EmptyPayload extends Payload {
}
