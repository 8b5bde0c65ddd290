package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A step that selects items of a context, a mesh where it is one.
 */
public abstract class BaseSelector {

    protected final Context context;
    protected final MeshBuilder mesh;
    protected final List<Object> results = new ArrayList<Object>();
    /** the same list as {@link #results} */
    protected final List<Object> selected = results;

    public BaseSelector(Context context) {
        this.context = context;
        this.mesh = context instanceof MeshBuilder ? (MeshBuilder) context : null;
    }

    /** Empties the selection. */
    public void initialize() {
        results.clear();
    }

    public void clearSelection() {
        initialize();
    }

    /** Selects anew; this base selects nothing. */
    public BaseSelector select() {
        initialize();
        return this;
    }

    public BaseSelector execute() {
        return select();
    }
}
