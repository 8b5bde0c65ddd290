/*
 * Evaluates stored cell entries. evaluate and evaluateAt look up a Slot and pass it to
 * evaluateCall. A plain slot becomes a Value through valueOf. A type 2 slot gets a ConditionalNode
 * from the ResourceCache, and evaluateCall either returns that node's stored value or runs the
 * slot's Node2 instructions with an EvalContext. run is a stack machine: operands are pushed
 * through evaluateOperand, OpcodeType nodes pop their arguments, and Alignable nodes perform
 * choose, conditional and skip jumps measured in bytes. The frame, stack and depth fields are
 * shared state that setState or resetState replace, and two identity maps cache resolved indices.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Stack;

public final class InstructionInterpreter {
    /**
     * Passed as the first argument to every ResourceCache and tracker call; setState replaces it
     * and resetState sets it back to 0.
     */
    private int depth;
    /**
     * Cells contained in this set are not recorded by the tracker. When it is null, every cell is
     * recorded.
     */
    private final CellSet limit;
    /**
     * Maps a name to its index from pool.resolve. The map compares keys by identity, so a lookup
     * hits only with the same String instance. Negative results are never stored.
     */
    private final Map<String, Integer> stringIndices;
    /**
     * Listener that is notified around each real evaluation; it is null when the three-argument
     * constructor is used. It also seeds every new ResourceCache.
     */
    private final EvaluationListener constantPool;
    private NameRegistry frame;
    private ResourceCache stack;
    /**
     * Maps a table to its index by identity; reset clears it, but resetState leaves it in place.
     */
    private final Map<LookupTable, Integer> constantIndices;
    /**
     * Never null after construction, because a null argument falls back to Resolver2.DEFAULT.
     */
    private final Resolver2 resolver;
    private final Applicable pool;

    /**
     * Each call starts a fresh EvaluationTracker bound to the current stack, so tracking does not
     * carry over from earlier evaluate calls.
     */
    public Value evaluate(Slot slot) {
        int groupIndex = this.indexOfConstant(slot.getTable());
        return this.evaluateCall(slot, groupIndex, slot.getRow(), slot.getColumn(), new EvaluationTracker(this.stack));
    }

    /**
     * The result depends on whichever frame setState installed last; after construction or
     * resetState this is NameRegistry.EMPTY.
     */
    public InstructionInterpreter bindClass(String className) throws ValidationException2 {
        return this.frame.lookup(className);
    }

    /**
     * Returns null unless the pool is a SymbolTableFacade whose match yields a non-null name
     * token; only then is the token resolved through the pool.
     */
    public RenderOptions resolveSymbol(String name, int kind) {
        NameToken symbol = null;
        if (this.pool instanceof SymbolTableFacade) {
            symbol = ((SymbolTableFacade) this.pool).findByNameAndIndex(name, kind).getNameToken();
        }

        return symbol == null ? null : this.pool.resolve(symbol);
    }

    /**
     * Releases the slot under the current depth and the slot's table index, which indexOfConstant
     * resolves and caches first.
     */
    public void storeInstruction(Slot slot) {
        int groupIndex = this.indexOfConstant(slot.getTable());
        this.stack.release(this.depth, groupIndex, slot);
    }

    public String constantName(int index) {
        return this.pool.resolveName(index);
    }

    private static boolean isDebugEnabled() {
        return false;
    }

    public ExprFunction findSymbol(String name) {
        return this.resolver.resolve(name);
    }

    /**
     * Only zero or one node is allowed: more than one throws. An empty array fails on nodes[0]
     * with ArrayIndexOutOfBoundsException.
     */
    public Value evaluateSingle(Node2[] nodes, EvalContext ctx) {
        if (nodes.length > 1) {
            throw new RuntimeException(Time.j((Object) ""));
        } else {
            return this.evaluateOperand(nodes[0], ctx);
        }
    }

    /**
     * Clears the cached stack entries and the table-index cache in place. The frame, the depth and
     * the name-index cache are kept.
     */
    public void reset() {
        this.stack.clear();
        this.constantIndices.clear();
    }

    public int intConstant(int bits) {
        return this.pool.resolveFour(bits);
    }

    private static void debugLog(String msg) {
        if (isDebugEnabled()) {
            System.out.println(msg);
        }
    }

    /**
     * Later evaluate and store calls use all three values, so they must be set together before
     * evaluating under a new frame.
     */
    public void setState(NameRegistry frame, ResourceCache stack, int depth) {
        this.frame = frame;
        this.stack = stack;
        this.depth = depth;
    }

    /**
     * Both caches are identity maps, and the ResourceCache is built with the same listener that
     * receives the evaluation callbacks.
     */
    public InstructionInterpreter(Applicable rt, EvaluationListener constants, CellSet limit, Resolver2 resolver) {
        this.pool = rt;
        this.constantPool = constants;
        this.stack = new ResourceCache(constants);
        this.constantIndices = new IdentityHashMap<>();
        this.stringIndices = new IdentityHashMap<>();
        this.frame = NameRegistry.EMPTY;
        this.depth = 0;
        this.limit = limit;
        this.resolver = resolver == null ? Resolver2.DEFAULT : resolver;
    }

    public NameRegistry getFrame() {
        return this.frame;
    }

    /**
     * Unlike reset, this replaces the ResourceCache with a new one and restores the empty frame
     * and depth 0. The table-index cache is kept.
     */
    public void resetState() {
        this.frame = NameRegistry.EMPTY;
        this.stack = new ResourceCache(this.constantPool);
        this.depth = 0;
    }

    /**
     * Asks the pool only on a cache miss. A negative index throws and is not cached, so a later
     * call asks the pool again.
     */
    private int indexOfConstant(LookupTable constant) {
        Integer idx = this.constantIndices.get(constant);
        if (idx == null) {
            int val = this.pool.resolve(constant);
            if (val < 0) {
                throw new RuntimeException(Time.j((Object) ""));
            }

            idx = val;
            this.constantIndices.put(constant, idx);
        }

        return idx;
    }

    public LookupTable getConstantRef(int index) {
        return this.pool.getLocal(index);
    }

    /**
     * Walks forward from idx, subtracting each following node's size until the byte count reaches
     * zero, and returns how many nodes were passed. Example: following sizes 3, 1, 4 with a count
     * of 4 go 4→1→0 and return 2. A count of 0 returns 0, and overshooting below zero throws.
     */
    private static int skipInstructions(Node2[] nodes, int idx, int skipByteCount) {
        int skipIndex = idx;
        int skippedByteCount = skipByteCount;

        while (skippedByteCount != 0) {
            idx++;
            skippedByteCount -= nodes[idx].getSize();
            if (skippedByteCount < 0) {
                throw new RuntimeException(StringDecoder.decode(""));
            }

            if (idx >= nodes.length) {
                throw new RuntimeException(Time.j((Object) ""));
            }
        }

        return idx - skipIndex;
    }

    public void storeValue(Slot slot) {
        int constantIndex = this.indexOfConstant(slot.getTable());
        this.stack.update(this.depth, constantIndex, slot);
    }

    public EvaluationListener getConstantPool() {
        return this.constantPool;
    }

    /**
     * Every node either pushes one value, pops its arguments and pushes a result, or moves i
     * forward past a jump. Exactly one value must remain at the end.
     */
    public Value run(EvalContext ctx, Node2[] instructions) {
        Stack values = new Stack();

        for (int i = 0; i < instructions.length; i++) {
            Node2 instr = instructions[i];
            if (instr instanceof Alignable) {
                Alignable pseudo = (Alignable) instr;
                // A placeholder is replaced by Segment3.DEFAULT. If the node is not a choose,
                // conditional or skip, that replacement is what the general handling below
                // evaluates.
                if (pseudo.isPlaceholder()) {
                    instr = Segment3.DEFAULT;
                }

                int targetIntsLen;
                int[] targetInts;
                int skippedByteCount;
                // The popped selector is 1-based. An index from 1 to the table length picks the
                // matching jump entry. Any other index pushes TypeCode4.FIFTEEN and jumps to the
                // default offset plus 4. An ErrorCodeException pushes its error code and takes the
                // same default jump.
                if (pseudo.isChoose()) {
                    Value value = (Value) values.pop();
                    targetInts = pseudo.getJumpTable();
                    targetIntsLen = targetInts.length;

                    try {
                        int index = ExpressionEvaluator.resolveIndex(value, ctx.getRow(), ctx.getColumn());
                        if (index >= 1 && index <= targetIntsLen) {
                            skippedByteCount = targetInts[index - 1];
                        } else {
                            values.push(TypeCode4.FIFTEEN);
                            skippedByteCount = pseudo.getDefaultOffset() + 4;
                        }
                    } catch (ErrorCodeException e) {
                        values.push(e.getErrorCode());
                        skippedByteCount = pseudo.getDefaultOffset() + 4;
                    }

                    // The jump table occupies 2 bytes per entry plus 2, and that amount is
                    // subtracted so only the sizes of the following nodes are counted. Example: 3
                    // entries and offset 20 skip 20 − 8 = 12 bytes of nodes.
                    skippedByteCount -= targetIntsLen * 2 + 2;
                    i += skipInstructions(instructions, i, skippedByteCount);
                    continue;
                } else if (pseudo.isConditional()) {
                    Value cond = (Value) values.pop();

                    boolean test;
                    try {
                        test = Condition2.evaluate(cond, ctx.getRow(), ctx.getColumn());
                    } catch (ErrorCodeException e) {
                        values.push(e.getErrorCode());
                        targetIntsLen = pseudo.getJumpOffset();
                        i += skipInstructions(instructions, i, targetIntsLen);
                        pseudo = (Alignable) instructions[i];
                        targetIntsLen = pseudo.getJumpOffset() + 1;
                        i += skipInstructions(instructions, i, targetIntsLen);
                        continue;
                    }

                    // A true test simply continues into the following nodes. A false test jumps by
                    // the offset. If that lands on an Alignable followed by a Segment3, the
                    // Segment3 is stepped over and FALSE is pushed in its place.
                    if (!test) {
                        targetIntsLen = pseudo.getJumpOffset();
                        i += skipInstructions(instructions, i, targetIntsLen);
                        Node2 nextInstr = instructions[i + 1];
                        Node2 curInstr = instructions[i];
                        if (curInstr instanceof Alignable && nextInstr instanceof Segment3) {
                            i++;
                            values.push(BooleanConstant.FALSE);
                        }
                    }
                    continue;
                } else if (pseudo.isSkip()) {
                    targetIntsLen = pseudo.getJumpOffset() + 1;
                    i += skipInstructions(instructions, i, targetIntsLen);
                    Object prev = values.peek();
                    if (prev == ValueConstants.MISSING_ARGUMENT) {
                        values.pop();
                        values.push(BlankValue.INSTANCE);
                    }
                    continue;
                }
            }

            // Nodes of these four types push nothing and are passed over.
            if (!(instr instanceof NonByteValue) && !(instr instanceof IntOperand) && !(instr instanceof WhitespaceNode) && !(instr instanceof FixedHeader)) {
                Value value;
                if (instr instanceof OpcodeType) {
                    OpcodeType pseudoOpCode = (OpcodeType) instr;
                    if (pseudoOpCode instanceof LineBreakNode) {
                        continue;
                    }

                    int argCount = pseudoOpCode.getArgumentCount();
                    Value[] args = new Value[argCount];

                    // Pops in reverse so that args[0] is the argument pushed first.
                    for (int u = argCount - 1; u >= 0; u--) {
                        Value value1 = (Value) values.pop();
                        args[u] = value1;
                    }

                    value = OpcodeRegistry.decodeInstruction(pseudoOpCode, args, ctx);
                } else {
                    value = this.evaluateOperand(instr, ctx);
                }

                // A null result is rejected here, so the stack only ever holds non-null values.
                if (value == null) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }

                values.push(value);
            }
        }

        // An empty stack makes pop throw EmptyStackException, and leftover values throw
        // IllegalStateException. The single result is then normalised by applyOperation.
        Value ret = (Value) values.pop();
        if (!values.isEmpty()) {
            throw new IllegalStateException(Time.j((Object) ""));
        } else {
            return applyOperation(ret, ctx.getRow(), ctx.getColumn());
        }
    }

    /**
     * Unlike indexOfConstant, an unknown name returns -1 instead of throwing, and that result is
     * not cached.
     */
    public int lookupIndex(String name) {
        Integer idx = this.stringIndices.get(name);
        if (idx == null) {
            int val = this.pool.resolve(name);
            if (val < 0) {
                return -1;
            }

            idx = val;
            this.stringIndices.put(name, idx);
        }

        return idx;
    }

    /**
     * Builds a new exception whose message ends in the cell address made from the group name, row
     * and column. If building that message fails, the original exception is returned unchanged.
     */
    private AppRuntimeException wrapException(AppRuntimeException e, int groupIndex, int row, int col) {
        try {
            String groupName = this.pool.resolveName(groupIndex);
            DefaultSizedKey key = new DefaultSizedKey(groupName, row, col, false, false);
            String msg = Time.j((Object) "") + key.toAddress();
            return new AppRuntimeException(msg, e);
        } catch (Exception ex) {
            ex.printStackTrace();
            return e;
        }
    }

    private Value evaluateOperand(Node2 operand, EvalContext ctx) {
        // An enabled symbol becomes a Label3 with its name. A visible one is evaluated through its
        // layers node. Anything else throws.
        if (operand instanceof NameToken) {
            NameToken label = (NameToken) operand;
            RenderOptions symbol = this.pool.resolve(label);
            if (symbol.isEnabled()) {
                return new Label3(symbol.getName());
            } else if (symbol.isVisible()) {
                return this.evaluateOperand(symbol.getLayers(), ctx);
            } else {
                throw new RuntimeException(StringDecoder.decode("") + symbol.getName() + "");
            }
        } else if (operand instanceof ReferenceToken) {
            return ctx.evaluate((ReferenceToken) operand);
        } else if (operand instanceof NumberToken) {
            return new NumberValue(((NumberToken) operand).getValue());
        } else if (operand instanceof IntegerToken) {
            return new NumberValue(((IntegerToken) operand).value());
        } else if (operand instanceof StringToken) {
            return new StringValue(((StringToken) operand).getValue());
        } else if (operand instanceof BooleanFlagValue) {
            return BooleanConstant.of(((BooleanFlagValue) operand).getValue());
        } else if (operand instanceof TypeCode2) {
            return TypeCode4.fromCode(((TypeCode2) operand).getCode());
        } else if (operand instanceof MissingArgumentToken) {
            return ValueConstants.MISSING_ARGUMENT;
        } else if (!(operand instanceof HeaderRecord) && !(operand instanceof InvalidReferenceToken) && !(operand instanceof InvalidAreaToken) && !(operand instanceof DeletedAreaToken)) {
            if (operand instanceof ExternalCellToken) {
                ExternalCellToken fl = (ExternalCellToken) operand;
                return ctx.resolveExternalCell(fl.getRow(), fl.getColumn(), fl.getSheetIndex());
            } else if (operand instanceof ValueTag) {
                ValueTag fl = (ValueTag) operand;
                return ctx.resolveExternalArea(fl.getFirstRow(), fl.getFirstColumn(), fl.getLastRow(), fl.getLastColumn(), fl.getId());
            } else if (operand instanceof CellToken) {
                CellToken fl = (CellToken) operand;
                return ctx.resolveCell(fl.getRow(), fl.getColumn());
            } else if (operand instanceof AreaToken) {
                AreaToken fl = (AreaToken) operand;
                return ctx.resolveArea(fl.getFirstRow(), fl.getFirstColumn(), fl.getLastRow(), fl.getLastColumn());
            } else if (operand instanceof UnsupportedToken) {
                throw new RuntimeException(Time.j((Object) ""));
            } else if (operand instanceof EndMarker) {
                throw new RuntimeException(StringDecoder.decode(""));
            } else {
                throw new RuntimeException(Time.j((Object) "") + operand.getClass().getName() + StringDecoder.decode(""));
            }
        } else {
            return TypeCode4.TWENTY_THREE;
        }
    }

    /**
     * Maps type codes as 0 number, 1 string, 3 blank, 4 boolean and 5 error code, and a null slot
     * becomes blank. Type 2 and any other code throw, which is why evaluateCall handles type 2
     * before calling this.
     */
    public static Value valueOf(Slot instr) {
        if (instr == null) {
            return BlankValue.INSTANCE;
        } else {
            int type = instr.getType();
            switch (type) {
                case 0:
                    return new NumberValue(instr.getNumberValue());
                case 1:
                    return new StringValue(instr.getStringValue());
                default:
                    throw new RuntimeException(StringDecoder.decode("") + type + Time.j((Object) ""));
                case 3:
                    return BlankValue.INSTANCE;
                case 4:
                    return BooleanConstant.of(instr.getBooleanValue());
                case 5:
                    return TypeCode4.fromCode(instr.getErrorCode());
            }
        }
    }

    private Value evaluateCall(Slot callNode, int groupIndex, int row, int col, EvaluationTracker condStack) {
        // A cell counts as not previously cached when there is no limit set or the set does not
        // contain (groupIndex, row, col). Only such cells are recorded, and for type 2 slots
        // active nodes are tracked too.
        boolean notPreviouslyCached = this.limit == null ? true : !this.limit.contains(groupIndex, row, col);
        if (callNode == null || callNode.getType() != 2) {
            Value result = valueOf(callNode);
            if (notPreviouslyCached) {
                condStack.recordValue(this.depth, groupIndex, row, col, result);
            }

            return result;
        } else {
            ConditionalNode cond = this.stack.getEntry(callNode);
            if (notPreviouslyCached || cond.isActive()) {
                condStack.track(cond);
            }

            EvaluationListener constantPool = this.constantPool;
            Value result;
            if (cond.getValue() == null) {
                // When the tracker refuses entry, TypeCode4.NEGATIVE_SIXTY is returned without
                // running any instructions.
                if (!condStack.enter(cond)) {
                    return TypeCode4.NEGATIVE_SIXTY;
                }

                EvalContext ctx = new EvalContext(this, this.pool, groupIndex, row, col, condStack);

                try {
                    Node2[] instructions = this.pool.resolveAll(callNode);
                    if (constantPool == null) {
                        result = this.run(ctx, instructions);
                    } else {
                        // The listener brackets the run. If run throws, onEvaluationEnd and
                        // setResult are skipped.
                        constantPool.onEvaluationStart(callNode, cond);
                        result = this.run(ctx, instructions);
                        constantPool.onEvaluationEnd(cond, result);
                    }

                    condStack.setResult(result);
                } catch (AppRuntimeException e) {
                    throw this.wrapException(e, groupIndex, row, col);
                } finally {
                    // Exiting in finally unwinds the tracker even when evaluation throws.
                    condStack.exit(cond);
                }

                if (isDebugEnabled()) {
                    String groupName = this.constantName(groupIndex);
                    DefaultSizedKey key = new DefaultSizedKey(row, col);
                    debugLog(StringDecoder.decode("") + groupName + Time.j((Object) "") + key.toAddress() + StringDecoder.decode("") + result.toString());
                }

                return result;
            } else {
                // A node that already holds a value is answered from it: the listener hears
                // onCachedValue and the instructions are not run again.
                if (constantPool != null) {
                    constantPool.onCachedValue(groupIndex, row, col, cond.getValue());
                }

                result = cond.getValue();
                return result;
            }
        }
    }

    /**
     * Passes on the caller's tracker, so nested lookups made during one evaluation share its
     * tracking and entry guard.
     */
    public Value evaluateAt(LookupTable constants, int groupIndex, int row, int col, EvaluationTracker condStack) {
        Slot callNode = constants.lookup(row, col);
        return this.evaluateCall(callNode, groupIndex, row, col, condStack);
    }

    /**
     * An ErrorCodeException becomes its error code value, and a blank result becomes
     * NumberValue.ZERO. For example, a cell that evaluates to blank yields 0.
     */
    public static Value applyOperation(Value funcName, int row, int col) {
        Value value;
        try {
            value = FunctionUtils.resolveValue(funcName, row, col);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }

        return value == BlankValue.INSTANCE ? NumberValue.ZERO : value;
    }

    /**
     * Builds an interpreter with no listener, so evaluateCall skips all listener callbacks.
     */
    public InstructionInterpreter(Applicable rt, CellSet limit, Resolver2 resolver) {
        this(rt, null, limit, resolver);
    }
}
