/*
 * Represents a planar region as a binary tree of cut lines, where leaf attribute TRUE marks cells
 * inside the region and FALSE cells outside. Regions come from a box, a vertex loop, a ready tree
 * or segments; vertex loops become edges that partitionCells inserts cut by cut. getRings rebuilds
 * the boundary loops from the tree once and caches them, and computeRegion derives the area and
 * centroid from those loops with shoelace sums.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PolygonalRegion extends DecisionDiagram<NodeItem, Interval2> {
   private static final double EPSILON = 1.0E-10D;
   /**
    * Boundary loops cached by getRings, null until its first call; a loop starting with null is an
    * open, unbounded chain.
    */
   private Vector2[][] rings;

   private static IntervalNode<NodeItem> buildFromVertices(double tolerance, Vector2... vertices) {
      int count;
      // An empty vertex list returns a single IntervalNode built with true, without any edges.
      if ((count = vertices.length) == 0) {
         return new IntervalNode(true);
      } else {
         GraphNode[] nodes = new GraphNode[count];

         int i;
         for(i = 0; i < count; ++i) {
            nodes[i] = new GraphNode(vertices[i]);
         }

         List edges = new ArrayList(count);

         for(i = 0; i < count; ++i) {
            GraphNode start = nodes[i];
            // The modulo closes the loop: with 3 vertices the edges are 0→1, 1→2 and 2→0.
            GraphNode end = nodes[(i + 1) % count];
            SplitBoundary line;
            // A line returned by findSharedEdge is reused; otherwise a new SplitBoundary through
            // both vertex owners is made with the tolerance.
            if ((line = start.findSharedEdge(end)) == null) {
               line = new SplitBoundary(start.getOwner(), end.getOwner(), tolerance);
            }

            edges.add(new BisectionNode(start, end, line));
            GraphNode[] others = nodes;
            int otherCount = nodes.length;

            for(int k = 0; k < otherCount; ++k) {
               GraphNode other;
               // Every other vertex that passes the tolerance test against this line is also given
               // the line through addEdge.
               if ((other = others[k]) != start && other != end && As.M(line.getOffset(other.getOwner())) <= tolerance) {
                  other.addEdge(line);
               }
            }
         }

         IntervalNode tree = new IntervalNode();
         partitionCells(tolerance, tree, edges);
         return tree;
      }
   }

   public PolygonalRegion(double xMin, double xMax, double yMin, double yMax, double tolerance) {
      // boxEdges returns null for a box too thin within the tolerance, and that null is passed on
      // to the parent constructor.
      super(boxEdges(xMin, xMax, yMin, yMax, tolerance), tolerance);
   }

   public PolygonalRegion(IntervalNode<NodeItem> tree, double tolerance) {
      super(tree, tolerance);
   }

   public PolygonalRegion(double tolerance, Vector2... vertices) {
      super(buildFromVertices(tolerance, vertices), tolerance);
   }

   public PolygonalRegion(double tolerance) {
      super(tolerance);
   }

   private void mergeCollinear(List<BaseNode> nodes) {
      for(int i = 0; i < nodes.size(); ++i) {
         BaseNode current = (BaseNode)nodes.get(i);
         // The modulo also compares the last node with the first, so a merge can span the start of
         // a closed loop.
         int nextIndex = (i + 1) % nodes.size();
         BaseNode next;
         if ((next = (BaseNode)nodes.get(nextIndex)) != null && FloatingPointMath.equalsAbsoluteDouble(current.getLine().getAngle(), next.getLine().getAngle(), FloatingPointMath.EPSILON)) {
            // A node from current's start to next's end on current's line replaces next; removing
            // current and decrementing i makes the merged node get tested again against its
            // successor. Example: [A, B, C] where B and C have equal angles becomes [A, BC].
            nodes.set(nextIndex, new BaseNode(current.getStart(), next.getEnd(), current.getLine()));
            nodes.remove(i--);
         }
      }

   }

   @Deprecated
   public PolygonalRegion() {
      this(EPSILON);
   }

   @Deprecated
   public PolygonalRegion(double xMin, double xMax, double yMin, double yMax) {
      this(xMin, xMax, yMin, yMax, EPSILON);
   }

   @Override
   public void computeRegion() {
      Vector2[][] allRings = this.getRings();
      double sumX;
      double sumY;
      // Without rings the tree decides: a cutless TRUE node covers the plane, giving infinite area
      // and a NaN centroid; otherwise the region is empty, with area 0 at the origin.
      if (allRings.length == 0) {
         IntervalNode tree = this.getTree(false);
         if (tree.getCut() == null && (Boolean)tree.getAttribute()) {
            this.setMeasure(Double.POSITIVE_INFINITY);
            this.assignRegion(new PlanarPoint(Double.NaN, Double.NaN));
         } else {
            this.setMeasure(0.0D);
            this.assignRegion(new PlanarPoint(0.0D, 0.0D));
         }
      } else if (allRings[0][0] == null) {
         this.setMeasure(Double.POSITIVE_INFINITY);
         this.assignRegion(new PlanarPoint(Double.NaN, Double.NaN));
      } else {
         double doubleArea = 0.0D;
         sumX = 0.0D;
         sumY = 0.0D;
         Vector2[][] ringArray = allRings;
         int ringCount = allRings.length;

         for(int r = 0; r < ringCount; ++r) {
            Vector2[] ring = ringArray[r];
            // Each ring starts from its last vertex so the closing edge back to the first vertex
            // is counted.
            double x1 = ring[ring.length - 1].getX();
            double y1 = ring[ring.length - 1].getY();
            Vector2[] points = ring;
            int pointCount = ring.length;

            for(int p = 0; p < pointCount; ++p) {
               Vector2 point = points[p];
               double x0 = x1;
               double y0 = y1;
               x1 = point.getX();
               y1 = point.getY();
               // Each edge adds its cross product to twice the signed area and weighted terms to
               // the centroid sums; for the unit square (0,0), (1,0), (1,1), (0,1) the crosses are
               // 0, 0, 1, 1, giving area 1 and centroid (3/6, 3/6) = (0.5, 0.5).
               double cross = x0 * y1 - y0 * x1;
               doubleArea += cross;
               sumX += cross * (x0 + x1);
               sumY += cross * (y0 + y1);
            }
         }

         // A negative total, from loops running clockwise overall, is treated as an unbounded
         // region.
         if (doubleArea < 0.0D) {
            this.setMeasure(Double.POSITIVE_INFINITY);
            this.assignRegion(new PlanarPoint(Double.NaN, Double.NaN));
         } else {
            this.setMeasure(doubleArea / 2.0D);
            this.assignRegion(new PlanarPoint(sumX / (3.0D * doubleArea), sumY / (3.0D * doubleArea)));
         }
      }
   }

   @Override
   public PolygonalRegion create(IntervalNode<NodeItem> tree) {
      return new PolygonalRegion(tree, this.getTolerance());
   }

   /**
    * Links each edge without a parent to the first candidate without a next whose left items are
    * the edge's right items and whose children are the edge's left items. Parent and next are set
    * together, so each link is counted once.
    */
   private int pairReciprocalEdges(List<ChainNode2> edges) {
      int paired = 0;
      Iterator iterator = edges.iterator();

      while(true) {
         ChainNode2 edge;
         do {
            if (!iterator.hasNext()) {
               return paired;
            }
         } while((edge = (ChainNode2)iterator.next()).getParent() != null);

         IntervalNode left = edge.getLeftItems();
         IntervalNode right = edge.getRightItems();
         Iterator candidates = edges.iterator();

         while(candidates.hasNext()) {
            ChainNode2 candidate;
            if ((candidate = (ChainNode2)candidates.next()).getNext() == null && candidate.getLeftItems() == right && candidate.getChildren() == left) {
               edge.setParent(candidate);
               candidate.setNext(edge);
               ++paired;
               break;
            }
         }
      }
   }

   public PolygonalRegion(Collection<Segment4<NodeItem>> segments, double tolerance) {
      super(segments, tolerance);
   }

   /**
    * Builds the rings once and caches them; callers get a copy of the outer array but share the
    * inner vertex arrays, which must not be changed.
    */
   public Vector2[][] getRings() {
      if (this.rings == null) {
         // A tree with no cut at its root has no boundary, so there are zero rings.
         if (this.getTree(false).getCut() == null) {
            this.rings = new Vector2[0][];
         } else {
            EdgeCollector collector = new EdgeCollector(this.getTolerance());
            this.getTree(true).visit(collector);
            List edges = collector.getEdges();
            // pending counts edges still unlinked; each pass returns the links it made, and the
            // later, looser passes run only while some remain.
            int pending = edges.size();
            pending -= this.pairReciprocalEdges(edges);
            if (pending > 0) {
               pending -= this.pairEdgesByCell(edges);
            }

            if (pending > 0) {
               pending -= this.linkNearestDangling(edges);
            }

            ArrayList chains = new ArrayList();

            // Tracing marks each chain's edges active, so this loop ends once every edge has been
            // visited; chains that traceChain drops as null are skipped.
            for(ChainNode2 edge = this.findUnvisitedEdge(edges); edge != null; edge = this.findUnvisitedEdge(edges)) {
               List chain;
               if ((chain = this.traceChain(edge)) != null) {
                  // An open chain is recognized by a first node with no start.
                  if (((BaseNode)chain.get(0)).getStart() == null) {
                     chains.add(0, chain);
                  } else {
                     chains.add(chain);
                  }
               }
            }

            this.rings = new Vector2[chains.size()][];
            int ringIndex = 0;
            Iterator chainIterator = chains.iterator();

            while(chainIterator.hasNext()) {
               List chain = (List)chainIterator.next();
               // The else branch takes chains of fewer than two nodes and two-node chains open at
               // both ends.
               if (chain.size() >= 2 && (chain.size() != 2 || ((BaseNode)chain.get(0)).getStart() != null || ((BaseNode)chain.get(1)).getEnd() != null)) {
                  int position;
                  Iterator nodeIterator;
                  if (((BaseNode)chain.get(0)).getStart() == null) {
                     // open chain: a leading null marks it, both ends get extended along their lines
                     Vector2[] ring = new Vector2[chain.size() + 2];
                     // Two extra slots hold the null marker at index 0 and extension points at
                     // index 1 and at the last index.
                     position = 0;
                     nodeIterator = chain.iterator();

                     while(nodeIterator.hasNext()) {
                        BaseNode node = (BaseNode)nodeIterator.next();
                        double abscissa;
                        if (position == 0) {
                           abscissa = node.getLine().toSubSpace(node.getEnd()).getValue();
                           abscissa -= As.A(1.0D, As.M(abscissa / 2.0D));
                           ring[position++] = null;
                           ring[position++] = node.getLine().toSpace(new ScalarValue(abscissa));
                        }

                        if (position < ring.length - 1) {
                           ring[position++] = node.getEnd();
                        }

                        if (position == ring.length - 1) {
                           abscissa = node.getLine().toSubSpace(node.getStart()).getValue();
                           abscissa += As.A(1.0D, As.M(abscissa / 2.0D));
                           ring[position++] = node.getLine().toSpace(new ScalarValue(abscissa));
                        }
                     }

                     this.rings[ringIndex++] = ring;
                  } else {
                     // A closed chain lists each node's start vertex in chain order.
                     Vector2[] ring = new Vector2[chain.size()];
                     position = 0;

                     for(nodeIterator = chain.iterator(); nodeIterator.hasNext(); ring[position++] = ((BaseNode)nodeIterator.next()).getStart()) {
                     }

                     this.rings[ringIndex++] = ring;
                  }
               } else {
                  // a degenerate chain stands for a whole unbounded line
                  SplitBoundary line = ((BaseNode)chain.get(0)).getLine();
                  // The far points sit at minus and plus Float.MAX_VALUE along the line, after the
                  // null open-chain marker.
                  this.rings[ringIndex++] = new Vector2[]{null, line.toSpace(new ScalarValue(-3.4028234663852886E38D)), line.toSpace(new ScalarValue(3.4028234663852886E38D))};
               }
            }
         }
      }

      return (Vector2[][])this.rings.clone();
   }

   // returns null when the box is empty within the tolerance
   private static SplitBoundary[] boxEdges(double xMin, double xMax, double yMin, double yMax, double tolerance) {
      // Both width and height must exceed the tolerance; with tolerance 1e-10, xMin 0 and xMax
      // 1e-11 the test 0 >= 1e-11 - 1e-10 holds and null is returned.
      if (!(xMin >= xMax - tolerance) && !(yMin >= yMax - tolerance)) {
         Vector2 lowerLeft = new Vector2(xMin, yMin);
         Vector2 upperLeft = new Vector2(xMin, yMax);
         Vector2 lowerRight = new Vector2(xMax, yMin);
         Vector2 upperRight = new Vector2(xMax, yMax);
         // The four lines run lower left → lower right → upper right → upper left → lower left,
         // counterclockwise.
         return new SplitBoundary[]{new SplitBoundary(lowerLeft, lowerRight, tolerance), new SplitBoundary(lowerRight, upperRight, tolerance), new SplitBoundary(upperRight, upperLeft, tolerance), new SplitBoundary(upperLeft, lowerLeft, tolerance)};
      } else {
         return null;
      }
   }

   /**
    * For each edge without a parent that has an end, finds the candidate without a next whose
    * start lies nearest to that end, and links them only if the distance is within the tolerance.
    * With tolerance 1e-10, a gap of 5e-11 links and a gap of 1e-9 leaves both ends open.
    */
   private int linkNearestDangling(List<ChainNode2> edges) {
      int linked = 0;
      Iterator iterator = edges.iterator();

      while(true) {
         ChainNode2 edge;
         do {
            if (!iterator.hasNext()) {
               return linked;
            }
         } while((edge = (ChainNode2)iterator.next()).getParent() != null || edge.getEnd() == null);

         Vector2 end = edge.getEnd();
         double bestDistance = Double.POSITIVE_INFINITY;
         ChainNode2 nearest = null;
         Iterator candidates = edges.iterator();

         while(candidates.hasNext()) {
            ChainNode2 candidate;
            if ((candidate = (ChainNode2)candidates.next()).getNext() == null && candidate.getStart() != null) {
               double distance = Vector2.distance(end, candidate.getStart());
               if (distance < bestDistance) {
                  nearest = candidate;
                  bestDistance = distance;
               }
            }
         }

         if (bestDistance <= this.getTolerance()) {
            edge.setParent(nearest);
            nearest.setNext(edge);
            ++linked;
         }
      }
   }

   public DecisionDiagram createFromTree(IntervalNode tree) {
      return this.create(tree);
   }

   @Deprecated
   public PolygonalRegion(IntervalNode<NodeItem> tree) {
      this(tree, EPSILON);
   }

   @Deprecated
   public PolygonalRegion(Collection<Segment4<NodeItem>> segments) {
      this(segments, EPSILON);
   }

   // inserts the first usable edge as the node's cut and distributes the other edges to both sides
   private static void partitionCells(double tolerance, IntervalNode<NodeItem> node, List<BisectionNode> edges) {
      int index = 0;
      BisectionNode inserted = null;

      // Edges that already hold a result are skipped, and an edge whose line insertCut rejects is
      // dropped from the search, so the first edge that succeeds becomes this node's cut.
      while(inserted == null && index < edges.size()) {
         inserted = (BisectionNode)edges.get(index++);
         if (inserted.getResult() == null) {
            if (node.insertCut(inserted.getProblem())) {
               inserted.setResult(node);
            } else {
               inserted = null;
            }
         } else {
            inserted = null;
         }
      }

      if (inserted == null) {
         IntervalNode parent;
         // With no usable edge the node is a leaf: FALSE when it is a plus child, TRUE at the root
         // or on a minus side, so the minus side of each cut is inside.
         if ((parent = node.getParent()) != null && node != parent.getMinus()) {
            node.setAttribute(Boolean.FALSE);
         } else {
            node.setAttribute(Boolean.TRUE);
         }

      } else {
         List plusEdges = new ArrayList();
         List minusEdges = new ArrayList();
         Iterator iterator = edges.iterator();

         while(iterator.hasNext()) {
            BisectionNode edge;
            if ((edge = (BisectionNode)iterator.next()) != inserted) {
               double startOffset = inserted.getProblem().getOffset(edge.getLeft().getOwner());
               double endOffset = inserted.getProblem().getOffset(edge.getRight().getOwner());
               // An endpoint is ON when As.M of its offset is within the tolerance, else MINUS for
               // a negative and PLUS for a positive offset; offsets 2 and -3 give PLUS and MINUS,
               // so that edge is split.
               Mode startSide = As.M(startOffset) <= tolerance ? Mode.ON : (startOffset < 0.0D ? Mode.MINUS : Mode.PLUS);
               Mode endSide = As.M(endOffset) <= tolerance ? Mode.ON : (endOffset < 0.0D ? Mode.MINUS : Mode.PLUS);
               switch(startSide) {
               case PLUS: {
                  if (endSide == Mode.MINUS) {
                     // In both crossing cases the getOutgoing piece goes to the end point's side
                     // and the getIncoming piece to the start point's side.
                     GraphNode parts = edge.split(inserted.getProblem());
                     minusEdges.add(parts.getOutgoing());
                     plusEdges.add(parts.getIncoming());
                  } else {
                     plusEdges.add(edge);
                  }
                  break;
               }
               case MINUS: {
                  if (endSide == Mode.PLUS) {
                     GraphNode parts = edge.split(inserted.getProblem());
                     minusEdges.add(parts.getIncoming());
                     plusEdges.add(parts.getOutgoing());
                  } else {
                     minusEdges.add(edge);
                  }
                  break;
               }
               // A start on the line follows its end's side; an edge with both ends on the line
               // lies along the cut and is passed to neither side.
               default:
                  if (endSide == Mode.PLUS) {
                     plusEdges.add(edge);
                  } else if (endSide == Mode.MINUS) {
                     minusEdges.add(edge);
                  }
               }
            }
         }

         // An empty side becomes a leaf directly, FALSE on the plus side and TRUE on the minus
         // side, matching the leaf rule above.
         if (!plusEdges.isEmpty()) {
            partitionCells(tolerance, node.getPlus(), plusEdges);
         } else {
            node.getPlus().setAttribute(Boolean.FALSE);
         }

         if (!minusEdges.isEmpty()) {
            partitionCells(tolerance, node.getMinus(), minusEdges);
         } else {
            node.getMinus().setAttribute(Boolean.TRUE);
         }
      }
   }

   /**
    * Returns the first edge not yet marked active, or null once every edge has been traced.
    */
   private ChainNode2 findUnvisitedEdge(List<ChainNode2> edges) {
      Iterator iterator = edges.iterator();

      ChainNode2 edge;
      do {
         if (!iterator.hasNext()) {
            return null;
         }
      } while((edge = (ChainNode2)iterator.next()).isActive());

      return edge;
   }

   /**
    * Follows parent links from start: coming back to start gives a closed chain, while reaching
    * null gives an open chain, which is then extended by walking next links and prepending, so the
    * list begins at its upstream end.
    */
   private List<BaseNode> traceChain(ChainNode2 start) {
      ArrayList chain = new ArrayList();
      chain.add(start);
      start.setActive(true);

      ChainNode2 current;
      for(current = start.getParent(); current != start && current != null; current = current.getParent()) {
         chain.add(current);
         current.setActive(true);
      }

      if (current == null) {
         for(current = start.getNext(); current != null; current = current.getNext()) {
            chain.add(0, current);
            current.setActive(true);
         }
      }

      // After merging, a two-node chain whose first node has a start is dropped by returning null.
      this.mergeCollinear(chain);
      if (chain.size() == 2 && ((BaseNode)chain.get(0)).getStart() != null) {
         return null;
      } else {
         return chain;
      }
   }

   /**
    * Works like pairReciprocalEdges, except a candidate matches when its left items' cut has the
    * same hyperplane object as the edge's and its children are the edge's right items.
    */
   private int pairEdgesByCell(List<ChainNode2> edges) {
      int paired = 0;
      Iterator iterator = edges.iterator();

      while(true) {
         ChainNode2 edge;
         do {
            if (!iterator.hasNext()) {
               return paired;
            }
         } while((edge = (ChainNode2)iterator.next()).getParent() != null);

         TagNames hyperplane = edge.getLeftItems().getCut().getHyperplane();
         IntervalNode right = edge.getRightItems();
         Iterator candidates = edges.iterator();

         while(candidates.hasNext()) {
            ChainNode2 candidate;
            if ((candidate = (ChainNode2)candidates.next()).getNext() == null && candidate.getLeftItems().getCut().getHyperplane() == hyperplane && candidate.getChildren() == right) {
               edge.setParent(candidate);
               candidate.setNext(edge);
               ++paired;
               break;
            }
         }
      }
   }
}
