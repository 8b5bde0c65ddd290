/*
 * Produces an easing sequence from a cubic curve between (0,0) and (steps,steps). The curve's end
 * tangents point along startAngle and endAngle, scaled by curvature. generateSequence samples it
 * ten times per step, keeps the y value near each whole x, and scales the results into 0..1. add
 * ignores its points, so the output depends only on steps and the three fields.
 */
package unnamed;

import java.util.Vector;

public class SplineCurve extends Interpolator2 implements RowStore {
	public double curvature;
	public double startAngle = 0.0;
	public double endAngle = 0.0;

	public SplineCurve() 
	{
	   curvature = 0.5;
	}

	@Override
	public void add(Vector points) 
	{

	}

	@Override
	@SuppressWarnings("unchecked")
	public Vector generateSequence(int steps) 
	{
	   Vector retValue = new Vector();

	   // Ten samples per output step give the nearest-x search below enough resolution.
	   int totalNum = steps * 10;
	   double x0 = 0.0;
	   double y0 = 0.0;
	   double x1 = steps;
	   double y1 = steps;
	   double diff = steps * 3;
	   // diff/totalNum is 3*steps/(10*steps) = 0.3 for any steps, so streng is 0.3*curvature,
	   // which is 0.15 by default.
	   double streng = diff / totalNum * curvature;
	   double sx0 = streng * Math.cos(Math.toRadians(startAngle));
	   double sy0 = streng * Math.sin(Math.toRadians(startAngle));
	   double sx1 = streng * Math.cos(Math.toRadians(endAngle));
	   double sy1 = streng * Math.sin(Math.toRadians(endAngle));

	   long totalNumSquare = totalNum * totalNum;
	   long totalNumCube = totalNum * totalNumSquare;

	   double []pxArray = new double[totalNum];
	   double []pyArray = new double[totalNum];

	   for(int i = 0; i < totalNum; i++)
	   {
		   long currentStepSquare = i * i;
		   long currentStepCube = i * currentStepSquare;
		   // With t = i, the curve p(t) = p0 + s0*t + a*t² + b*t³ has these a and b so that
		   // p(totalNum) = p1 and its slope there is s1.
		   double ax = 3.0 * (x1 - x0) / totalNumSquare - 2 * sx0 / totalNum - sx1 / totalNum;
		   double bx = 2.0 * (x0 - x1) / totalNumCube + sx0 / totalNumSquare + sx1 / totalNumSquare;
		   double ay = 3.0 * (y1 - y0) / totalNumSquare - 2 * sy0 / totalNum - sy1 / totalNum;
		   double by = 2.0 * (y0 - y1) / totalNumCube + sy0 / totalNumSquare + sy1 / totalNumSquare;

		   pxArray[i] = x0 + sx0 * i + currentStepSquare * ax + currentStepCube * bx;
		   pyArray[i] = y0 + sy0 * i + currentStepSquare * ay + currentStepCube * by;
	   }

	   double []middlePoints = new double[steps];
	   // The first and last entries are fixed from the first and last samples; the loop fills the
	   // slots in between.
	   middlePoints[0] = pyArray[0];
	   middlePoints[steps - 1] = pyArray[totalNum - 1];

	   int middleIndex = 1;
	   // For x = 1, 2, and so on, this records y at sample i-1 once the distance to middleIndex
	   // stops shrinking there, which is the sample locally closest to that x.
	   for(int i = 2; i < totalNum; i++)
	   {
		   double midDiff1 = Math.abs(middleIndex - pxArray[i - 1]) -
		   Math.abs(middleIndex - pxArray[i - 2]);
		   double midDiff2 = Math.abs(middleIndex - pxArray[i]) -
		   Math.abs(middleIndex - pxArray[i - 1]);
		   if(midDiff2 >= 0 && midDiff1 < 0 && middleIndex < steps)
		   {
			   middlePoints[middleIndex] = pyArray[i - 1];
			   middleIndex++;
		   }
	   }
	   // steps must be at least 1; 0 or a negative value makes an array access or allocation
	   // throw. For steps of 2 or more, the result has steps entries, with exactly 0.0 and 1.0 at
	   // the ends.
	   retValue.add(new Double(0.0));
	   for(int i = 1; i < steps - 1; i++)
	   {
		   retValue.add(new Double(middlePoints[i] / steps));
	   }
	   retValue.add(new Double(1.0));

	   return retValue;
	}
}
