package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Base class stepping through a field computation with attached brackets and accumulators.
 *
 * @param <T> Base field to use for computation.
 */
public abstract class AbstractOptimizer2<T extends FieldElement2<T>> implements Graph2<T> {
	/** accumulators notified after each step */
	private Collection<Accumulator<T>> accumulators;
	private GenericBasis<T> optimum;
	/** @see #setStartPoint */
	private T startPoint;

	private Collection<BracketSearch<T>> brackets;

	/** evaluation counter */
	private EvaluationState evaluationState;
	
	private transient TextLabels<T> labels;
	
	/**
	 * whether the brackets have been initialized since the last call to optimize.
	 * @see #solve
	 */
	private boolean initialized;

	/** true if the last solve call ended through a bracket reset.
	 * @see #isFound */
	private boolean found;
	
	private static final double ABSOLUTE_ACCURACY = 1.e-15;
	private static final double RELATIVE_ACCURACY = 1.e-14;
	
	/** Field context */
	private final FieldContext<T> context;

	private final String name;

	private boolean converged;
	
	/**
	 * Set the start point.
	 *
	 * @param startPoint the start point.
	 */
	public void setStartPoint(final T startPoint) {
		this.startPoint = startPoint;
	}
	
	/** Set the optimum point. */
	public void setOptimum(final GenericBasis<T> optimum) {
		this.optimum = optimum;
	}

	/** removes all accumulators. */
	public void clear() {
		accumulators.clear();
	}
	
    public void checkSignificance(final Base<T> a, final T b)
    throws AbstractSampler, DimensionMismatchException {
        final double threshold = 1000 *
            MathUtils.ulp(MathUtils.max(MathUtils.abs(a.getTime().getReal()), MathUtils.abs(b.getReal())));
        final double difference = a.getTime().subtract(b).abs().getReal();
        if (difference <= threshold) {
            throw new AbstractSampler(LocalizedFormats.TOO_SMALL, Double.valueOf(difference), Double.valueOf(threshold), false);
        }
    }
	
    public int getDepth() {
    	return evaluationState.getMaximalCount();
    }
	
	public Collection<TreeOperations<T>> getNodes() {
		final List<TreeOperations<T>> res = new ArrayList<TreeOperations<T>>(brackets.size());
		for (BracketSearch<T> node:brackets) {
			res.add(node.getFactory());
		}
		return Collections.unmodifiableCollection(res);
	}
	
	public GenericBasis<T> optimize(final TextLabels<T> newEvaluator,
			final T vector, final T[] scale, final T value) {
		this.labels = newEvaluator;
		
		// reinitializes the evaluation counter.
		evaluationState = evaluationState.withCount(0);
		labels.init(vector, scale, value);
		
		final T[] domains;
		domains = mapPoints(vector, scale);
		
		
		final GenericBasis<T> results;
		
		results = new GenericBasis<T>(vector, scale, domains);
		
		for (BracketSearch<T> node : brackets) {
			node.getFactory().store(results, value);
		}
		
		for (Accumulator<T> component: accumulators) {
			component.accumulate(results, value);
		}
		
		// brackets are initialized again on the next solve call
			setInitialized(false);
		return results;
	}

	public GenericBasis<T> getOptimum() {
		return optimum;
	}

	/** Counts one evaluation and maps the points through the current labels. */
	public T[] mapPoints(final T basePoint, final T[] scale)
					throws DimensionMismatchException, ArgumentException, NullPointerException {
		evaluationState.increment();
		return labels.computeDerivatives(basePoint, scale);
	}

	public T getValue() {
		return startPoint;
	}
	public TextLabels<T> getLabels() {
		return labels;
	}

	public void attach(final Accumulator<T> accumulator) {
		accumulators.add(accumulator);
	}

	public T getStartPoint() {
		return startPoint;
	}
	
	public void setInitialized(boolean newInitialized) {
		initialized = newInitialized;
	}

