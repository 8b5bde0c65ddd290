package unnamed;

/**
 * An entry of the evaluation cache: a cell and its cached value.
 */
public interface NodeElement {

    Value getValue();
}
