/*
 * Triangle of three vertices that also collects an ordered list of edges as its statements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StatementBlock extends Triangle {
    /**
     * Public and returned directly by getStatements, so outside changes affect this block;
     * duplicate edges are kept.
     */
    public List<Edge> statements = new ArrayList<Edge>(3);

    @Override
    public final Vertex[] toChildArray(Vertex[] a) {
        if (a != null) {
            a[0] = (Vertex) vertexA;
            a[1] = (Vertex) vertexB;
            a[2] = (Vertex) vertexC;
        } else {
            a = new Vertex[]{(Vertex) vertexA, (Vertex) vertexB, (Vertex) vertexC};
        }

        return a;
    }

    public List<Edge> getStatements() {
        return statements;
    }

    public StatementBlock(Vertex vertexA, Vertex vertexB, Vertex vertexC, Vector2 vectorAB, Vector2 vectorBC, Vector2 vectorCA) {
        super(vertexA, vertexB, vertexC, vectorAB, vectorBC, vectorCA);
    }

    public StatementBlock(Vertex vertexA, Vertex vertexB, Vertex vertexC) {
        super(vertexA, vertexB, vertexC);
    }

    public void addStatement(Edge statement) {
        this.statements.add(statement);
    }
}
