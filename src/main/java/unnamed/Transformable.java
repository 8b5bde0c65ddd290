/*
 * Extends intersection testing with float scaling, ray application and a factor getter.
 */
package unnamed;

public interface Transformable
        extends
        IntersectionTester {

    FieldElement3 scale(float r);

    Ray apply(Ray ray);

    float getFactor();

}
