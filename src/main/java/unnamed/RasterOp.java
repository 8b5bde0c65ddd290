package unnamed;

public final class RasterOp extends ThreeOrFourArgFunction {

    private static final Value DEFAULT_OPTIONS = BooleanConstant.TRUE;

    public Value evaluate(int page, int node, Value bandsVal, Value nodeVal,
                               Value indexVal, Value optsVal) {
        try {
            bandsVal = FunctionUtils.resolveValue(bandsVal, page, node);
            Limit nodes = NodeSelectors.toNodeIterator(nodeVal);
            boolean useNodeset = NodeSelectors.toBoolean(optsVal, page, node);
            int band = NodeSelectors.selectNodes(bandsVal,
                    NodeSelectors.newForwardIterator(nodes, 0), useNodeset);
            int index = NodeSelectors.parseIndex(indexVal, page, node);
            Bounds2 iterator = boundsAt(nodes, index);
            return iterator.get(band);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    public Value evaluateDefault(int page, int node, Value bandsVal, Value nodeVal,
                               Value indexVal) {
        return evaluate(page, node, bandsVal, nodeVal, indexVal, DEFAULT_OPTIONS);
    }

    /**
     * Retrieves the node at the position specified by idxVal.
     * @param nodes The collection from which to select the node.
     * @param idxVal Specifies the position of the node.
     * @return The node.
     */
    private Bounds2 boundsAt(Limit nodes, int idxVal)
            throws ErrorCodeException {

        if (idxVal >= nodes.size())
            throw ErrorCodeException.createDefaultError();
        return NodeSelectors.newForwardIterator(nodes, idxVal);
    }

}
