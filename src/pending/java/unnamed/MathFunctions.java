package unnamed;

import java.util.Collection;

@Deprecated
public interface MathFunctions {
  
    String formatIndex(int index) throws ParametricDistribution;
   
    long computeLongPair(long first, long second) throws NumericInterval;
   
    Object[] selectFromCollection(Collection<?> targetCollection, int index) throws NumericInterval, ParametricDistribution;
   
    double computeDoublePair(double first, double second) throws NumericInterval, NullArgumentException, ConvergenceException;
   
    int[] buildIntArray(int length, int startIndex) throws NumericInterval, ParametricDistribution;
   
    double evaluateDoubleFlag(double first, double second, boolean flag) throws NumericInterval, NullArgumentException, ConvergenceException;
    
    int combineInts(int first, int second) throws NumericInterval;
    
    int reduceInts(int first, int second) throws NumericInterval;
    
    double transformDouble(double value) throws ParametricDistribution;
    
    long toLong(double value) throws ParametricDistribution;
   
    long combineLongs(long first, long second) throws NumericInterval;
   
    double combineDoubles(double first, double second) throws ParametricDistribution;
  
    String formatIntValue(int number) throws ParametricDistribution;
}
