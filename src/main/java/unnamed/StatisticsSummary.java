package unnamed;

/**
 * A summary of the statistics of a stream of values.
 */
public interface StatisticsSummary {

	long count();

	double max();

	double min();

	double mean();

	double sum();

	double standardDeviation();

	double variance();

}