	/**
	 * Processes one step: handles the active brackets in order, notifies the
	 * accumulators and checks for convergence.
	 * 
	 * @param ste step interpolator
	 * @param target target value
	 * @return the state at which the step ended.
	 */
	public GenericBasis<T> solve(
			final AbstractStepper<T> ste, final T target) throws ArgumentException, DimensionMismatchException, EvaluationException {
		// setup
		GenericBasis<T> prev = ste.getPreviousState();
		final GenericBasis<T> lastB = ste.getCurrentState();
		
		if (! initialized) {
			for (BracketSearch<T> bracket : brackets) {
				bracket.initialize(ste);
			}
			setInitialized(true);
		}
		AbstractStepper<T> cur = ste;
		
		final int dir = ste.isForward() ? 1 : -1;
		
		final SortedSet<BracketSearch<T>> active
		        = new TreeSet<BracketSearch<T>>(new BracketComparator<T>(this, dir));

		// only brackets triggered in this step are handled
		for (BracketSearch<T> bracket : brackets) {
			if (bracket.search(ste)) {
				active.add(bracket);
			}
		}

		while (! active.isEmpty()) {
			final Iterator<BracketSearch<T>> it = active.iterator();
			final BracketSearch<T> bracket = it.next();
			it.remove(); // remove first item

			final GenericBasis<T> medium
					= cur.getInterpolatedState(bracket.getResult());
			
			cur = cur.restrictStep(prev, medium);

			for (BracketSearch<T> checker:brackets) {
				
				checker.update(medium);
				
				setConverged(isConverged() || checker.isBracketed());
			}
			for (Accumulator<T> component:accumulators) {
				component.accumulate(cur, isConverged());
			}
			
			if (isConverged()) {
				return medium;
			}

			Base<T> fobj = null;
			found = false;
			for (BracketSearch<T> bak:brackets) {
				fobj = bak.computeSolution(medium);
				if (fobj != null) {
					final FieldElement2<?>[] dems = labels.getMapper().extractState(fobj);
					final FieldElement2<?>[] values = mapPoints(fobj.getTime(), (T[])dems);
					found = true;
					return ((FieldStepHandler)labels.getMapper())
								.buildState(fobj.getTime(), dems, values);
				}
			}

			prev = medium;
			
			cur = cur.restrictStep(medium, lastB);
			
			if (bracket.search(cur)) 
				active.add(bracket);
		}

		for (BracketSearch<T> checker:brackets) {
			checker.update(lastB);
			setConverged(isConverged() || checker.isBracketed());
		}
		setConverged(isConverged()
				|| lastB.getTime().subtract(target).abs().getReal()
					<= MathUtils.ulp(target.getReal()));
		
		for (Accumulator<T> col:accumulators) {
			col.accumulate( cur, isConverged() );
		}
		return lastB;
	}

	public void setConverged(boolean newConverged) {
		converged = newConverged;
	}

	/**
     * Attaches a bracket.
     * 
     * @param b handler of the bracket
     * @param initV first bracket parameter
     * @param startV second bracket parameter, converted to a field value
     * @param iterations iteration limit
     * @param criterionFactory solver used by the bracket
     */
	public void addBracket(
			final TreeOperations<T>b, double initV, double startV,
			int iterations, FieldSolver<T> criterionFactory) {
		brackets.add(new BracketSearch<T>(
				b,
				initV,
				context.getZero().add(startV),
				iterations,criterionFactory));
	}

	public GenericBasis<T> getRoot() {
		return optimum;
	}
	
	public int nodeCount() {
		return evaluationState.getCount();
	}
	
	public EvaluationState getEvaluationState() {
		return evaluationState;
	}


    /** removes all brackets. */
	public void reset() {
		brackets.clear();
	}
	
	public boolean isConverged() {
		return converged;
	}

	public boolean isFound() {
		return found;
	}

	public  void setMaxEvaluations(int nMax) {
		evaluationState = evaluationState.withMaximalCount(
				nMax < 0 ? Integer.MAX_VALUE : nMax);
	}

	/**
	 * Attaches a bracket with a default solver.
	 * 
	 * @param b handler of the bracket
	 * @param initV first bracket parameter
	 * @param startV second bracket parameter, also used by the solver
	 * @param topAge iteration limit
	 */
	public void addNode(
			final TreeOperations<T> b, double initV,
			double startV, int topAge) {
		addBracket(
				b, initV, startV, topAge,
				new BracketSolver<T>(
						context.getZero().add(RELATIVE_ACCURACY),
						context.getZero().add(startV),
						context.getZero().add(ABSOLUTE_ACCURACY),
						5));
	}


	   
	public Collection<Accumulator<T>> getChildren() {
		return Collections.unmodifiableCollection(accumulators);
	}
	
	public AbstractOptimizer2(FieldContext<T> cx, String niis) {
		context=cx;
		name = niis;

	    accumulators = new ArrayList<Accumulator<T>>();
	    optimum = null;
		startPoint = null;
		brackets = new ArrayList<BracketSearch<T>>();
		setInitialized(false);  
		
		evaluationState = EvaluationState.create().withMaximalCount(Integer.MAX_VALUE);
	}
	public FieldContext<T> getContext() {
		return context;
	}
	public String getLabel() {
		return name;
	}
}
