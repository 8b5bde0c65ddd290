/*
 * Four methods return their argument cast to String. create builds a least-squares problem.
 * Problem keeps the model, the observed values, the start point and the lazy flag. Each evaluate
 * call returns an Evaluation at a copy of the point, which computes the residuals (observed minus
 * model values) and the Jacobian once. With a weight, the problem is wrapped together with the
 * factor from squareRoot.
 */
package unnamed;

public class Tag2 {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String tag(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }

    /**
     * @return the least-squares problem of fitting the model's values at a point to the observed
     *         values, starting from the start point; a weight matrix, where given, weighs the
     *         residuals. The checker and the validator are kept with the problem's builder.
     */
    public static Evaluator4 create(final ModelFunction model, final DataSource observed, final DataSource start,
            final EventHandlerRef weight, final PairComparator<EventEvaluator> checker, final int maxEvaluations,
            final int maxIterations, final boolean lazyEvaluation, final TerminationCondition paramValidator) {
        final Evaluator4 problem = new Problem(model, observed, start, lazyEvaluation);
        // A null weight returns the bare problem, without the wrapper.
        return weight == null ? problem : new EventStateWrapper(problem, squareRoot(weight));
    }

    /** @return R with R<sup>T</sup>R the (symmetric positive definite) weight matrix: its Cholesky factor, transposed */
    private static EventHandlerRef squareRoot(final EventHandlerRef w) {
        final int n = w.getRowDimension();
        final double[][] l = new double[n][n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j <= i; j++) {
                // This is Cholesky by rows: sum starts at w(i,j) and loses the dot product of the
                // already filled parts of rows i and j; the upper triangle of w is never read.
                double sum = w.getEntry(i, j);
                for (int k = 0; k < j; k++) {
                    sum -= l[i][k] * l[j][k];
                }
                if (i == j) {
                    // A negative remainder on the diagonal means w is not positive semi-definite;
                    // the exception message is that remainder.
                    if (sum < 0) {
                        throw new IllegalArgumentException(String.valueOf(sum));
                    }
                    l[i][i] = Math.sqrt(sum);
                } else {
                    // A zero pivot sets the entry to 0 rather than dividing. For w =
                    // [[4,2],[2,5]]: l00 = 2, l10 = 2/2 = 1, l11 = sqrt(5 - 1) = 2.
                    l[i][j] = l[j][j] == 0 ? 0 : sum / l[j][j];
                }
            }
        }
        // L is lower triangular, so its transpose R is upper triangular and R^T R = L L^T = w.
        return MatrixFactory.createMatrix(l).transpose();
    }

    /** A least-squares problem: the model, the observed values and the start point. */
    private static class Problem implements Evaluator4 {
        private final ModelFunction model;
        private final DataSource target;
        private final DataSource start;
        private final boolean lazy;

        Problem(final ModelFunction model, final DataSource target, final DataSource start, final boolean lazy) {
            this.model = model;
            this.target = target;
            this.start = start;
            this.lazy = lazy;
        }

        /**
         * The number of residuals, taken from the observed values.
         */
        public int getSize() {
            return target.getDimension();
        }

        /**
         * The number of parameters, taken from the start point.
         */
        public int getCount() {
            return start.getDimension();
        }

        public DataSource getRange() {
            return start == null ? null : start.copy();
        }

        public EventEvaluator evaluate(final DataSource point) {
            // The evaluation keeps point.copy(), not the caller's object.
            return new Evaluation(point.copy());
        }

        /** The problem at one point; the model is evaluated at once, or on first use where lazy. */
        private class Evaluation implements EventEvaluator {
            private final DataSource point;
            private DataSource residuals;
            private EventHandlerRef jacobian;

            Evaluation(final DataSource point) {
                this.point = point;
                // A non-lazy evaluation computes in the constructor; a lazy one computes on its
                // first getHandler or getSource call.
                if (!lazy) {
                    compute();
                }
            }

            private void compute() {
                // A null residuals field marks the values as not yet computed, so the model runs
                // at most once per evaluation.
                if (residuals == null) {
                    final Pair<DataSource, EventHandlerRef> value = model.toPair(point);
                    // Each residual is the observed value minus the model value; for example,
                    // observed 5 and model 3 give 2.
                    residuals = target.subtract(value.getFirst());
                    jacobian = value.getSecond();
                }
            }

            public EventHandlerRef getHandler() {
                compute();
                return jacobian;
            }

            public DataSource getSource() {
                compute();
                return residuals;
            }

            public DataSource getBaseSource() {
                return point.copy();
            }

            public EventHandlerRef getHandlerAt(final double threshold) {
                final EventHandlerRef j = getHandler();
                // The covariance is the inverse of J^T J, solved through a Decomposition that
                // receives the threshold.
                return new Decomposition(j.transpose().multiply(j), threshold).getSolver().getInverse();
            }

            public DataSource getSourceAt(final double threshold) {
                final EventHandlerRef cov = getHandlerAt(threshold);
                final double[] sig = new double[cov.getColumnDimension()];
                for (int i = 0; i < sig.length; i++) {
                    // Each parameter's deviation is the square root of its diagonal variance; for
                    // example, a variance of 0.04 gives 0.2.
                    sig[i] = Math.sqrt(cov.getEntry(i, i));
                }
                return new ArrayDataSource(sig, false);
            }

            public double getStart() {
                final DataSource r = getSource();
                // The Euclidean norm of the residuals; for example, residuals (3, 4) give 5.
                return Math.sqrt(r.dotProduct(r));
            }

            public double getEnd() {
                final double cost = getStart();
                // The root mean square of the residuals, sqrt(cost² / n); for example, residuals
                // (3, 4) give sqrt(25 / 2) ≈ 3.54.
                return Math.sqrt(cost * cost / getSource().getDimension());
            }
        }
    }
}
