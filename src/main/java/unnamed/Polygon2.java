/*
 * Holds a polygon as an ordered list of distinct points, closed by an implied edge from the last
 * point back to the first. From that list it computes containment, signed area, perimeter and
 * centroid. The constructors copy the given points and pass them through add, which drops any
 * point already present. reverse and offset change the list in place and return this, so calls can
 * be chained. The sign of area follows the point order, and centroid divides by that area.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Polygon2 implements Shape2D {

    public List<Vector2> points;

    public int pointCount() {
        return points.size();
    }

    public boolean contains(ReadableVector2 point) {
        boolean result = false;
        int n = this.points.size();
        int i1 = n - 1;
        float px = point.getX();
        float py = point.getY();

        // i1 trails i by one and starts at the last index, so the first edge checked is the
        // closing one.
        for(int i = 0; i < n; i1 = i++) {
            Vector2 p1 = (Vector2) this.points.get(i);
            Vector2 p2 = (Vector2) this.points.get(i1);
            // Even-odd ray test: each edge that straddles the horizontal line through the point
            // and crosses it to the left of the point toggles the result. For the unit square and
            // (0.5, 0.5), only the edge at x = 0 counts, giving true. The straddle test makes p1.y
            // differ from p2.y, so the divisor is never zero.
            if((p1.y < py && p2.y >= py || p2.y < py && p1.y >= py) && p1.x + (py - p1.y) / (p2.y - p1.y) * (p2.x - p1.x) < px) {
                result = !result;
            }
        }

        return result;
    }

    public Polygon2 reverse() {
        Collections.reverse(this.points);
        return this;
    }

    public Polygon2 add(Vector2 p) {
        if(!this.points.contains(p)) {
            this.points.add(p);
        }

        return this;
    }

    public float area() {
        float sum = 0.0F;
        int s = this.points.size();

        for(int i = 0; i < s; ++i) {
            Vector2 p0 = this.points.get(i);
            Vector2 p1 = (Vector2) this.points.get((i + 1) % s);
            // Shoelace sum of cross products over all edges. For (0,0), (1,0), (1,1), (0,1) it
            // adds 0 + 1 + 1 + 0 = 2, so the area is 1; the same points reversed give -1.
            sum = sum + p0.x * p1.y - p0.y * p1.x;
        }

        return 0.5F * sum;
    }

    public float perimeter() {
        float p = 0.0F;
        int e = this.points.size();

        for(int i = 0; i < e; ++i) {
            p += ((Vector2) this.points.get(i)).distance((ReadableVector2)this.points.get((i + 1) % e) );
        }

        return p;
    }

    public Vector2 centroid() {
        Vector2 centr = new Vector2();
        int n = this.points.size();

        for(int idx = 0; idx < n; ++idx) {
            Vector2 p0 = this.points.get(idx);
            Vector2 p1 = (Vector2) this.points.get((idx + 1) % n);
            float com = p0.x * p1.y - p1.x * p0.y;
            centr.x += (p0.x + p1.x) * com;
            centr.y += (p0.y + p1.y) * com;
        }

        // Dividing by six times the signed area cancels the orientation sign, so the unit square
        // gives (0.5, 0.5) either way; a polygon with zero area yields non-finite coordinates.
        return centr.scaleInPlace(1.0F / (6.0F * this.area()));
    }

    public boolean isConvex() {
        // Only the first three points are handed to Triangle3.isConvex; with fewer than three
        // points the answer is false.
        return this.points.size() > 2?Triangle3.isConvex(this.points.get(0), this.points.get(1), this.points.get(2)):false;
    }

    @Deprecated
    public Polygon2 flip() {
        return this.reverse();
    }

    public Polygon2() {
        this.points = new ArrayList();
    }

    public Polygon2(Vector2 ... points) {
        this.points = new ArrayList();
        Vector2[] array = points;
        int length = points.length;

        for(int index = 0; index < length; ++index) {
            Vector2 p = array[index];
            this.add(p.copy());
        }

    }

    public Polygon2(List<Vector2> points) {
        this.points = new ArrayList();
        Iterator it = points.iterator();

        while(it.hasNext()) {
            Vector2 p = (Vector2)it.next();
            this.add(p.copy());
        }
    }

    public String toString() {
        StringBuilder output = new StringBuilder();
        Iterator it = this.points.iterator();

        while(it.hasNext()) {
            Vector2 p = (Vector2)it.next();
            output.append(p.toString());
            if(it.hasNext()) {
                output.append(GrayFilter.j(""));
            }
        }

        return output.toString();
    }

    public Polygon2 offset(float gain, float bias) {
        // The centroid is taken once, from the points before any of them move.
        Vector2 centr = this.centroid();
        int n = this.points.size();
        ArrayList<Vector2> offsets = new ArrayList<Vector2>(n);
        // i and i1 are the previous and next indices and wrap around at n, so the first vertex
        // pairs with the last.
        int i = n - 1;  // prev
        int i1 = 1;     // next

        for (int idx = 0; idx < n; idx++) {
            Vector2 p0 = this.points.get(idx);
            Vector2 prev = points.get(i).subtracted(p0);
            Vector2 next = points.get(i1).subtracted(p0);

            // weight multiplier relative to distance from centroid
            Vector2 vec = p0.subtracted(centr).times(bias);

            // multiply by gain to further configure extent of offset.
            Vector2 off = prev.plusVector(next).plusVector(vec).times(gain);

            offsets.add(p0.add(off));

            if (++i == n)
                i = 0;
            if (++i1 == n)
                i1 = 0;
        }

        // New positions are collected separately and replace the points only at the end, so every
        // vertex is offset from its original neighbours. For the unit square with gain 0.5 and
        // bias 1, vertex (0,0) gets (0,1) + (1,0) + (-0.5,-0.5), which is halved to (0.25,0.25),
        // and moves there.
        this.points.clear();
        this.points.addAll(offsets);
        return this;
    }
}
