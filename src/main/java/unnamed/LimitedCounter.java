/*
 * Counts increments against a limit and passes the limit to a handler on each increment past it.
 */
package unnamed;

@Deprecated
public class LimitedCounter {
	private final IntVisitor handler;
	private int limit;
	private int count = 0;

	public LimitedCounter() {
		this(0);
	}

	public void advance(int amount) throws ArgumentException {

		for (int i = 0; i < amount; i++) {
			this.increment();
		}
	}

	public boolean isBelowLimit() {
		return count < limit;
	}

	/**
	 * For example, with limit 3 the fourth and every later increment calls the handler with 3.
	 * With the default limit 0, the very first increment already does.
	 */
	public void increment() throws ArgumentException {
		if (++count > limit) {
			this.handler.accept(this.limit);
		}
	}

	public void setLimit(int i) {
		this.limit = i;
	}

	public void reset() {
		this.count = 0;
	}

	public static LimitedCounter create(EvaluationState s) {
		return new StateCounter(s);
	}

	public int getLimit() {
		return limit;
	}

	public int getCount() {
		return count;
	}

	public LimitedCounter(int i) {
		this(i, new ErrorThrower());
	}

	public LimitedCounter(int limit, IntVisitor handler) throws NullArgumentException2 {
		if (handler == null) {
			throw new NullArgumentException2();
		}

		this.limit = limit;
		this.handler = handler;
	}
}
