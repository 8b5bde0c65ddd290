/*
 * Wraps a non-null MethodSignature together with a Context. Text accessors pass node arrays
 * through Describer with that context and give null when the array is missing. The three pairs of
 * peek and next methods open the code block, the annotations and the debug info. A peek method
 * returns a wrapper only when that part already exists. A next method first creates and stores an
 * empty part, so only next adds parts to the signature.
 */
package unnamed;

public final class TagCursor {
    private final MethodSignature source;
    private final Context context;
    private static final byte DEFAULT_FLAG = 1;

    public String getText() {
        return toText(source.getParamTypes());
    }

    public byte getKind() {
        return source.getKind();
    }

    /**
     * Both arguments must be non-null, or IllegalArgumentException is thrown; context is checked
     * first.
     */
    public TagCursor(Context context, MethodSignature source) {
        if (context == null) {
            throw new IllegalArgumentException(NullOutputStream.j(""));
        }
        if (source == null) {
            throw new IllegalArgumentException(Vector3.decode(""));
        }
        this.context = context;
        this.source = source;
    }

    /**
     * Returns the return-type text only when access is 1 and kind is 1 or 2; every other
     * combination gives null.
     */
    public String readLabel() {
        byte access = this.source.getAccess();
        if (access == 1) {
            byte kind = this.source.getKind();
            switch (kind) {
                case 1:
                case 2:
                    return this.toText(this.source.getReturnTypes());
                default:
                    break;
            }
        }
        return null;
    }

    public MethodSignature getSource() {
        return this.source;
    }

    public ModelState peekSection() {
        return this.openSection(false);
    }

    /**
     * Returns the same access byte that readLabel tests against 1.
     */
    public byte getFlag() {
        return this.source.getAccess();
    }

    public TagEntry peekEntry() {
        return this.openEntry(false);
    }

    public TagBlock peekBlock() {
        return this.openBlock(false);
    }

    /**
     * An existing block is set back unchanged before being wrapped. With create false and no
     * block, null comes back and the signature is not modified.
     */
    private TagBlock openBlock(boolean create) {
        PackedFlags block = this.source.getCodeBlock();
        if (block != null) {
            this.source.setCodeBlock(block);
            return new TagBlock(this.source);
        } else {
            if (create) {
                block = new PackedFlags();
                this.source.setCodeBlock(block);
                return new TagBlock(this.source);
            } else {
                return null;
            }
        }
    }

    private String toText(Node2[] nodes) {
        return nodes == null ? null : Describer.describe(this.context, nodes);
    }

    public TagBlock nextBlock() {
        return this.openBlock(true);
    }

    /**
     * Follows the same pattern as openBlock, applied to the annotations.
     */
    private ModelState openSection(boolean create) {
        StateFlags section = this.source.getAnnotations();
        if (section != null) {
            this.source.setAnnotations(section);
            return new ModelState(this.source);
        } else {
            if (create) {
                section = new StateFlags();
                this.source.setAnnotations(section);
                return new ModelState(this.source);
            } else {
                return null;
            }
        }
    }

    public ModelState nextSection() {
        return this.openSection(true);
    }

    /**
     * Follows the same pattern as openBlock, applied to the debug info.
     */
    private TagEntry openEntry(boolean create) {
        DebugInfoBlock entry = this.source.getDebugInfo();
        if (entry != null) {
            this.source.setDebugInfo(entry);
            return new TagEntry(this.source);
        } else {
            if (create) {
                entry = new DebugInfoBlock();
                this.source.setDebugInfo(entry);
                return new TagEntry(this.source);
            } else {
                return null;
            }
        }
    }

    public TagEntry nextEntry() {
        return this.openEntry(true);

    }
}
