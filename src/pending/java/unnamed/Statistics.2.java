package unnamed;

public interface Statistics {

	long count();

	double max();

	double min();

	double mean();

	double sum();

	double standardDeviation();

	double variance();

}
