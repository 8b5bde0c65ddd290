/*
 * Builds a smooth curve through a list of control points, then measures and resamples it by
 * distance along the curve. generateCurve first calls updateArrays to copy the points into
 * pointArray and size the working arrays, then calls computeControlPoints to solve a tridiagonal
 * system for per-point offsets on x and y together. Each pair of neighbouring points then becomes
 * a cubic segment weighted by a SplineBasisCache. sampleAtInterval and getLength walk the
 * resulting polyline through cumulativeLengths. JAXB binds the control points, pointArray and
 * tension; the other working fields are transient and are rebuilt by these methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class SplineCurve3 {

    public static final int DEFAULT_SAMPLES = 16;

    public static final float DEFAULT_TENSION = 0.25f;

    @XmlElement(name = "p")
    public List<Vector2> controlPoints = new ArrayList<>();

    @XmlElement(name = "a")
    public Vector2[] pointArray;

    @XmlTransient
    public List<Vector2> curvePoints;

    @XmlTransient
    public SplineBasisCache coefficients;

    @XmlAttribute(name = "G")
    public float tension;

    @XmlTransient
    public float inverseTension;

    @XmlTransient
    public int pointCount;

    @XmlTransient
    public float[] gammas;

    /**
     * firstControls holds forward-substitution intermediates and secondControls holds the solved
     * per-point offsets, one entry per control point.
     */
    @XmlTransient
    public Vector2[] firstControls, secondControls;

    /**
     * Entry i is the polyline length from curvePoints[0] to curvePoints[i]; entry 0 is never
     * written and so stays 0.
     */
    @XmlTransient
    private float[] cumulativeLengths;

    public SplineCurve3() {
        // setTension also sets inverseTension, which the solver divides through.
        this.setTension(DEFAULT_TENSION);
    }

    public SplineCurve3(Vector2[] controlPoints) {
        this(controlPoints, null, DEFAULT_TENSION);
    }

    public SplineCurve3(List<Vector2> controlPoints) {
        this(controlPoints, null, DEFAULT_TENSION);
    }

    public SplineCurve3(Vector2[] controlPoints,

                        SplineBasisCache coefs,

                        float tens) {

        this(Arrays.asList(controlPoints), coefs, tens);

    }

    public SplineCurve3(List<Vector2> controlPoints,

                        SplineBasisCache storageArray,

                        float userTension) {

        this.controlPoints.addAll(controlPoints);

        this.coefficients = storageArray;

        this.setTension(userTension);

    }


    public void updateArrays() {

        this.pointCount = this.controlPoints.size();


        boolean dirty = false;

        // The working arrays are reallocated only when there is no snapshot yet or the point count
        // has changed.
        if (this.pointArray == null)

            dirty = true;

        else if (this.pointArray != null && this.pointArray.length != this.pointCount)

            dirty = true;


        if (dirty) {

            // initialize tension variables

            this.firstControls = new Vector2[this.pointCount];

            this.secondControls = new Vector2[this.pointCount];

            this.gammas = new float[this.pointCount];


            for (int i = 0; i < this.pointCount; ++i) {

                this.firstControls[i] = new Vector2();

                this.secondControls[i] = new Vector2();

            }

            // With field access, JAXB sets tension directly, so inverseTension is recomputed here
            // to match it.
            this.setTension(this.tension);

        }


        // The snapshot is rebuilt on every call, so edits that keep the point count the same are
        // still picked up.
        this.pointArray = controlPoints.toArray(new Vector2[0]);

    }


    /**
     * Requires updateArrays to have run and at least three points, since pointArray[2] and
     * gammas[1] are read.
     */
    public void computeControlPoints() {


        // build tridiagonal system

        // x-values and y-values are handled separately


        // endpoints require special treatment

        this.gammas[1] = -tension;

        // The first row reads secondControls[0], which this method never writes, so it uses
        // whatever that entry already holds.
        firstControls[1].set(

                (pointArray[2].x - pointArray[0].x - secondControls[0].x) * tension,

                (pointArray[2].y - pointArray[0].y - secondControls[0].y) * tension);


        // decomposition and forward substitution loop


        for (int i = 2; i < this.pointCount - 1; ++i) {

            // With tension 0.25, gammas[1] is -0.25 and inverseTension is 4, so gammas[2] = -1/(4
            // - 0.25) ≈ -0.267.
            this.gammas[i] = -1f / (this.inverseTension + this.gammas[i - 1]);

            this.firstControls[i].set(

                    -(this.pointArray[i + 1].x -

                            this.pointArray[i - 1].x -

                            this.firstControls[i - 1].x) * this.gammas[i],

                    -(this.pointArray[i + 1].y -

                            this.pointArray[i - 1].y -

                            this.firstControls[i - 1].y) * this.gammas[i]);

        }


        // back substitution loop

        for (int i = this.pointCount - 2; i > 0; --i) {

            // Back substitution runs from pointCount-2 down to 1, seeded by
            // secondControls[pointCount-1], which is not written here.
            this.secondControls[i].set(

                    this.firstControls[i].x + this.secondControls[i + 1].x * this.gammas[i],

                    this.firstControls[i].y + this.secondControls[i + 1].y * this.gammas[i]);

        }

    }


    public SplineCurve3 setControlPoints(List<Vector2> ctrls) {

        this.controlPoints.clear();

        for (Vector2 item : ctrls) this.add(item);

        return this;

    }


    public SplineCurve3 setTension(float t) {

        this.tension = t;

        // Float division, so a tension of 0 gives an infinite inverseTension instead of throwing;
        // 0.25 gives 4.
        this.inverseTension = 1.0f / this.tension;

        return this;

    }


    public float getTension() {

        return this.tension;

    }


    public int getPointCount() {

        return this.pointCount;

    }


    public List<Vector2> getControlPoints() {

        return this.controlPoints;

    }


    public SplineCurve3 add(float x, float y) {

        return this.add(new Vector2(x, y));

    }


    public SplineCurve3 add(ReadableVector2 p) {

        // Stores the result of p.copy(), not p itself.
        this.controlPoints.add(p.copy());

        return this;

    }


    public List<Vector2> generateCurve(int samples) {

        // populate interpolated point list

        // between each two control points,

        //   include 'samples' number of new points


        this.updateArrays();


        // Values below 1 are raised to 1; the count is then increased by one only to size the
        // basis cache, and decreased again before the segment loop.
        if (samples < 1) samples = 1;

        ++samples;


        // The existing cache is reused only when its size matches the samples+1 entries needed.
        if (this.coefficients == null || this.coefficients.size != samples) {

            this.coefficients = new SplineBasisCache(samples);

        }


        if (this.curvePoints == null) this.curvePoints = new ArrayList<>();

        else this.curvePoints.clear();


        this.computeControlPoints();


        Vector2 c1 = new Vector2(), c2 = new Vector2();

        samples--;


        // iterate over all point pairs

        for (int i = 0; i < this.pointCount - 1; ++i) {

            Vector2 p1 = this.pointArray[i], p2 = this.pointArray[i + 1];

            // c1 is p1 plus its offset and c2 is p2 minus its offset, so they act as the inner
            // handles of the segment.
            c1.set(this.secondControls[i]).addInPlace(p1);

            c2.set(p2).subtract(this.secondControls[i + 1]);

            // calculate interpolated values via formula

            for (int j = 0; j < samples; ++j) {

                float px = p1.x * this.coefficients.basis0[j] +

                        c1.x * this.coefficients.basis1[j] +

                        c2.x * this.coefficients.basis2[j] +

                        p2.x * this.coefficients.basis3[j];


                float py = p1.y * this.coefficients.basis0[j] +

                        c1.y * this.coefficients.basis1[j] +

                        c2.y * this.coefficients.basis2[j] +

                        p2.y * this.coefficients.basis3[j];

                this.curvePoints.add(new Vector2(px, py));

            }

        }


        // The final control point is appended as the same object held in pointArray.
        this.curvePoints.add(this.pointArray[this.pointArray.length - 1]);


        return this.curvePoints;

    }


    /**
     * separationDistance must be positive for d to advance. A curve is generated only when none
     * with at least two points exists, so an existing curve is reused as it is.
     */
    public List<Vector2> sampleAtInterval(float separationDistance, boolean includeLastPoint) {

        // generate a curve if there isn't one in place

        // add defined interpointdistance objects to list


        if (this.curvePoints == null || this.curvePoints.size() < 2) {

            this.generateCurve(DEFAULT_SAMPLES);

        }


        float curveLen = this.getLength();


        List<Vector2> points = new ArrayList<>();

        // The step is a fraction of the total length; a separation of 2 on a length-10 curve gives
        // d ≈ 0, 0.2, … 0.8, that is, five points.
        double interpointDistance = separationDistance / curveLen;


        int i = 0;

        for (double d = 0; d < 1; d += interpointDistance) {

            double proj = d * curveLen;

            while (proj >= this.cumulativeLengths[i]) i++;

            // This is the fraction of the way through the polyline edge from point i-1 to point i.
            double lerpVal = (proj - this.cumulativeLengths[i - 1]) /

                    (this.cumulativeLengths[i] - this.cumulativeLengths[i - 1]);

            Vector2 p = this.curvePoints.get(i - 1).lerp(this.curvePoints.get(i), (float) lerpVal);

            points.add(p);

        }


        if (includeLastPoint) {

            // The curve's end point is added separately, because the loop stops before d reaches
            // 1.
            points.add(this.curvePoints.get(this.curvePoints.size() - 1));

        }


        return points;

    }


    public List<Vector2> sample(float separationDistance) {

        return this.sampleAtInterval(separationDistance, true);

    }


    public float getLength() {

        // The lengths are recomputed on every call; the array is replaced only when the point
        // count has changed.
        if (this.cumulativeLengths == null ||

                (this.cumulativeLengths != null &&

                        this.cumulativeLengths.length != this.curvePoints.size())) {

            this.cumulativeLengths = new float[this.curvePoints.size()];

        }


        float len = 0;


        for (int i = 1; i < this.cumulativeLengths.length; ++i) {

            len += this.curvePoints.get(i - 1).distance(this.curvePoints.get(i));

            this.cumulativeLengths[i] = len;

        }


        return len;

    }


    /**
     * XORs characters from the end backwards, alternating the keys p and q. Because << binds
     * tighter than ^, q = (7 << 4) ^ (4 << 1) = 112 ^ 8 = 120.
     */
    public static String unscramble(Object scrambled) {

        String s = (String) scrambled;

        int len = s.length();

        char[] result = new char[len];

        // characters are XORed from the end with alternating keys
        for (int i = len - 1, p = 5, q = (2 ^ 5) << 4 ^ 4 << 1; i >= 0; ) {

            result[i] = (char) (s.charAt(i) ^ p);

            i--;

            // Stops early for odd lengths, so index 0 gets key p.
            if (i < 0) break;

            result[i] = (char) (s.charAt(i) ^ q);

            i--;

        }

        return new String(result);

    }


}
