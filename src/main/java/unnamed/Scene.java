/*
 * Declares a named scene of ODE functions and visitors with a rate, time, depth and count; one
 * overload of addFunction also takes a RootFinder.
 */
package unnamed;

import java.util.Collection;

public interface Scene {
    double getRate();
    void accept(Visitor2 visitor);
    void prepare();
    void refresh();
    Collection<OdeFunction> getFunctions();
    int getCount();
    Collection<Visitor2> getVisitors();
    void addFunction(OdeFunction function, double from, double to, int dimension);
    void addFunction(OdeFunction function, double from, double to, int dimension, RootFinder rootFinder);

    public abstract void setResolution(int rowCount);

    String getName();

    int getDepth();

    double getTime();
}
