package unnamed;

public interface VectorFunction
{
	double evaluate(double[] argument);
}
