/*
 * Keeps triangles in a StateSet that starts from one large enclosing triangle; addPoint stores a
 * copy of each point and inserts it into that set. getVoronoiCells visits each vertex once,
 * skipping the enclosing corners, and builds a polygon from the circumcenters of the triangles
 * that orbit returns. getTriangles converts the current triangles to Triangle3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class Triangulation {
	
	public StateSet triangulation;
	
	
	public static float defaultSize = 10000f;
	
	public Triangle2 superTriangle;
		
	public List<Vector2> points = new ArrayList<Vector2>();
	
	
	public void addPoint(Vector2 v) {
		points.add(v.copy());
		triangulation.include(new Vector4(v.x,v.y));
	}
	
	public Triangulation(float size) {
		// With the default size of 10000 the corners are (-10000,-10000), (10000,-10000) and
		// (0,10000).
		superTriangle = new Triangle2(
				new Vector4(-size,-size),
				new Vector4(size,-size),
				new Vector4(0.0,size));
		triangulation = new StateSet(superTriangle);
	}
	
	public List<Polygon2> getVoronoiCells() {
		// invert adjacency
		List<Polygon2> ret = new LinkedList<Polygon2>();
		HashSet<Vector4> h = new HashSet<Vector4>();
		h.addAll(superTriangle);
		for(Triangle2 t : triangulation) {
			for(Vector4 u : t) {
				if(h.contains(u))
					continue;
				h.add(u);
				List<Triangle2> orbit = triangulation.orbit(u, t);
				Polygon2 p = new Polygon2();
				for(Triangle2 l : orbit) {
					Vector4 m = l.circumcenter();
					p.add(new Vector2((float)m.getComponent(0),(float)m.getComponent(1)));
				}
				ret.add(p);
			}
		}
		return ret;
	}
	
	public Triangulation() {
		this(defaultSize);
	}
	
	public List<Vector2> getPoints() {
		return points;
	}
	
	public void addPoints(List<Vector2> vs) {
		for(Vector2 u : vs)
			addPoint(u);
	}
	
	public List<Triangle3> getTriangles() {
		List<Triangle3> ret = new ArrayList<Triangle3>();
		for(Triangle2 t: triangulation)
			ret.add(new Triangle3(t.getVertex(0).toPoint(),t.getVertex(1).toPoint(),t.getVertex(2).toPoint()));
		return ret;
	}

}
