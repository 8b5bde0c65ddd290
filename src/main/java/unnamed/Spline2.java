/*
 * Builds a smooth 3D curve through a list of points and resamples it. prepare snapshots points
 * into controlPoints and sizes the work arrays, and computeTangents solves for an offset vector at
 * each point. sampleCurve turns each segment into a cubic from its two end points and two offset
 * points, weighted by the cached basis arrays, and stores the result in sampledPoints.
 * computeArcLengths and sampleWithEnds then use those samples to place points at equal distances
 * along the curve. Points and tension are XML-bound fields, while the work data is transient and
 * rebuilt on demand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType( XmlAccessType.FIELD )
public class Spline2 {

    public static final float DEFAULT_TENSION = 0.25f;
    public static final int DEFAULT_CAPACITY = 16;
    @XmlElement( name = "p" )
    public List<Vector33>      points = new ArrayList<Vector33>();
    @XmlElement
    public Vector33[]          controlPoints;
    @XmlAttribute
    public float               tension;
    @XmlTransient
    public float[]             arcLengths;
    @XmlTransient
    public List<Vector33>      sampledPoints;
    @XmlTransient
    public SplineBasisCache    pointCache;
    @XmlTransient
    public float               inverseTension;
    @XmlTransient
    public int                 pointCount;
    @XmlTransient
    public Vector33[]          workTangentsIn;
    @XmlTransient
    public Vector33[]          workTangentsOut;
    @XmlTransient
    public float[]             segmentScratch;

    public Spline2() {
        setTension( DEFAULT_TENSION );
    }

    public Spline2(final Vector33[] initialPoints,
            final SplineBasisCache cache,
            final float initialTension) {
        this( Arrays.asList( initialPoints ), cache, initialTension );
    }

    public Spline2(final Vector33[] initialPoints) {
        this( initialPoints, null, DEFAULT_TENSION );
    }

    public Spline2(final List<Vector33> initialPoints,
            final SplineBasisCache cache,
            final float initialTension) {
        points.addAll( initialPoints );
        pointCache = cache;
        setTension( initialTension );
    }

    public Spline2(final List<Vector33> initialPoints) {
        this( initialPoints, null, DEFAULT_TENSION );
    }

    public Spline2 addPoint(final FieldElement3 p) {
        points.add( p.toVector() );
        return this;
    }

    public Spline2 addPointXYZ(final float x,
            final float y,
            final float z) {
        return addPoint( new Vector33( x, y, z ) );
    }

    /**
     * Fills arcLengths with the running distance from the first sample: for samples at x = 0, 3
     * and 7 the array becomes 0, 3, 7 and 7 is returned. Index 0 is never written and so stays 0.
     * sampledPoints must already exist, so sampleCurve has to have run.
     */
    public float computeArcLengths() {
        if( arcLengths == null || ( arcLengths != null && arcLengths.length != sampledPoints.size() ) ) {
            arcLengths = new float[ sampledPoints.size() ];
        }
        float result = 0;
        for( int i = 1; i < arcLengths.length; i++ ) {
            result += sampledPoints.get( i - 1 ).distanceTo( sampledPoints.get( i ) );
            arcLengths[ i ] = result;
        }
        return result;
    }

    /**
     * Solves, by forward elimination and back substitution, the tridiagonal system out[i−1] +
     * inverseTension·out[i] + out[i+1] = p[i+1] − p[i−1] for the interior points 1..n−2.
     * workTangentsOut[0] and workTangentsOut[n−1] serve as fixed ends and are never written here.
     * It reads controlPoints[2], so at least three points are needed after prepare.
     */
    public void computeTangents() {
        segmentScratch[ 1 ] = -tension;
        workTangentsIn[ 1 ].set( ( controlPoints[ 2 ].x - controlPoints[ 0 ].x - workTangentsOut[ 0 ].x ) * tension,
                ( controlPoints[ 2 ].y - controlPoints[ 0 ].y - workTangentsOut[ 0 ].y ) * tension,
                ( controlPoints[ 2 ].z - controlPoints[ 0 ].z - workTangentsOut[ 0 ].z ) * tension );
        for( int i = 2; i < pointCount - 1; i++ ) {
            // With tension 0.25, segmentScratch[1] is −0.25 and segmentScratch[2] is −1/(4 − 0.25)
            // ≈ −0.267; workTangentsIn holds the eliminated right-hand sides.
            segmentScratch[ i ] = -1 / ( inverseTension + segmentScratch[ i - 1 ] );
            workTangentsIn[ i ].set( -( controlPoints[ i + 1 ].x - controlPoints[ i - 1 ].x - workTangentsIn[ i - 1 ].x ) * segmentScratch[ i ],
                    -( controlPoints[ i + 1 ].y - controlPoints[ i - 1 ].y - workTangentsIn[ i - 1 ].y ) * segmentScratch[ i ],
                    -( controlPoints[ i + 1 ].z - controlPoints[ i - 1 ].z - workTangentsIn[ i - 1 ].z ) * segmentScratch[ i ] );
        }
        // Back substitution runs from the end so each result can use the already solved
        // workTangentsOut[i + 1].
        for( int i = pointCount - 2; i > 0; i-- ) {
            workTangentsOut[ i ].set( workTangentsIn[ i ].x + workTangentsOut[ i + 1 ].x * segmentScratch[ i ],
                    workTangentsIn[ i ].y + workTangentsOut[ i + 1 ].y * segmentScratch[ i ],
                    workTangentsIn[ i ].z + workTangentsOut[ i + 1 ].z * segmentScratch[ i ] );
        }
    }

    public int getPointCount() {
        return pointCount;
    }

    public List<Vector33> getPoints() {
        return points;
    }

    /**
     * Returns the tension
     */
    public float getTension() {
        return tension;
    }

    /**
     * sampleCurve calls this first, so the tangent solver always sees the current point list.
     */
    public void prepare() {
        pointCount = points.size();

        // only (re-)create the work vectors if the number of points changed
        if( controlPoints == null || controlPoints != null && controlPoints.length != pointCount ) {
            // create the work vectors
            workTangentsIn = new Vector33[ pointCount ];
            workTangentsOut = new Vector33[ pointCount ];
            segmentScratch = new float[ pointCount ];
            for( int i = 0; i < pointCount; i++ ) {
                workTangentsIn[ i ] = new Vector33();
                workTangentsOut[ i ] = new Vector33();
            }
            // Recomputes inverseTension from tension, which also covers a tension written straight
            // into the field, for example by JAXB field access.
            setTension( tension );
        }
        // The length check above compares the previous snapshot against the new count, so the
        // snapshot may only be replaced after it.
        controlPoints = (Vector33[]) points.toArray( new Vector33[ 0 ] );
    }

    /**
     * Samples the curve at the given distance and appends its end point.
     */
    public List<Vector33> sampleByStep(final float sampleDistance) {
        return sampleWithEnds( sampleDistance, true );
    }

    /**
     * Emits resolution samples per segment (values below 1 become 1) plus the final control point,
     * so 4 points at resolution 16 give 3 × 16 + 1 = 49 samples. Each segment starts at its own
     * first point and stops short of its end, which the next segment or the final add supplies.
     * The returned list is the reused sampledPoints field, which the next call clears.
     */
    public List<Vector33> sampleCurve(int resolution) {
        prepare();
        if( resolution < 1 ) {
            resolution = 1;
        }
        // The basis cache holds one more entry than the samples per segment and is rebuilt only
        // when that size changes.
        resolution++;
        if( pointCache == null || pointCache.size != resolution ) {
            pointCache = new SplineBasisCache( resolution );
        }
        if( sampledPoints == null ) {
            sampledPoints = new ArrayList<Vector33>();
        }
        else {
            sampledPoints.clear();
        }
        computeTangents();
        Vector33 b = new Vector33();
        Vector33 c = new Vector33();
        // samples per segment
        resolution--;
        for( int segIndex = 0; segIndex < pointCount - 1; segIndex++ ) {
            Vector33 currP = controlPoints[ segIndex ];
            Vector33 nextP = controlPoints[ segIndex + 1 ];
            // b and c are the segment's two inner points: the start plus its solved offset, and
            // the end minus its solved offset.
            b.assign( workTangentsOut[ segIndex ] ).addInPlace( currP );
            c.assign( nextP ).subtractInPlace( workTangentsOut[ segIndex + 1 ] );
            for( int i = 0; i < resolution; i++ ) {
                float x = currP.x * pointCache.basis0[ i ] +
                        b.x * pointCache.basis1[ i ] +
                        c.x * pointCache.basis2[ i ] +
                        nextP.x * pointCache.basis3[ i ];
                float y = currP.y * pointCache.basis0[ i ] +
                        b.y * pointCache.basis1[ i ] +
                        c.y * pointCache.basis2[ i ] +
                        nextP.y * pointCache.basis3[ i ];
                float z = currP.z * pointCache.basis0[ i ] +
                        b.z * pointCache.basis1[ i ] +
                        c.z * pointCache.basis2[ i ] +
                        nextP.z * pointCache.basis3[ i ];
                sampledPoints.add( new Vector33( x, y, z ) );
            }
        }
        // process the last control point separately
        sampledPoints.add( controlPoints[ controlPoints.length - 1 ] );
        return sampledPoints;
    }

    /**
     * <p>Samples the curve at equal distances along its length, starting at
     * the first point. If <code>closeCurve</code> is <code>true</code>, the
     * last sampled point of the curve is appended as well.</p>
     * @param stepSize the distance between two samples
     * @param closeCurve whether to append the end point of the curve
     * @return the sampled vectors of the curve
     */
    public List<Vector33> sampleWithEnds(final float stepSize,
            final boolean closeCurve) {
        // Existing samples are reused as they are, so after the points change sampleCurve must be
        // called again, or this resamples the old curve.
        if( sampledPoints == null || sampledPoints.size() < 2 ) {
            // Create a default sample
            sampleCurve( DEFAULT_CAPACITY );
        }
        computeArcLengths();
        List<Vector33> result = new ArrayList<Vector33>();
        double maxLength = arcLengths[ arcLengths.length - 1 ];
        double step = stepSize / maxLength;
        int j = 0;
        // Steps a fraction from 0 up to but excluding 1: for a length of 10 and stepSize 2.5,
        // samples fall at lengths 0, 2.5, 5 and 7.5, and closeCurve appends the end as a fifth. j
        // is never reset because targets only grow, and since arcLengths[0] is 0 the first target
        // already moves j to at least 1, keeping j − 1 valid.
        for( double i = 0; i < 1.0; i += step ) {
            double targetLen = i * maxLength;
            while( targetLen >= arcLengths[ j ] ) {
                j++;
            }
            Vector33 curr = sampledPoints.get( j - 1 ).interpolate( sampledPoints.get( j ), (float) ( ( targetLen - arcLengths[ j - 1 ] ) / ( arcLengths[ j ] - arcLengths[ j - 1 ] ) ) );
            result.add( curr );
        }
        if( closeCurve ) {
            result.add( sampledPoints.get( sampledPoints.size() - 1 ) );
        }
        return result;
    }

    public Spline2 setPoints(final List<Vector33> newPoints) {
        points.clear();
        Iterator<Vector33> it = newPoints.iterator();
        while( it.hasNext() ) {
            // Each element is cast to FieldElement3 and goes through addPoint, which stores its
            // toVector() result.
            this.addPoint( (FieldElement3) it.next() );
        }
        return this;
    }

    /**
     * The tension parameter controls the length of the tangent vectors,
     * which again determines the proximity of the spline to the control
     * points.
     */
    public Spline2 setTension(final float t) {
        tension = t;
        // A tension of 0.25 gives 4; a tension of zero gives an infinite float rather than an
        // exception.
        inverseTension = 1 / tension;
        return this;
    }

    // decodes obfuscated string constants, working back from the last character
    public static String xorDecode(Object object) {
        int spareKey = ( 3 ^ 5 ) << 4;
        String str = (String) object;
        int length = str.length();
        char[] chars = new char[ length ];
        int evenKey = 4 << 4 ^ ( 2 << 2 ^ 3 );
        int oddKey = 2 << 3 ^ 2;
        int j = length - 1;
        while( j >= 0 ) {
            chars[ j ] = (char) ( str.charAt( j ) ^ oddKey );
            j--;
            if( j < 0 ) {
                break;
            }
            chars[ j ] = (char) ( str.charAt( j ) ^ evenKey );
            j--;
        }
        return new String( chars );
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
