/*
 * Abstract population-based optimizer over field elements that holds a search engine, tuning
 * parameters and a public population with its topology. The constructors derive the fitness
 * exponent and the initial temperature from the scale argument, and install a BoundedGraph over
 * the given domain, which setEngine can replace. optimize clears the engine, attaches a
 * NodeLimitGraph bound to this optimizer with a node budget taken from the population size, and
 * then runs the search. fitness bounds a powered value between mutationRate and temperature, and
 * rescale moves the population and topology matrix to a new start point; subclasses supply
 * createTopology.
 */
package unnamed;

public abstract class BaseOptimizer<T extends FieldElement2<T>> extends Optimizer<T> {

    private final int populationSize;
    /**
     * Stores the negative reciprocal of the constructor's scale argument; fitness uses it as an
     * exponent and the temperature uses it negated.
     */
    private double scale;
    public Topology<T> topology;
    public T[] population;
    private double decay;
    private double mutationRate;
    private double temperature;

    private Graph2<T> engine;

    public abstract Topology<T> createTopology(T step, T[] times, T[][] states, T[][] derivatives);

    public double getMutationRate() {
        return mutationRate;
    }

    public void setEngine(Graph2<T> engine) {
        this.engine = engine;
    }

    public void setMutationRate(double mutationRate) {
        this.mutationRate = mutationRate;
    }

    public BaseOptimizer(
        FieldContext<T> fieldContext,
        String name,
        int populationSize,
        int scale,
        double xDomainLo,
        double xDomainHi,
        double yDomainLo,
        double yDomainHi
    ) throws AbstractSampler {
        super(fieldContext, name, xDomainLo, xDomainHi, yDomainLo, yDomainHi);
        // A population needs at least two members, so sizes 0 and 1 are rejected before any state
        // is set.
        if (populationSize < 2) {
            throw new AbstractSampler(LocalizedFormats.POPULATION_TOO_SMALL,
                populationSize, 2, true);
        }
        engine = new BoundedGraph<>(fieldContext, xDomainLo, xDomainHi, yDomainLo, yDomainHi);
        this.populationSize = populationSize;
        // The division is done in double arithmetic, so scale 4 stores -0.25 and the temperature
        // below becomes DoubleMath.pow(2.0, 0.25); scale 0 stores negative infinity.
        this.scale = -1.0 / scale;
        setDecay(0.9);
        setMutationRate(0.2);
        setTemperature(DoubleMath.pow(2.0, -this.scale));
    }

    public double getTemperature() {
        return temperature;
    }

    /**
     * Raises v to the stored exponent and multiplies by decay, passes the result through
     * Checks.max with mutationRate and then Checks.min with temperature, both lifted into v's
     * field by adding them to zero.
     */
    public T fitness(T v) {
        return Checks.min(
            v.getField().getZero().add(temperature),
            Checks.max(
                v.getField().getZero().add(mutationRate),
                v.pow(scale).multiply(decay)));
    }

    /**
     * Requires population and topology to be assigned beforehand, since neither is checked for
     * null here. With start point 2 and scaleFactor 4, the ratio is 2, every member is doubled,
     * matrix row 0 is multiplied by 4 and row 1 by 8.
     */
    public void rescale(T scaleFactor) {
        T on = scaleFactor.divide(getStartPoint());
        for (int i = 0; i < population.length; i++) {
            population[i] = population[i].multiply(on);
        }
        T[][] matrix = topology.getMatrix();
        T localOn = on;
        for (int i = 0; i < matrix.length; i++) {
            // The ratio is multiplied in before it is used, so row i gets the ratio raised to the
            // power i plus 2, never the plain ratio.
            localOn = localOn.multiply(on);
            for (int j = 0; j < matrix[i].length; j++) {
                T m = matrix[i][j];
                matrix[i][j] = m.multiply(localOn);
            }
        }
        // Storing the new start point makes the next call's ratio relative to this scale instead
        // of the original one.
        setStartPoint(scaleFactor);
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void optimize(
        TextLabels<T> labels,
        Base<T> base,
        T initialValue
    ) throws DimensionMismatchException, AbstractSampler, ArgumentException, EvaluationException {
        // Reset and clear run before the node limiter is attached, so no state from an earlier run
        // is carried into this search.
        engine.reset();
        engine.clear();
        // Integer division sets the node budget; a population of 10 gives (10 + 3) / 2 = 6.
        final int maxSearchIterations = (populationSize + 3) / 2;
        engine.attach(new NodeLimitGraph<>(this, labels.getMapper(), maxSearchIterations));
        boolean completed;
        try {
            engine.search(labels, base, initialValue);
            completed = true;
        } catch (NullCauseException ice) {
            completed = false;
        }
        if (completed) {
            throw new MathException(LocalizedFormats.NOT_CONVERGED);
        }
        // The node count is added to the evaluation state, and the engine is then cleared so the
        // next call starts from nothing.
        getEvaluationState().increment(engine.nodeCount());
        engine.clear();
    }

    public Graph2<T> getEngine() {
        return engine;
    }

    public double getDecay() {
        return decay;
    }

    /**
     * Takes per-dimension y bounds as arrays and otherwise sets the same defaults as the other
     * constructor: decay 0.9, mutation rate 0.2 and a temperature derived from the scale.
     */
    public BaseOptimizer(FieldContext<T> fieldContext, String name, int populationSize, int scaleSize, double xDomainLo, double xDomainHi, double[] yDomainLo, double[] yDomainHi) {
        super(fieldContext, name, xDomainLo, xDomainHi, yDomainLo, yDomainHi);
        engine = new BoundedGraph<>(fieldContext, xDomainLo, xDomainHi, yDomainLo, yDomainHi);
        this.populationSize = populationSize;
        this.scale = -1.0 / scaleSize;
        setDecay(0.9);
        setMutationRate(0.2);
        setTemperature(DoubleMath.pow(2.0, -this.scale));
    }

    public int getPopulationSize() {
        return populationSize;
    }

    public void setDecay(double decay) {
        this.decay = decay;
    }
}
