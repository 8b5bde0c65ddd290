/*
 * Holds a center point, a radius and an array of points, and answers whether a point lies within
 * the radius, optionally widened by a padding. The array is cloned on construction and on each
 * getItems call, so callers cannot change the stored items. It also carries two static string
 * helpers that do not touch the geometry.
 */
package unnamed;

import java.io.Serializable;

public class Neighborhood<S extends Bound, P extends Point<S>> implements Serializable {

    private static final long serialVersionUID = 20140126L;


    private final P[] items;
    private final double radius;
    private final P center;

    public Neighborhood(P center, double radius, P... items) {
        this.center = center;
        this.radius = radius;
        this.items = items.clone();
    }

    public double getRadius() {
        return radius;
    }

    /**
     * Builds a string of the same length by XOR-ing each char with one of two fixed keys, walking
     * backwards from the last char and alternating keys, so the last char always uses k1; a
     * non-String argument throws ClassCastException.
     */
    public static String decodeString(Object o) {
        String s = (String)o;
        int len = s.length();
        char[] chars = new char[len];

        int k1 = 1 << 3 ^ (2 ^ 5);
        int k2 = (3 << 3 ^ 1) & (2 << 7 ^ 0xFF ^ 4);
        // Walks backwards, alternating between the two keys
        for (int i = len - 1; i >= 0; i--) {
            chars[i] = (char)(s.charAt(i) ^ k1);
            i--;
            if (i < 0) break;
            chars[i] = (char)(s.charAt(i) ^ k2);
        }
        return new String(chars);
    }

    public P[] getItems() {
        return items.clone();
    }

    public boolean isWithinRadius(P point) {
        // The boundary is inclusive: a point exactly at the radius counts as inside.
        return point.distanceTo(center) <= radius;
    }

    public int size() {
        return items.length;
    }

    public boolean isWithinRadiusBy(P point, double padding) {
        return point.distanceTo(center) <= radius + padding;
    }

    public P getCenter() {
        return center;
    }

    /**
     * Only casts the argument, without changing it.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
