/*
 * Tests rays against the plane of a triangle model. intersect writes into one IntersectionResult
 * that is created in the constructor and reused on every call, so getResult reflects the latest
 * test.
 */
package unnamed;

public class PlaneHitTester implements IntersectionTester {
  public Triangle model;
  private IntersectionResult result;

  public IntersectionResult getResult() {
    return result;
  }

  @Override
  public boolean intersect(TransformNode r) {
    result.hit = false;
    Vector33 n = model.computeNormal();
    // Only rays whose direction points against the face normal are tested; parallel or back-facing
    // rays report no hit.
    if (n.dot(r.vector) < 0) {
      // find out if there is a hit against the plane
      Vector33 m = r.subtract(model.vertexA);
      // Solves n·(origin + t·d − vertexA) = 0 for t. For example, with n (0,0,1), vertexA at z 0,
      // origin at z 5 and direction (0,0,-1), t is -5 / -1 = 5.
      float t = -(n.x * m.x + n.y * m.y + n.z * m.z)
          / (n.x * ((Vector33) r.vector).x + n.y * ((Vector33) r.vector).y + n.z * ((Vector33) r.vector).z);
      if (t >= 1.1920929e-07f) {
        Vector33 hitPos = r.pointAt(t);
        result.hit = true;
        result.t = t;
        result.point = hitPos;
        result.normal = n;
        result.distance = result.point.subtract((FieldElement3) r).length();
      }
    }
    return result.hit;
  }

  public PlaneHitTester() {
    this(new Triangle());
  }

  public PlaneHitTester(Triangle tri) {
    this.model = tri;
    this.result = new IntersectionResult();
  }

  public PlaneHitTester setModel(Triangle tri) {
    this.model = tri;

    return this;
  }

  public Triangle getModel() {
    return model;
  }

  public boolean isBehindTriangle(Vector33 p1, Vector33 p2, Vector33 p3, Vector33 pt) {
    float c1 = (p2.y - p1.y) * (p3.z - p1.z) - (p3.y - p1.y) * (p2.z - p1.z);
    float c2 = (p2.z - p1.z) * (p3.x - p1.x) - (p3.z - p1.z) * (p2.x - p1.x);
    float c3 = (p2.x - p1.x) * (p3.y - p1.y) - (p3.x - p1.x) * (p2.y - p1.y);
    return c1 * pt.x + c2 * pt.y + c3 * pt.z < 0.0F;
  }
}
