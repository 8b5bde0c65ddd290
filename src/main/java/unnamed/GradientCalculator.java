/*
 * Estimates how a model's derivative vector changes with one named parameter, using a forward
 * finite difference. The constructor keeps a step size for each configured parameter that the
 * property set supports. computeGradient shifts that parameter in the shared property set,
 * re-evaluates the model, and then restores the old value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GradientCalculator
  implements GradientSource
{
    private final DoubleProperties parameters;
    private final Kernel2 model;
    private final Map<String, Double> weights;
    
    public boolean hasParameter(String name)
    {
        return this.parameters.isSupported(name);
    }
    
    // Finite difference: evaluates the model with the parameter shifted by its step
    public void computeGradient(double time, double[] state, double[] derivative, String name, double[] gradient)
      throws DimensionMismatchException, ArgumentException
    {
        int dimension = this.model.size();
        if (this.parameters.isSupported(name))
        {
            // derivative must hold the model's output at the unshifted parameters for the same
            // time and state; for example, value 2.0, step 0.01, shifted 5.03 and derivative 5.0
            // give gradient 3.0.
            double[] shifted = new double[dimension];
            double original = this.parameters.getValue(name);
            // A supported name with no configuration entry has no step, so unboxing the missing
            // value throws NullPointerException.
            double step = ((Double)this.weights.get(name)).doubleValue();
            this.parameters.setValue(name, original + step);
            this.model.evaluate(time, state, shifted);
            for (int k = 0; k < dimension; k++) {
                gradient[k] = ((shifted[k] - derivative[k]) / step);
            }
            // Restoring the value keeps later evaluations of the model on the original parameter.
            this.parameters.setValue(name, original);
        }
        else
        {
            Arrays.fill(gradient, 0, dimension, 0.0D);
        }
    }
    
    public Collection<String> getParameterNames()
    {
        return this.parameters.getParameterNames();
    }
    
    public GradientCalculator(Kernel2 model, DoubleProperties parameters, ParameterEntry[] configurations)
    {
        this.model = model;
        this.parameters = parameters;
        this.weights = new HashMap<>();
        for (ParameterEntry configuration : configurations)
        {
            String name = configuration.getName();
            if (parameters.isSupported(name)) {
                this.weights.put(name, configuration.getValue());
            }
        }
    }
}
