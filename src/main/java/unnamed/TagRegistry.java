/*
 * Keeps a fixed table of 368 Function2 entries indexed by number, built once by createElements
 * when the class is initialised. createElements puts chosen instances and shared constants into
 * specific slots. It then fills any slot still null from ElementRegistry, wrapping the registry
 * entry's name in a NamedFilter. getElement does the lookup: it returns null for two reserved
 * indices, returns the slot otherwise, and throws when a slot is still empty.
 */
package unnamed;

public final class TagRegistry {
    /**
     * Valid indices are 0 to 367; any other value throws ArrayIndexOutOfBoundsException from the
     * array access rather than the AppRuntimeException below.
     */
    public static Function2 getElement(int i) {
        switch (i) {
            // Indices 148 and 255 always return null, even if the registry loop filled their
            // slots.
            case 148:
            case 255:
                return null;
            default: {
                Function2 combiner = elements[i];
                // A slot is null here when neither createElements nor ElementRegistry supplied an
                // entry, for example a gap such as 14 or 40 whose registry lookup returned null;
                // the message ends with the index.
                if (combiner == null) {
                    throw new AppRuntimeException(MessageText.get("") + i);
                }
                return combiner;
            }
        }
    }

    /**
     * Runs once, during static initialisation of elements, so an exception here fails class
     * initialisation and every later use of TagRegistry fails as well.
     */
    private static Function2[] createElements() {
        // Size 368 gives indices 0 to 367; the highest slot set explicitly is 363, and the
        // registry loop handles the rest.
        Function2[] combinerArr = new Function2[368];
        // Slots get either a new instance made here or a static field of another class; the loop
        // below treats both kinds alike.
        combinerArr[0] = new MeasureSum();
        ImageConstants imageConstants = placeholder;
        combinerArr[1] = new Condition2();
        combinerArr[2] = ColorTransform.lpt3Bb;
        combinerArr[3] = ColorTransform.lpt3F;
        ImageConstants imageConstants2 = placeholder;
        combinerArr[4] = ValueFunctions.ENTRY_D;
        combinerArr[5] = ValueFunctions.ENTRY_K;
        combinerArr[6] = ValueFunctions.ENTRY_B;
        combinerArr[7] = ValueFunctions.ENTRY_A;
        combinerArr[8] = new OperandFactory();
        combinerArr[9] = new IncrementingResolver();
        combinerArr[10] = new ConstantTableProvider();
        combinerArr[11] = new EmptyFunction();
        combinerArr[12] = ValueFunctions.ENTRY_G;
        combinerArr[13] = AbstractFunction.FUNCTION_F;
        combinerArr[15] = AbstractFunction.FUNCTION_A;
        combinerArr[16] = AbstractFunction.FUNCTION_U_2;
        combinerArr[17] = AbstractFunction.FUNCTION_I;
        combinerArr[18] = AbstractFunction.FUNCTION_F_2;
        combinerArr[19] = AbstractFunction.FUNCTION_P;
        combinerArr[20] = AbstractFunction.FUNCTION_L;
        combinerArr[21] = AbstractFunction.FUNCTION_X;
        combinerArr[22] = AbstractFunction.FUNCTION_T_2;
        combinerArr[23] = AbstractFunction.FUNCTION_N;
        combinerArr[24] = AbstractFunction.FUNCTION_I_2;
        combinerArr[25] = AbstractFunction.FUNCTION_G;
        combinerArr[26] = AbstractFunction.FUNCTION_T;
        combinerArr[27] = AbstractFunction.FUNCTION_C;
        combinerArr[28] = new ValueEvaluator();
        combinerArr[29] = new OperationDispatcher();
        combinerArr[31] = Operator.MID;
        combinerArr[32] = Operator.NOT;
        combinerArr[33] = new ConditionalFunction();
        combinerArr[34] = BinaryBoolOp.ENTRY_A;
        combinerArr[35] = BinaryBoolOp.ENTRY_C;
        combinerArr[36] = BinaryBoolOp.ENTRY_B_2;
        combinerArr[37] = BinaryBoolOp.ENTRY_K;
        combinerArr[38] = BinaryBoolOp.ENTRY_B;
        combinerArr[39] = AbstractFunction.FUNCTION_U;
        combinerArr[48] = Operator.COUNT;
        combinerArr[56] = AbstractNumericFunction.functionBase;
        combinerArr[57] = AbstractNumericFunction.functionK;
        combinerArr[58] = AbstractNumericFunction.functionB;
        combinerArr[59] = AbstractNumericFunction.functionC;
        combinerArr[63] = AbstractFunction.FUNCTION_D;
        combinerArr[64] = new ListFunction();
        combinerArr[65] = DateFunction.INSTANCE;
        combinerArr[66] = new TimeOfDayFunction();
        combinerArr[67] = CalendarField.DAY;
        combinerArr[68] = CalendarField.MONTH;
        combinerArr[69] = CalendarField.YEAR;
        combinerArr[74] = new CurrentTimeSource();
        combinerArr[76] = new ComponentSelector();
        combinerArr[77] = new ValueMapper();
        combinerArr[82] = Operator.MAX_FALSE;
        ImageConstants imageConstants3 = placeholder;
        combinerArr[78] = new FunctionEvaluator2();
        combinerArr[82] = Operator.MAX_FALSE;
        combinerArr[97] = AbstractFunction.FUNCTION_D_2;
        combinerArr[98] = AbstractFunction.FUNCTION_Y_2;
        combinerArr[99] = AbstractFunction.FUNCTION_A_2;
        ImageConstants imageConstants4 = placeholder;
        combinerArr[100] = new ExpressionEvaluator();
        combinerArr[101] = new ListIndexer();
        combinerArr[102] = new RasterOp();
        combinerArr[105] = ColorTransform.lpt3A;
        combinerArr[109] = AbstractFunction.FUNCTION_H;
        combinerArr[112] = Operator.LOWER;
        combinerArr[113] = Operator.MAX;
        combinerArr[115] = Operator.AND_TRUE;
        combinerArr[116] = Operator.AND_FALSE;
        combinerArr[117] = Operator.PRODUCT;
        combinerArr[118] = Operator.MIN;
        combinerArr[119] = new ReplaceFunction();
        combinerArr[120] = new StringReplacer();
        combinerArr[124] = Operator.MAX_TRUE;
        combinerArr[127] = ColorTransform.lpt3G;
        combinerArr[128] = ColorTransform.lpt3H;
        combinerArr[129] = ColorTransform.lpt3B;
        combinerArr[130] = new LabelFunction();
        ImageConstants imageConstants5 = placeholder;
        // Setting 148 and 255 to null leaves them open to the registry loop, though getElement
        // never reads these slots.
        combinerArr[148] = null;
        combinerArr[169] = new ProductFunction4();
        combinerArr[183] = ValueFunctions.ENTRY_F;
        combinerArr[184] = AbstractFunction.FUNCTION_B;
        combinerArr[190] = ColorTransform.lpt3C;
        combinerArr[197] = AbstractFunction.FUNCTION_R;
        combinerArr[198] = ColorTransform.lpt3K;
        combinerArr[212] = AbstractFunction.FUNCTION_O;
        combinerArr[213] = AbstractFunction.FUNCTION_R_2;
        combinerArr[220] = new Days360();
        combinerArr[221] = new DayStartFactory();
        combinerArr[227] = ValueFunctions.ENTRY_H;
        combinerArr[228] = new ChainFunction();
        combinerArr[229] = AbstractFunction.FUNCTION_V;
        combinerArr[230] = AbstractFunction.FUNCTION_B_2;
        combinerArr[231] = AbstractFunction.FUNCTION_E;
        combinerArr[232] = AbstractFunction.FUNCTION_Y;
        combinerArr[233] = AbstractFunction.FUNCTION_H_2;
        combinerArr[234] = AbstractFunction.FUNCTION_O_2;
        ImageConstants imageConstants6 = placeholder;
        combinerArr[255] = null;
        combinerArr[261] = new UnitFunction();
        combinerArr[269] = ValueFunctions.ENTRY_C;
        combinerArr[276] = AbstractFunction.FUNCTION_W;
        combinerArr[279] = new EvenRounder();
        combinerArr[285] = AbstractFunction.FUNCTION_M;
        combinerArr[288] = AbstractFunction.FUNCTION_M_2;
        combinerArr[298] = new OddRoundingFunction();
        combinerArr[300] = AbstractFunction.FUNCTION_K;
        combinerArr[303] = new DefaultProvider2();
        combinerArr[304] = new DefaultInstanceHolder();
        combinerArr[305] = new DefaultProvider();
        combinerArr[318] = ValueFunctions.ENTRY_I;
        combinerArr[321] = ValueFunctions.ENTRY_B_2;
        combinerArr[325] = ValueFunctions.ENTRY_L;
        combinerArr[326] = ValueFunctions.ENTRY_I_2;
        combinerArr[330] = new ModeAggregator();
        combinerArr[336] = Operator.CONCAT;
        combinerArr[337] = AbstractFunction.FUNCTION_P_2;
        combinerArr[342] = AbstractFunction.FUNCTION_W_2;
        combinerArr[343] = AbstractFunction.FUNCTION_J;
        combinerArr[344] = new ReverseFunction();
        combinerArr[345] = new NullFunction();
        combinerArr[346] = new AverageFunction();
        combinerArr[347] = new BlankCounter();
        combinerArr[359] = new UpperFunction();
        combinerArr[362] = QuadFunction.ENTRY_B;
        combinerArr[363] = QuadFunction.ENTRY_A;
        // remaining empty slots are filled from the element registry, where it knows the index
        for (int i = 0; i < combinerArr.length; i++) {
            // Only null slots are looked up, so an explicit entry above always takes precedence
            // over the registry.
            if (combinerArr[i] == null) {
                ReaderSpec spec = ElementRegistry.byIndex(i);
                if (spec != null) {
                    // The filter is built from the registry entry's name alone; no other part of
                    // the spec is used here.
                    combinerArr[i] = new NamedFilter(spec.getName10());
                }
            }
        }
        // Slots whose registry lookup returned null are still null in the result.
        return combinerArr;
    }

    private static final ImageConstants placeholder = null;
    /**
     * Filled once at class initialisation; getElement reads it and adds the reserved-index and
     * empty-slot checks.
     */
    public static final Function2[] elements = createElements();
}
