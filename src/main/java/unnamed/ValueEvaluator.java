/*
 * Searches a first range with a criterion resolved from v3 with v1 and v2, then returns the item
 * at the matching index from a second range. combinePair always throws.
 */
package unnamed;

public final class ValueEvaluator extends ComponentDispatcher {

	public Value combine(int v1, int v2, Value v3, Value v4, Value v5) {
		try {
			Value filterPredicate = FunctionUtils.resolveValue(v3, v1, v2);
			Limit limit1 = NodeSelectors.toNodeIterator(v4);
			Limit limit2 = NodeSelectors.toNodeIterator(v5);
			Bounds2 iter1 = toBounds(limit1);
			Bounds2 iter2 = toBounds(limit2);

			// The second range must be at least as long as the first, so any index found in the
			// first exists in the second.
			if(iter1.size() > iter2.size()) {
				throw new RuntimeException(ArgumentMessages.decode(""));
			}

			int index = NodeSelectors.selectNodes(filterPredicate, iter1, true);
			return iter2.get(index);
		} catch(ErrorCodeException intError) {
			return intError.getErrorCode();
		}
	}

	/**
	 * Throws when the value has no iterator form.
	 */
	private static Bounds2 toBounds(Limit aNum) {
		Bounds2 iterator = NodeSelectors.iteratorOf(aNum);
		if(iterator != null) {
			return iterator;
		}
		throw new RuntimeException(DescriptionStrings.decode(""));
	}

	public Value combinePair(int v1, int v2, Value v3, Value v4) {
		throw new RuntimeException(DescriptionStrings.decode(""));
	}

}
