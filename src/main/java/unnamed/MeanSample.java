/*
 * Holds an array of doubles with its arithmetic mean, computed once in the constructor; equality
 * and hash use the array contents, while ordering uses the mean.
 */
package unnamed;

import java.util.Arrays;

public class MeanSample implements Comparable<MeanSample>{

    private final double[] values;
    private Double mean;

    @Override
    public boolean equals(Object other){
        if(this == other){
            return true;
        }
        if(other instanceof MeanSample){
            return ArrayChecks.equals(values, ((MeanSample) other).values);
        }
        return false;
    }

    @Override
    public int compareTo(MeanSample other){
        return mean.compareTo(other.mean);
    }

    @Override
    public int hashCode(){
        return Arrays.hashCode(values);
    }

    public double[] getValues() {
        return values;
    }

    public MeanSample(double[] values){
        // Kept by reference, so later edits change equality and hash but not the stored mean.
        this.values = values;
        mean = 0D;
        for(int i = 0; i < values.length; ++i){
            mean += values[i];
        }
        // An empty array gives 0/0, which is NaN.
        mean /= values.length;
    }


}
