package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ParameterizedModel {
    /**
     * The wrapped model.
     */
    private GradientFunction2 model;
    /**
     * The dimension of the model.
     */
    private int dimension;
    /**
     * The {@link DoubleProperties} observer of the model.
     */
    private DoubleProperties observer;
    /**
     * The parameters of the model.
     */
    private ParameterEntry[] parameters;
    /**
     * The number of parameters of the model.
     */
    private int parameterCount;
    /**
     * The {@link OdeState} this model is attached to.
     */
    private OdeState store = null;
    /**
     * The id of the corresponding {@link CovarianceMultiplier} in the
     * {@link OdeState}.
     */
    private int storeId;
    /**
     * The local matrix data.
     */
    private double[] covariance;
    /**
     * A flag indicating that the model has changed.
     */
    private boolean dirty;
    /**
     * The registered listeners of this model.
     */
    private List<GradientSource> listeners;

    /**
     * Create a new {@link ParameterizedModel} with the given model.
     *
     * @param model the model
     * @param paramNames the names of the parameters of the model
     */
    public ParameterizedModel(GradientFunction2 model,
                    String... paramNames
    ) {
        // set up the model
        this.model = model;
        storeId = -1;
        // no observer initially
        observer = null;
        dimension = model.size();
        if (paramNames == null) {
            parameters = null;
            parameterCount = 0;
        } else {
            // set up the parameters
            parameters = new ParameterEntry[paramNames.length];
            for (int i = 0; i < paramNames.length; i++) {
                parameters[i] = new ParameterEntry(paramNames[i], Double.NaN);
            }
            parameterCount = paramNames.length;
        }
        // a newly created model is not dirty
        dirty = false;
        // initially no listeners
        listeners = new ArrayList<GradientSource>();
        // set up the matrix data, starting with an identity block
        covariance = new double[(dimension + parameterCount) * dimension];
        for (int i = 0; i < dimension; i++) {
            covariance[i * (dimension + 1)] = 1.0;
        }
    }

    /**
     * Create a new {@link ParameterizedModel} with the given model.
     *
     * @param t the base {@link Kernel2} to wrap
     * @param y values passed to the wrapper
     * @param paramNames the names of the parameters of the model
     *
     * @throws DimensionMismatchException if the dimension of the model and
     * the dimension of the data do not match
     */
    public ParameterizedModel(Kernel2 t, double[] y,
                    String... paramNames
    ) throws DimensionMismatchException {
        this(new GradientFunctionWrapper(t, y),
             paramNames);
    }

    /**
     * Add a {@link GradientSource} to this model.
     *
     * @param listener the {@link GradientSource} to add.
     */
    public void addListener(GradientSource listener) {
        listeners.add(listener);
    }

    /**
     * Attach a {@link OdeState} to this model.
     *
     * @param store the {@link OdeState}
     *
     * @throws DimensionMismatchException if the dimensions do not match
     * @throws MismatchedModelException if the base of the
     *   {@link OdeState} is not the base of this model
     */
    public void attachStore(OdeState store)
            throws DimensionMismatchException,
                   MismatchedModelException {
        Kernel2 t = model instanceof GradientFunctionWrapper
                ? GradientFunctionWrapper.getBase((GradientFunctionWrapper) model) : model;
        if (store.getBase() != t) {
            throw new MismatchedModelException();
        }
        this.store = store;
        // add a CovarianceMultiplier to the store
        storeId = this.store.register(new CovarianceMultiplier(this, null));
        // initialize the state vector with the local matrix data
        this.store.setData(storeId, covariance);
    }

    /**
     * Set the observer of the model.
     *
     * @param observer the {@link DoubleProperties} observer for the model
     */
    public void setObserver(DoubleProperties observer) {
        this.observer = observer;
        // make sure changes are recalculated
        dirty = true;
    }

    /**
     * Set a parameter of the model.
     *
     * @param name the name of the parameter
     * @param value the value of the parameter
     *
     * @throws ParameterNotFoundException if the model does not contain the parameter
     */
    public void setParameter(String name, double value)
            throws ParameterNotFoundException {
        boolean found = false;
        for (ParameterEntry parameter : parameters) {
            // test if this is the parameter to set
            if (name.equals(parameter.getName())) {
                parameter.setValue(value);
                found = true;
                break;
            }
        }
        if (!found) {
            throw new ParameterNotFoundException(name);
        }
        // make sure changes are recalculated
        dirty = true;
    }

    /**
     * Copy the matrix held by the attached store into the given array.
     *
     * @param covariance the array receiving the matrix rows
     */
    public void fillCovariance(double[][] covariance) {
        double[] data = store.getData(storeId);
        for (int i = 0, k = 0; i < dimension; i++, k += dimension) {
            System.arraycopy(data, k, covariance[i], 0, dimension);
        }
    }

    /**
     * Set the matrix of the model.
     *
     * @param covariance an array containing the matrix rows. It
     * must have {@code dimension} rows and columns.
     *
     * @throws DimensionMismatchException if the array sizes do
     * not match the dimension of the model
     */
    public void setCovariance(double[][] covariance)
            throws DimensionMismatchException {
        checkLength(dimension, covariance);
        checkLength(dimension, covariance[0]);
        for (int i = 0, k = 0; i < dimension; i++, k += dimension) {
            System.arraycopy(covariance[i], 0, this.covariance, k, dimension);
        }
        if (store != null) {
            // store the data in the store
            store.setData(storeId, this.covariance);
        }
    }

    /**
     * Get the gradient of a parameter of the model.
     *
     * @param name the name of the parameter
     * @param gradient an array to receive the gradient
     */
    public void getParameterGradient(String name,
                                     double[] gradient) {
        double[] data = store.getData(storeId);
        for (int i = 0, k = dimension * dimension; i < parameters.length;
        i++, k += dimension) {
            if (parameters[i].getName().equals(name)) {
                System.arraycopy(data, k, gradient, 0, dimension);
                break;
            }
        }
    }

    /**
     * Set the gradient of a parameter of the model.
     *
     * @param name the name of the parameter
     * @param gradient an array to containing the gradient
     *
     * @throws ParameterNotFoundException if the model does not contain the parameter
     * @throws DimensionMismatchException if the gradient length does
     * not match the dimension of the model
     */
    public void setParameterGradient(String name,
                                     double[] gradient)
            throws ParameterNotFoundException,
                   DimensionMismatchException {
        checkLength(dimension, gradient);
        boolean found = false;
        for (int i = 0, k = dimension * dimension; i < parameters.length; i++, k += dimension) {
            if (name.equals(parameters[i].getName())) {
                System.arraycopy(gradient, 0, covariance, k, dimension);
                found = true;
                if (store != null) {
                    // store the data in the store
                    store.setData(storeId, covariance);
                }
                break;
            }
        }
        if (!found) {
            throw new ParameterNotFoundException(name);
        }
    }

    /**
     * Helper method to verify the consistency of the length of a data array.
     *
     * @param length the required length of the array.
     * @param data the data array.
     *
     * @throws DimensionMismatchException if the length of the data array is not equal
     * to the required length.
     */
    private void checkLength(int length, Object data)
            throws DimensionMismatchException {
        int l = data == null ? 0 : Array.getLength(data);
        if (l != length) {
            throw new DimensionMismatchException(l, length);
        }
    }

    // Static accessors to the state of a model.

    public static List<GradientSource> getListeners(ParameterizedModel model) {
        return model.listeners;
    }

    public static int getDimension(ParameterizedModel model) {
        return model.dimension;
    }

    public static GradientFunction2 getModel(ParameterizedModel model) {
        return model.model;
    }

    public static boolean isDirty(ParameterizedModel model) {
        return model.dirty;
    }

    public static int getParameterCount(ParameterizedModel model) {
        return model.parameterCount;
    }

    public static DoubleProperties getObserver(ParameterizedModel model) {
        return model.observer;
    }

    public static ParameterEntry[] getParameters(ParameterizedModel model) {
        return model.parameters;
    }

    public static boolean setDirty(ParameterizedModel model, boolean dirty) {
        model.dirty = dirty;
        return dirty;
    }

    /**
     * Decodes a string by XOR-ing its characters, from the last one backwards,
     * alternately with two fixed keys.
     */
    public static String decodeText(Object encoded) {
        int seed = (3 ^ 5) << 3 ^ 2;
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ 4;
        int firstKey = (3 ^ 5) << 3 ^ 3;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String xorDecode(Object s) {
        return (String) s;
    }
}
