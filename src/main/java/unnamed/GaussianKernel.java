package unnamed;

import java.util.Arrays;

public class GaussianKernel
    implements
    Transformer3, DeprecatedChainable {
  /** Mean of the distribution. */
  private final double mean;

  /** Normalization factor. */
  private final double amplitude;

  /** 1/sigma. */
  private final double inverseSigma;
  /** Constant = 0.5 / (sigma^2). */
  private final double halfInvSigmaSq;

  /** {@inheritDoc} */
  public double evaluate(final double xval) {
    return gaussian(xval - mean, amplitude, halfInvSigmaSq);
  }

  /**
   * {@inheritDoc}
   *
   * @throws DimensionMismatchException
   */
  public DerivativeValue transform(final DerivativeValue x) throws DimensionMismatchException {
    final double u = inverseSigma * (x.getValue() - mean);
    final double[] p = new double[x.getOrder() + 1];

    final double[] h = new double[p.length];
    h[0] = 1;

    final double u2 = u * u;

    // Initialize p[] when x.getOrder() = 0.
    double y = amplitude * MathUtils.exp( -0.5 * u2);
    if (y <= Double.MIN_NORMAL) {
      Arrays.fill(p, 0.0);
    } else {
      p[0] = y;

      for (int i = 1; i < p.length; i++) {
        /*
         * Compute Hermite polynomial.
         */
        double sum = 0;

        h[i] = -h[i - 1];
        for (int k = i; k >= 0; k -= 2) {
          sum = sum * u2 + h[k];
          // Update Hermite value for next term.
          if (k > 2) {
            h[k - 2] = (k - 1) * h[k - 1] - h[k - 3]; // n odd.
          } else if (k == 2) {
            h[0] = h[1]; // n even.
          }
        }

        if ((i & 1) == 1) {
          sum *= u;
        }

        y *= inverseSigma;
        p[i] = y * sum;
      }
    }

    return x.compose(p);
  }

  /**
   * {@inheritDoc}
   */
  @Deprecated
  public UnaryDoubleFunction unwrap() {
    return TransformAdapters.adapt((Transformer3)this).unwrap();
  }

  /**
   * Creates a Gaussian kernel of given mean and standard deviation.
   *
   * @param mean
   *            Mean.
   * @param sigma
   *            Standard deviation.
   * @throws ParametricDistribution
   *             if {@code sigma <= 0}
   */
  public GaussianKernel(double mean, double sigma) throws ParametricDistribution {
    this(1 / (sigma * MathUtils.sqrt(2 * Math.PI)), mean, sigma);
  }

  /**
   * Creates a Gaussian kernel with the given normalization factor, mean and standard deviation.
   *
   * @param amplitude
   *            Normalization factor.
   * @param mean
   *            Mean.
   * @param sigma
   *            Standard deviation.
   * @throws ParametricDistribution
   *             if {@code sigma <= 0}
   */
  public GaussianKernel(double amplitude, double mean, double sigma) throws ParametricDistribution {
    if (sigma <= 0) {
      throw new ParametricDistribution(sigma);
    }
    this.amplitude = amplitude;
    this.mean = mean;
    this.inverseSigma = 1 / sigma;
    this.halfInvSigmaSq = 0.5 * inverseSigma * inverseSigma;
  }

  /** Creates a standard Gaussian kernel of mean 0 and standard deviation 1. */
  public GaussianKernel() {
    this(0, 1);
  }

  /**
   * <p>
   * Returns the unnormalised value of a normal kernel function at a given point.
   * </p>
   *
   * @param x
   *            Value at which the kernel density is evaluated.
   * @param normalisation
   *            Normalization factor.
   * @param i2s2
   *            Constant equal to {@code 1 / (2 * sigma^2)}.
   * @return the value of the normal kernel density at {@code x}.
   */
  private static double gaussian(double x,
                                 double normalisation,
                                 double i2s2) {
    return normalisation * MathUtils.exp( -x * x * i2s2);
  }

  /**
   * <p>
   * Returns the value of the kernel {@code normalisation * exp(-x * x * i2s2)} at a given point.
   * </p>
   *
   * @param x
   *            Value at which the kernel is evaluated.
   * @param normalisation
   *            Normalization factor.
   * @param i2s2
   *            Constant equal to {@code 1 / (2 * sigma^2)}.
   * @return the value of the kernel at {@code x}.
   */
  public static double density(double x, double normalisation, double i2s2) {
    return gaussian(x, normalisation, i2s2);
  }
}
