/*
 * Supplies derivatives for an extended state that pairs the owner model's n-by-n state Jacobian
 * with one n-element column per parameter. computeDerivatives gets dF/dY from the owner's model
 * and multiplies it into the matrix part of z. It then adds each parameter's dF/dP, taken from the
 * owner's listeners, into that parameter's column. Owner state, including a dirty flag that is
 * cleared after a new GradientCalculator is registered, is read and changed through
 * ParameterizedModel's static accessors.
 */
package unnamed;

import java.util.Arrays;

/**
 * Computes the derivatives of the combined state and Jacobian matrices of the owning model.
 */
public class CovarianceMultiplier implements OdeSystem {

    /**
     * The token is not used; construction goes straight to the private constructor.
     */
    public CovarianceMultiplier(ParameterizedModel owner, AccessToken token) {
        this(owner);
    }

    /**
     * With n state components and p parameters this is n*(n+p), e.g. n = 2 and p = 1 give 6: four
     * matrix entries and one 2-element parameter column.
     */
    public int getDimension() {
        return ParameterizedModel.getDimension(this.owner)* (ParameterizedModel.getDimension(
                this.owner)+ParameterizedModel.getParameterCount(
                this.owner));
    }

    public void computeDerivatives(double t, double[] y,double[] yDot,
                                   double[] z, double[] zDot)
            throws ArgumentException, SizeMismatchException {

        // A new listener is appended each time the owner is dirty; earlier listeners stay in the
        // list and are searched first below.
        if (ParameterizedModel.isDirty(this.owner) && ParameterizedModel.getParameterCount(
                this.owner)!=0) {
            // recreate listener with current parameters
            ParameterizedModel.getListeners(this.owner).add(new GradientCalculator(ParameterizedModel.getModel(
                    this.owner),ParameterizedModel.getObserver(this.owner),ParameterizedModel.getParameters(
                    this.owner)));
            ParameterizedModel.setDirty(this.owner, false);
        }

        double[][] dFdY = new double[ParameterizedModel.getDimension(this.owner)][ParameterizedModel.getDimension(
                this.owner)];
        ParameterizedModel.getModel(this.owner).computeJacobian(t,y,yDot,dFdY);

        // compute now the upper-left part (A*Z) of the jacobian
        for (int i = 0; i < ParameterizedModel.getDimension(this.owner); ++i) {
            final double[] dFi = dFdY[i];
            for (int j = 0; j < ParameterizedModel.getDimension(this.owner); ++j) {
                double s = 0;
                // zDot[i*n + j] = sum over k of dFdY[i][k] * z[k*n + j], so the first n*n entries
                // of z and zDot are row-major n-by-n matrices.
                for (int k = 0, kZ = j; k < ParameterizedModel.getDimension(this.owner); ++k, kZ+=ParameterizedModel.getDimension(
                        this.owner)) {
                    s += dFi[k] * z[kZ];
                }
                zDot[j + i * ParameterizedModel.getDimension(this.owner)] = s;
            }
        }
	     
        // Jacobian multiplied by Z : dZ/dt = (dF/dY) * Z + dF/dP
        if (ParameterizedModel.getParameterCount(this.owner) != 0) {

            // some parameters impact the derivatives
            // compute upper-right part (dF/dP) of the jacobian
            final double[] dFdP = new double[ParameterizedModel.getDimension(this.owner)];
            // Parameter columns follow the matrix part, n entries each, in the order getParameters
            // returns them.
            int startIndex = ParameterizedModel.getDimension(this.owner) * ParameterizedModel.getDimension(this.owner);
            for (final ParameterEntry pedm : ParameterizedModel.getParameters(this.owner)) {
                boolean found = false;
                // Only the first listener that reports the parameter name supplies its gradient;
                // the found flag skips any later match.
                for (int k = 0; !found && k < ParameterizedModel.getListeners(this.owner).size(); ++k) {
                    final GradientSource drivers = ParameterizedModel.getListeners(this.owner).get(k);
                    if (drivers.hasParameter(pedm.getName())) {
                        drivers.computeGradient(t, y, yDot, pedm.getName(), dFdP);
                        for (int i = 0; i < ParameterizedModel.getDimension(this.owner); ++i) {
                            final double[] dFi = dFdY[i];
                            // This column of zDot is dF/dP plus dF/dY times the parameter's own
                            // column of z.
                            double zDotI = dFdP[i];
                            for (int j = 0, jZ = startIndex; j < ParameterizedModel.getDimension(this.owner); ++j) {
                                zDotI += dFi[j] * z[jZ++];
                            }
                            zDot[startIndex + i] = zDotI;
                        }
                        found = true;
                    }
                }
                if (!found) {
                    // no derivatives were found for this parameter, it has no impact on y'
                    Arrays.fill(zDot, startIndex, startIndex + ParameterizedModel.getDimension(this.owner), 0);
                }
                startIndex += ParameterizedModel.getDimension(this.owner);
            }

        }

    }

    public final ParameterizedModel owner;

    private CovarianceMultiplier(ParameterizedModel owner) {

        this.owner = owner;
    }

}
