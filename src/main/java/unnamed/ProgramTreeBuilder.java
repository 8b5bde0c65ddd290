/*
 * Consumes a TokenCursor's events up to its end marker and sorts them by type code into offset
 * tables, functions, fields, annotations and plain nodes. For each offset table it records the
 * bounds of the CodeBlock just before it. The sorted lists become arrays for ProgramTree.create,
 * while the plain nodes stay in a list that newCursor replays from its start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProgramTreeBuilder {
    private final ProgramTree root;
    private final FunctionDef[] functions;
    private final List nodes;

    public ProgramTree getRoot() {
        return root;
    }

    /**
     * Rebuilds the string from its last character backwards, XORing characters alternately with
     * two fixed keys, the last character taking q; the result has the same length. A non-String
     * argument throws ClassCastException.
     */
    public static String unscramble(Object object) {
        String s = (String) object;
        int n = s.length();
        char[] buffer = new char[n];
        int e = 1 << 1;
        int ki1 = (3 ^ 5) << 4;
        int ki2 = ((2 ^ 5) << 4);
        int q = 4 << 4 ^ 3;
        for (int i = n - 1; i >= 0; ) {
            buffer[i] = (char) (s.charAt(i--) ^ q);
            if (i < 0) {
                break;
            }
            buffer[i] = (char) (s.charAt(i--) ^ (e ^ ki1));
        }

        return new String(buffer);
    }

    public FunctionDef[] getFunctions() {
        return functions;
    }

    public TokenCursor newCursor() {
        return new TokenCursor(nodes, 0);
    }

    public ProgramTreeBuilder(TokenCursor tokens) {
        List nodes = new ArrayList();
        List offsetTables = new ArrayList();
        List bounds = new ArrayList();
        List fields = new ArrayList();
        List annotations = new ArrayList();
        List functions = new ArrayList();

        Event prevNode = null;
        // Loops until the peeked event is the end marker; a stream with no next event before that
        // marker throws instead of spinning.
        while (!Cursors.isEnd(tokens.peek())) {
            if (tokens.hasNext()) {
                Event o = tokens.next();
                List targetList;
                switch (o.getType()) {
                    case 1212:
                        targetList = offsetTables;
                        // An offset-table event must come straight after a CodeBlock, because
                        // prevNode is always the event just seen. That block's start and end
                        // become a Bounds3 at the same index as the table.
                        if (prevNode instanceof CodeBlock) {
                            CodeBlock block = (CodeBlock) prevNode;
                            bounds.add(new Bounds3(block.getStart(), block.getEnd()));
                        } else {
                            throw new RuntimeException(DataSet.decode(""));
                        }
                        break;
                    case 229:
                        targetList = functions;
                        break;
                    case 545:
                        targetList = fields;
                        break;
                    case 566:
                        targetList = annotations;
                        break;
                    default:
                        targetList = nodes;
                }
                targetList.add(o);
                prevNode = o;
                continue;
            }
            // No next event yet no end marker: the stream ended early.
            throw new RuntimeException(Messages.decode(""));
        }
        OffsetTable[] offsetTablesArray = new OffsetTable[offsetTables.size()];
        Bounds3[] boundsArray = new Bounds3[bounds.size()];
        FieldNode[] fieldsArray = new FieldNode[fields.size()];
        ExtraNode[] annotationsArray = new ExtraNode[annotations.size()];
        // Copying into typed arrays throws ArrayStoreException if a bucket holds an event that is
        // not of that array's type.
        offsetTables.toArray(offsetTablesArray);
        bounds.toArray(boundsArray);
        fields.toArray(fieldsArray);
        annotations.toArray(annotationsArray);
        // The plain nodes are kept as the list itself, so every cursor from newCursor shares it.
        this.nodes = nodes;
        root = ProgramTree.create(offsetTablesArray, boundsArray, fieldsArray, annotationsArray);
        this.functions = new FunctionDef[functions.size()];
        functions.toArray(this.functions);
    }
}
