/*
 * Advances a system of equations with explicit Runge-Kutta stages whose nodes, weights and
 * coefficients come from the create methods. propagate takes one step from t0 to t and returns the
 * new state. search steps repeatedly from an initial state towards a target time, handing each
 * step to a stepper from createStepper and then to solve, until isConverged reports true. The
 * current point and step size live in setOptimum and setStartPoint, and both are cleared before
 * search returns.
 */
package unnamed;

/**
 * Base class for explicit Runge-Kutta integrators that advance with a fixed step.
 * The stage nodes, weights and coefficients are supplied by the subclass, and
 * the step interpolation is method-specific.
 *
 * @param <T> the type of the field elements
 */
public abstract class EmbeddedRungeKutta<T extends FieldElement2<T>>
        extends AbstractOptimizer2<T> implements CoefficientsProvider<T> {

	/** Stage nodes. */
	private final T[] nodes = createNodes();

    /** Integration weights. */
    private final T[] weights;

    /** Integration step. */
    private final T zeroValue;

    /** Internal weights. */
    private final T[][] coefficients = createCoefficients();

    /** Computes a single step of size {@code t - t0} starting from {@code y0}. */
    public T[] propagate(TextLabels<T> equations, 
                                              final T t0,
                                              final T[] y0, final T t)
        {

        // create some internal working arrays
    	T[] y =  y0.clone();
        // There is one stage more than there are nodes: stage 0 is evaluated at t0 and each later
        // stage s at t0 + h·nodes[s-1], so three nodes give four stages.
        final int stages = nodes.length + 1;
 

        // Holds one derivative row per stage, filled in stage order because each stage reads all
        // earlier rows.
        final T[][] k    = ArrayChecks.newArray(getContext(), stages, -1);
       
        final T[] yTmp = y0.clone();
        // h is negative when t lies before t0, which integrates backwards with the same formulas.
        final T h      = t.subtract(t0);

        // first stage
        k[0] = equations.computeDerivatives(t0, y);

        // next stages
        for (int s = 1; s < stages; ++s) {

            for (int j = 0; j < y0.length; ++j) {
               // Stage s mixes the earlier stage derivatives with coefficient row s-1; for s = 2
               // the sum is k0·c[1][0] + k1·c[1][1].
               T sum = k[0][j].multiply(coefficients[s-1][0]);
                for (int l = 1; l < s; ++l) {
                    sum = sum.add(k[l][j].multiply(coefficients[s-1][l]));
                }
                // Each stage state is rebuilt from the unchanged start state y; y itself changes
                // only after all stages are done.
                yTmp[j] = y[j].add(h.multiply(sum));
            }

            k[s] = equations.computeDerivatives( t0.add(h.multiply(nodes[s-1])), yTmp);

        }

        // estimate the state at time t
        for (int j = 0; j < y0.length; ++j) {
           // The final estimate weights every stage, so weights needs one entry per stage.
           T sum = k[0][j].multiply(weights[0]);
            for (int l = 1; l < stages; ++l) {
                sum = sum.add(k[l][j].multiply(weights[l]));
            }
            y[j] = y[j].add(h.multiply(sum));
        }

        return y;
    }
	
    
    
    /**
     * Supplies the method-specific step interpolator; search calls it once per pass with the stage
     * derivatives and the previous and next points.
     */
    public abstract AbstractStepper<T> createStepper(boolean isForward, T[][] yDotK,
            GenericBasis<T> yTmp,GenericBasis<T> yPrev,
            FieldStepHandler<T> handler);
    
    public T getCoefficient(int index, int index2) {
		
		// Builds index/index2 as a field value starting from zero; for example (1, 3) gives one
		// third.
		return getContext().getZero().add((double) index).divide((double) index2);
	}
    
	/**
	 * The field initializers call createNodes and createCoefficients right after the superclass
	 * constructor, before createWeights runs here. The step size is kept as the absolute value of
	 * t, so its sign has no effect.
	 */
	public EmbeddedRungeKutta(FieldContext<T> z,String name,T t) {
		super(z,name);
		this.weights = createWeights();
		zeroValue = t.abs();
	}
    
    
    @Override
    public GenericBasis<T> search(TextLabels<T> interval, 
    		Base<T> init,
            T t)
            throws AbstractSampler, DimensionMismatchException, ArgumentException, EvaluationException  {

        // Validation comes first; then the start time and state are read and the starting point is
        // set from optimize, before any stepping.
        checkSignificance(init,t);
        
        T t0 = init.getTime();
        T[] o0 = interval.getMapper().extractState(init);
     // set up the start point
        setOptimum(optimize(interval,t0, o0, t));

        // The direction follows the sign of t minus the start time; a zero difference counts as
        // backward.
        boolean isForward = ((T)(t.subtract(init.getTime()))).getReal() > 0;

        // create some internal working arrays
        final int stages = nodes.length + 1;
        T[] y0 = o0;
        final T[] tevalY = ArrayChecks.newArray(getContext(), o0.length);
        final T[][] tevalK = ArrayChecks.newArray(getContext(), stages, -1);


        if (isForward) {
        	
        	// If one full step from the current time reaches or passes t, the first step is
        	// shortened to land exactly on t. For example, at time 0 with t = 0.2 and step 0.5, 0
        	// + 0.5 - 0.2 ≥ 0, so the first step becomes 0.2.
        	if(((T)(getOptimum().getTime().add(zeroValue).subtract(t))).getReal() >= 0)
                setStartPoint((T)(t.subtract(getOptimum().getTime())));
                else
                	setStartPoint(zeroValue);
        		
        }
        else
        {
        	
        	// Mirror of the forward case: the step is negated, and the test asks whether one step
        	// would reach or go below t.
        	if(((T)(getOptimum().getTime().subtract(zeroValue).subtract(t))).getReal() <= 0)
                setStartPoint((T)(t.subtract(getOptimum().getTime())));
                else
                	setStartPoint((T)(zeroValue.negate()));
        		
        }
        
        // The loop below runs until this flag is set, so it starts cleared for each search.
        setConverged(false);

        

        do {
        	
        	// State and first-stage derivative are re-read from the current point on every pass,
        	// so stage 0 reuses the stored derivative instead of calling mapPoints again.
        	y0 = interval.getMapper().extractState((Base<T>)getOptimum());
        	
        	tevalK[0] = interval.getMapper().extractDerivative(getOptimum());

            for (int s = 1; s < stages; ++s) {

                for (int j = 0; j < o0.length; ++j) {
                     T sum = tevalK[0][j].multiply(coefficients[s-1][0]);
                    for (int l = 1; l < s; ++l) {
                        sum = sum.add(tevalK[l][j].multiply(coefficients[s-1][l]));
                    }
                    tevalY[j] = y0[j].add(getStartPoint().multiply(sum));
                }

                // Later stages are evaluated through mapPoints at the current time plus step times
                // the stage node.
                tevalK[s] = mapPoints( getOptimum().getTime().add(getStartPoint().multiply(nodes[s-1])), tevalY);

            }
              
            
            for (int j = 0; j < o0.length; ++j) {
               T sum = tevalK[0][j].multiply(weights[0]);
                for (int l = 1; l < stages; ++l) {
                    sum = sum.add(tevalK[l][j].multiply(weights[l]));
                }
                // tevalY is overwritten with the end-of-step estimate, built from the weighted
                // stage derivatives.
                tevalY[j] = y0[j].add(getStartPoint().multiply(sum));
            }
            final T nextTime = getOptimum().getTime().add(getStartPoint()) ;
            final T[] nextState = mapPoints( nextTime, tevalY);
            // next bundles the end time, the estimated state and the derivative that mapPoints
            // returns at that time.
            final GenericBasis<T> next = new GenericBasis<T>(nextTime, tevalY, nextState);
       
            System.arraycopy(tevalY, 0, y0, 0, o0.length);
            
            // The stepper gets all stage derivatives, the current point and next; whatever solve
            // returns becomes the current point for the next pass.
            setOptimum( solve(createStepper(isForward, tevalK, getOptimum(), next, interval.getMapper()), t));
            
            if(!isConverged())
            {
            	// If the search has not converged, the next step is clipped so it ends at t
            	// instead of overshooting. For example, forward at time 0.9 with step 0.3 towards
            	// 1.0 gives end 1.2 ≥ 1, so the step becomes 0.1.
            	final T end = ((T) getOptimum().getTime().add(getStartPoint()));
            	boolean pastEnd; 
            			
            	if(isForward)
            	pastEnd = ((T)(end.subtract(t))).getReal() >=0;
            	else
            	pastEnd = ((T)(end.subtract(t))).getReal() <=0;
            	
            	if(pastEnd)
                setStartPoint((T)(t.subtract(getOptimum().getTime())));
            }
        } while (!isConverged());
        
    // The result is taken before the shared point and step are cleared, so the next call starts
    // from a clean state.
    GenericBasis<T> ndata = getOptimum();
    setOptimum(null);
    setStartPoint(null);
    	
        return ndata;
    }
    
    
}
