package unnamed;

/**
 * The record of a formula cell: the tokens of its formula.
 */
public interface ReferenceNode {

    Node2[] getNodes();
}
