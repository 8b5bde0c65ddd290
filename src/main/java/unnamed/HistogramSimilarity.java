package unnamed;

import java.awt.image.BufferedImage;

public class HistogramSimilarity {
	
	public double[] targetHistogram;
	public double intercept;
	public double slope;
	public ImageByteAccessor indexer;
	
	/*
	 Returns the cumulative histogram of the image. The i'th element is the
	 fraction of pixels with gray values up to i.
	*/
	private double[] buildHistogram(BufferedImage sourceImage)
	{
		int length = 256;
		
		// weight of a single pixel
		double weight = 1.0 / ((double) sourceImage.getWidth() * sourceImage.getHeight());
		
		for (int i = 0; i < length; i++)
			targetHistogram[i] = 0.0;
		
		for (int i = 0; i < sourceImage.getWidth(); i++)
		{
			for (int j = 0; j < sourceImage.getHeight(); j++)
			{
				int gray = indexer.getGray(i, j);
				targetHistogram[gray] += weight;
			}
		}
		
		// build cumulative histogram
		for (int i = 0; i < length - 1; i++)
			targetHistogram[i + 1] += targetHistogram[i];
		
		return targetHistogram;
	}
	
	// dot of row `n1` of `m1` with `m2`
	private double dotRow(double[][] m1, double[] m2, int n1)
	{
		double result = 0.0;
		int length = 256;
		
		for (int i = 0; i < length; i++)
			result += m1[n1][i] * m2[i];
		
		return result;
	}
	
	// transpose of m
	private double[][] transpose(double[][] m)
	{
		double[][] t = new double[2][256];
		
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 256; j++)
				t[i][j] = m[j][i];
		
		return t;
	}

	/*
	 Fits a line to the cumulative histogram of the image and returns one minus
	 the root mean square error of that fit.
	*/
	public double compare(BufferedImage image) {
		// clear histogram
		targetHistogram = new double[256];
		intercept = 0.0;
		slope = 0.0;
		indexer = new ImageByteAccessor(image);
		
		buildHistogram(image);
		fitLinear();
		double error = computeError();
		
		return 1 - error;
	}
	
	// dot of row `n1` of `m1` with column `n2` of `m2`
	private double dotProduct(double[][] m1, double[][] m2, int n1, int n2)
	{
		double result = 0.0;
		int length = 256;
		
		for (int i = 0; i < length; i++)
			result += m1[n1][i] * m2[i][n2];
		
		return result;
	}
	
	// predicted value for x
	private double predict(double x)
	{
		return intercept + slope * x;
	}
	
	private double computeError()
	{
		double error = 0.0;
		for(int i = 0; i < 256; i++) {
			error += Math.pow(targetHistogram[i] - predict(i),2);
		}
		error /= 256;
		
		return Math.sqrt(error);	
	}
	
	// least squares line through the cumulative histogram
	private void fitLinear()
	{
		double[][] basisVectors = new double[256][2];
		double[][] basisTrans = new double[2][256];
        
		basisVectors = buildBasis();
		basisTrans = transpose(basisVectors);
		double d00 = dotProduct(basisTrans, basisVectors, 0, 0);
		double d01 = dotProduct(basisTrans, basisVectors, 0, 1);
		double d10 = dotProduct(basisTrans, basisVectors, 1, 0);
		double d11 = dotProduct(basisTrans, basisVectors, 1, 1);
		double ytx0 = dotRow(basisTrans, targetHistogram,0);
		double ytx1 = dotRow(basisTrans, targetHistogram,1);
		
		 slope = (d00*ytx1 - d10*ytx0) / (d00*d11 - d01*d10);
		 intercept = (ytx0 - d01*slope) / d00;
		
		return;
	}
	
	// 256 rows and 2 columns: a constant column and the bin index
	private double[][] buildBasis()
	{
		double[][] v = new double[256][2];
        
		for(int i=0; i < 256; i++)
		{
			v[i][0] = 1;
			v[i][1] = i;
		}
        
		return v;
	}
	
}
