/*
 * Holds a matrix, an index array, a count and three double arrays in final fields, read back
 * through static accessors that take the table as their argument. The constructor stores each
 * array reference exactly as passed. Any later change to those arrays by the code that built them
 * is therefore visible through every accessor.
 */
package unnamed;

public class InterpolationTable
{
  private final double[] secondArray;
  private final int count;
  private final double[] firstArray;
  private final double[][] matrix;
  private final double[] thirdArray;
  private final int[] indexes;

  public InterpolationTable(double[][] matrix, int[] indexes, int count, double[] firstArray, double[] secondArray, double[] thirdArray)
  {
    this.matrix = matrix;
    this.indexes = indexes;
    this.count = count;
    this.firstArray = firstArray;
    this.secondArray = secondArray;
    this.thirdArray = thirdArray;
  }

  public static double[] getThirdArray(InterpolationTable table) {
    return table.thirdArray;
  }

  public static double[][] getMatrix(InterpolationTable table) {
    return table.matrix;
  }

  public static double[] getSecondArray(InterpolationTable table) {
    return table.secondArray;
  }

  public static int getCount(InterpolationTable table) {
    return table.count;
  }

  public static int[] getIndexes(InterpolationTable table) {
    return table.indexes;
  }

  public static double[] getFirstArray(InterpolationTable table) {
    return table.firstArray;
  }
}
