/*
 * Estimates a value at a point from training samples. Each ensemble member keeps the best-scoring
 * sample, scored by the direction and distance of that sample from the query point. The estimate
 * is the score-weighted average of the chosen samples' values, and a sample at the query point
 * itself is returned directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Deprecated
public class WeightedEnsembleEstimator implements Objective {

	private final Map<DataSource, Double> pointWeights;
	private final List<BestCandidate> samplers;
	private final int dimension;
	private final double decay;
	
	/**
	 * Rejects null inputs, an empty training set, mismatched lengths and rows whose length differs
	 * from the first row's, which fixes the dimension.
	 */
	public WeightedEnsembleEstimator(final double[][] trainInputs, final double[] trainValues, final int decay, final int ensemble, final SamplerFactory factory) 
		throws DimensionMismatchException, IllegalStateFailure, NullArgumentException2{
		if(trainInputs == null || trainValues == null){
			throw new NullArgumentException2();
		}
		if(trainInputs.length == 0){
			throw new IllegalStateFailure();
		}
		if(trainInputs.length != trainValues.length){
			throw new DimensionMismatchException(trainInputs.length, trainValues.length);
		}
		if(trainInputs[0] == null){
			throw new NullArgumentException2();
		}
		dimension = trainInputs[0].length;
		this.decay = decay;
		
		pointWeights = new HashMap<DataSource, Double>(trainValues.length);
		for(int i = 0; i < trainInputs.length; i++){
			final double[] rawSource = trainInputs[i];
			if(rawSource == null){
				throw new NullArgumentException2();
			}
			if(rawSource.length != dimension){
				throw new DimensionMismatchException(rawSource.length, dimension);
			}
			pointWeights.put(new ArrayDataSource(rawSource), trainValues[i]);
		}
		samplers = new ArrayList<BestCandidate>(ensemble);
		// Each member wraps a new object from factory.create and is reset on every evaluate call.
		for(int i = 0; i < ensemble; i++){
			samplers.add(new BestCandidate(factory.create()));
		}
	}
	
	private double cosineSimilarity(final DataSource a, final DataSource b){
		// The result is the cosine of the angle between the two vectors, from -1 to 1.
		return a.dot(b) / (a.getNorm() * b.getNorm());
	}

	@Override
	public double evaluate(double[] point)
			throws DimensionMismatchException {
		
		final DataSource input = new ArrayDataSource(point);
		
		for(final BestCandidate sampler : samplers){
			sampler.reset();
		}
		
		for(final Iterator<Map.Entry<DataSource,Double>> iter = pointWeights.entrySet().iterator(); iter.hasNext();){
			final Map.Entry<DataSource, Double> entry = iter.next();
			final DataSource differenceVector = entry.getKey().subtract(input);
			final double distance = differenceVector.getNorm();
			// A distance below ulp(1.0), about 2.2e-16, counts as an exact hit, and that sample's
			// value is returned without any weighting.
			if(MathUtils.abs(distance) < MathUtils.ulp(1.0)){
				return entry.getValue();
			}
			for(final BestCandidate bestCandidate : samplers){
				// Closer samples score higher: with decay 2, a distance of 2 scales the similarity
				// by 0.25.
				final double distanceScale = MathUtils.pow(distance, - decay);
				bestCandidate.offer(cosineSimilarity(differenceVector, bestCandidate.getSource()) * distanceScale, entry);
			}
		}
		
		double total = 0;
		double totalWeight = 0;
		
		for(final BestCandidate candidate : samplers){
			final double weight = candidate.getBestValue();
			final Map.Entry<DataSource, Double> pointWeight = candidate.getEntry();
			// Members that received no sample are skipped and add nothing to either sum.
			if(pointWeight != null){
				total += weight * pointWeight.getValue();
				totalWeight += weight;
			}
		}
		// If no member holds a sample, both sums stay 0 and the division yields NaN.
		return total / totalWeight;
	}
}
