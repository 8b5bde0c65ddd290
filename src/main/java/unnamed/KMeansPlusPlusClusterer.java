/*
 * Groups points into k clusters with k-means and k-means++ seeding. cluster seeds the centres and
 * assigns each point to its nearest centre. It then keeps recomputing centres as means and
 * reassigning, until no point changes cluster and no cluster was empty, or until the iteration cap
 * is reached. An empty cluster gets a point taken out of another cluster, chosen by the assigner
 * mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class KMeansPlusPlusClusterer<T extends Point2> extends AbstractClusterer<T> {
	private final int k;
	private final int maxIterations;
	private final RandomSource random;
	private final Mode2 assigner;

	public KMeansPlusPlusClusterer(int c, int oh) {
		this(c, oh, new DefaultDistance());
	}

	public KMeansPlusPlusClusterer(int c) {
		// A negative iteration count means no cap.
		this(c, -1);
	}

	public KMeansPlusPlusClusterer(int k, int iterations, DistanceMeasure measure) {
		this(k, iterations, measure, new DefaultRandomSource());
	}

	public KMeansPlusPlusClusterer(int c, int i, DistanceMeasure m, RandomSource s) {
		this(c, i, m, s, Mode2.LARGEST_VARIANCE);
	}

	public KMeansPlusPlusClusterer(int k, int maxIterations, DistanceMeasure measure, RandomSource random, Mode2 assigner) {
		super(measure);
		this.k = k;
		this.maxIterations = maxIterations;
		this.random = random;
		this.assigner = assigner;
	}

	public int getMaxIterations() {
		return this.maxIterations;
	}

	public int getK() {
		return this.k;
	}

	public RandomSource getRandom() {
		return this.random;
	}

	public Mode2 getAssigner() {
		return this.assigner;
	}

	@Override
	public List<CentroidCluster<T>> cluster(Collection<T> points) throws ArithmeticError, ClusteringException {
		Checks.checkNotNull(points);

		if (points.size() < this.k) {
			throw new AbstractSampler(Integer.valueOf(points.size()), Integer.valueOf(this.k), false);
		}

		List<CentroidCluster<T>> clusters = this.seedCentroids(points);

		// Every entry starts at 0, so the first assign counts as changed each point whose nearest
		// centre is not the first one.
		int[] pointCentroidIndexes = new int[points.size()];

		this.assign(clusters, points, pointCentroidIndexes);

		int maxIterCount = (this.maxIterations < 0 ? Integer.MAX_VALUE : this.maxIterations);

		for (int count = 0; count < maxIterCount; count++) {
			boolean emptyClusters = false;
			List<CentroidCluster<T>> newClusters = new ArrayList<>();

			for (CentroidCluster<T> cluster : clusters) {
				Point2 newCenter;

				if (!cluster.getPoints().isEmpty()) {
					// The dimension comes from the old centre. The new centre is the
					// coordinate-wise mean of the points assigned in the last pass.
					newCenter = this.centroidOf(cluster.getPoints(), cluster.getCenter().getCoordinates().length);
				} else {
					// Each picker removes the returned point from an old cluster, which can change
					// the means of clusters handled later in this same pass.
					switch (assigner) {
						case FARTHEST_POINT:
							newCenter = this.pickFarthest(clusters);
							break;
						case LARGEST_CLUSTER:
							newCenter = this.pickLargest(clusters);
							break;
						case LARGEST_VARIANCE:
							newCenter = this.pickVarianceBased(clusters);
							break;
						default:
							throw new ClusteringException(ErrorCode.EMPTY_CLUSTER);
					}

					// Forces another iteration even if no assignment changed.
					emptyClusters = true;
				}

				newClusters.add(new CentroidCluster<T>(newCenter));
			}

			int indexOfNearestCentroid = this.assign(newClusters, points, pointCentroidIndexes);

			clusters = newClusters;

			// Stops only when every point kept its cluster and no centre had to be replaced.
			if ((indexOfNearestCentroid == 0) && !emptyClusters) {
				break;
			}
		}

		return clusters;
	}

	/**
	 * Adds each point to its nearest cluster, records that index, and returns how many points got
	 * a different index than before. Points are only ever added, so each pass works on newly
	 * created clusters.
	 */
	private int assign(List<CentroidCluster<T>> clusters, Collection<T> points, int[] assignments) {
		int assignedDifferently = 0;
		int pointIndex = 0;

		for (T p : points) {
			final int clusterIndex = this.nearestIndex(clusters, p);

			if (clusterIndex != assignments[pointIndex]) {
				assignedDifferently++;
			}

			CentroidCluster<T> cluster = clusters.get(clusterIndex);
			cluster.addPoint(p);

			assignments[pointIndex++] = clusterIndex;
		}

		return assignedDifferently;
	}

	/**
	 * The first centre is chosen uniformly at random. Each later one is drawn with probability
	 * proportional to weights[i], the squared distance from point i to its nearest chosen centre.
	 */
	private List<CentroidCluster<T>> seedCentroids(Collection<T> points) {
		List<T> pool = Collections.unmodifiableList(new ArrayList<>(points));
		final int n = pool.size();
		final boolean[] taken = new boolean[n];
		List<CentroidCluster<T>> result = new ArrayList<>();

		final int first = this.random.nextInt(n);
		final T firstPoint = pool.get(first);

		result.add(new CentroidCluster<>(firstPoint));

		taken[first] = true;

		final double[] weights = new double[n];

		for (int i = 0; i < n; i++) {
			if (i != first) {
				final double d = this.distance(firstPoint, pool.get(i));
				weights[i] = d * d;
			}
		}

		// For example, untaken weights 1 and 3 give a total of 4. A threshold of 2.5 skips the
		// first point (cumulative 1) and picks the second (cumulative 4).
		while (result.size() < this.k) {
			double total = 0.0;
			for (int i = 0; i < n; i++) {
				if (!taken[i]) {
					total += weights[i];
				}
			}

			final double threshold = this.random.nextDouble() * total;
			int picked = -1;
			double cumulative = 0.0;

			for (int i = 0; i < n; i++) {
				if (taken[i]) {
					continue;
				}

				cumulative += weights[i];
				if (cumulative >= threshold) {
					picked = i; break;
				}
			}

			// If no point reached the threshold, the last untaken point is taken. If none is left,
			// seeding ends with fewer than k centres.
			if (picked == -1) {
				for (int i = n - 1; i >= 0; i--) {
					if (!taken[i]) {
						picked = i; break;
					}
				}
			}

			if (picked < 0) {
				break;
			}

			final T cp = pool.get(picked);

			result.add(new CentroidCluster<>(cp));
			taken[picked] = true;

			// Weights only matter for later draws, so this update is skipped after the k-th
			// centre. Each weight keeps the smaller of its old value and its squared distance to
			// the new centre.
			if (result.size() < this.k) {
				for (int i = 0; i < n; i++) {
					if (taken[i]) {
						continue;
					}

					final double d = this.distance(cp, pool.get(i));
					final double dd = d * d;

					if (dd < weights[i]) {
						weights[i] = dd;
					}
				}
			}
		}

		return result;
	}

	/**
	 * The strict less-than keeps the lowest index on ties. The result is 0 if no distance falls
	 * below Double.MAX_VALUE.
	 */
	private int nearestIndex(Collection<CentroidCluster<T>> clusters, T p) {
		double smallestD = Double.MAX_VALUE;
		int nearestIndex = 0;
		int currentIndex = 0;

		for (CentroidCluster<T> c : clusters) {
			final double d = this.distance(p, c.getCenter());

			if (d < smallestD) {
				smallestD = d;
				nearestIndex = currentIndex;
			}

			currentIndex++;
		}

		return nearestIndex;
	}

	private Point2 centroidOf(Collection<T> points, int dim) {
		double[] coordinates = new double[dim];

		for (T p : points) {
			final double[] pointCoordinates = p.getCoordinates();
			for (int i = 0; i < coordinates.length; i++) {
				coordinates[i] += pointCoordinates[i];
			}
		}

		for (int i = 0; i < coordinates.length; i++) {
			coordinates[i] /= points.size();
		}

		return () -> coordinates;
	}

	/**
	 * Removes and returns the point that lies farthest from its own centre across all clusters.
	 * Throws if every cluster is empty.
	 */
	private T pickFarthest(Collection<CentroidCluster<T>> clusters) throws ClusteringException {
		double farD = Double.NEGATIVE_INFINITY;
		Cluster<T> farCluster = null;
		int farPoint = -1;

		for (CentroidCluster<T> cluster : clusters) {
			Point2 center = cluster.getCenter();
			List<T> points = cluster.getPoints();

			for (int i = 0; i < points.size(); i++) {
				double d = this.distance(points.get(i), center);

				if (d > farD) {
					farD = d;
					farCluster = cluster;
					farPoint = i;
				}
			}
		}

		if (farCluster == null) {
			throw new ClusteringException(ErrorCode.EMPTY_CLUSTER);
		}

		return farCluster.getPoints().remove(farPoint);
	}

	/**
	 * Removes a random point from the largest cluster. When sizes are equal, the first such
	 * cluster wins.
	 */
	private T pickLargest(Collection<? extends Cluster<T>> clusters) throws ClusteringException {
		int maxSize = 0;
		Cluster<T> maxCluster = null;

		for (Cluster<T> cluster : clusters) {
			final int size = cluster.getPoints().size();

			if (size > maxSize) {
				maxSize = size;
				maxCluster = cluster;
			}
		}

		if (maxCluster == null) {
			throw new ClusteringException(ErrorCode.EMPTY_CLUSTER);
		}

		List<T> points = maxCluster.getPoints();
		return points.remove(this.random.nextInt(points.size()));
	}

	/**
	 * Removes a random point from the cluster whose distances to its centre have the highest
	 * variance. Empty clusters are skipped.
	 */
	private T pickVarianceBased(Collection<CentroidCluster<T>> clusters) throws ClusteringException {
		double maxVariance = Double.NEGATIVE_INFINITY;
		Cluster<T> selected = null;

		for (CentroidCluster<T> cluster : clusters) {
			if (cluster.getPoints().isEmpty()) {
				continue;
			}

			final Point2 center = cluster.getCenter();
			final Variance stats = new Variance();

			for (T point : cluster.getPoints()) {
				final double d = this.distance(point, center);
				stats.increment(d);
			}

			final double variance = stats.getResult();

			if (variance > maxVariance) {
				maxVariance = variance;
				selected = cluster;
			}
		}

		if (selected == null) {
			throw new ClusteringException(ErrorCode.EMPTY_CLUSTER);
		}

		final List<T> points = selected.getPoints();
		return points.remove(this.random.nextInt(points.size()));
	}
}
