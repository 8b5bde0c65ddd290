/*
 * Helpers for lookup-style functions: they coerce an argument into a ValueFilter, then find a
 * position in a list. The search is either a linear scan for an exact hit or a range-narrowing
 * search that steps over NaN results and then extends a hit to the last equal entry. Other helpers
 * convert values to a zero-based index, to a boolean or to a Limit, and create forward or reverse
 * iterators.
 */
package unnamed;

public final class NodeSelectors {
    public static Bounds2 newReverseIterator(Limit nodeTest, int length) {
        return new MatrixRow(nodeTest, length);
    }

    /**
     * Walks forward from the known match and returns the index just before the first entry whose
     * check is not zero, or max minus 1 when all remaining entries match: hits at 3, 4 and 5 with
     * a miss at 6 give 5.
     */
    private static int findLastMatch(ValueFilter test, Bounds2 sortedList, int lastPos, int max) {
        for (int n = lastPos + 1; n < max; ++n) {
            Sign val = test.check(sortedList.get(n));
            if (!val.isZero())
                return n - 1;
        }
        return max - 1;
    }

    public static Bounds2 newForwardIterator(Limit nodeTest, int length) {
        return new ForwardRow(nodeTest, length);
    }

    public static int parseIndex(Value v, int absCol, int rowNum) throws ErrorCodeException {
        if (v == null) {
            throw new IllegalArgumentException(ProcessorRunner.decode(""));
        }
        Value r;
        try {
            // Any evaluation error is replaced by the default error, so callers never see the
            // original error code.
            r = FunctionUtils.evaluateArg(v, absCol, (short) rowNum);
        } catch (ErrorCodeException sve) {
            throw ErrorCodeException.createDefaultError();
        }
        // Text must parse as a number; "abc" raises the default error before the integer
        // conversion runs.
        if (r instanceof StringValue) {
            // text arguments must parse as numbers
            StringValue sval = (StringValue) r;
            String sNum = sval.getText();
            Double nval = FunctionUtils.parseDouble(sNum);
            if (nval == null) {
                throw ErrorCodeException.createDefaultError();
            }
        }
        int result = FunctionUtils.toInt(r);
        // Zero and negative indexes raise the alternate error; for example, 3 becomes index 2.
        if (result < 1) {
            throw ErrorCodeException.createAltError();
        }
        return result - 1; // convert 1-based to 0-based index
    }

    public static ValueFilter toNodeSet(Value v) {
        // A blank argument is matched as the default number value.
        if (v == BlankValue.INSTANCE) {
            return new NumberSignFunction(NumberValue.DEFAULT);
        }
        if (v instanceof StringValue) {
            return new LabelComparator((StringValue) v);
        }
        if (v instanceof NumberValue) {
            return new NumberSignFunction((NumberValue) v);
        }
        if (v instanceof BooleanConstant) {
            return new BooleanSignFunction((BooleanConstant) v);
        }
        // Any other value type is a programming error and raises an unchecked exception instead of
        // an ErrorCodeException.
        throw new IllegalArgumentException(StringUtils.unscrambleString("") + v.getClass().getName() + ProcessorRunner.decode(""));
    }

    public static int selectNodes(Value pivotValue, Bounds2 nodeList, boolean strategyToggle) throws ErrorCodeException {
        ValueFilter test = toNodeSet(pivotValue);
        int pos;
        // true uses the narrowing search that returns the last of a run of equal entries; false
        // uses the linear scan that returns the first exact hit.
        if (strategyToggle) {
            pos = scanBackward(nodeList, test);
        } else {
            pos = firstMatchIndex(test, nodeList);
        }
        // Only a negative position counts as not found; the narrowing search can return the
        // range's low bound on failure.
        if (pos < 0) {
            throw new ErrorCodeException(TypeCode4.FORTY_TWO);
        }
        return pos;
    }

    /**
     * Steps right from fromIdx past entries whose check is NaN, and narrows the shared range on
     * any outcome other than an exact hit. Returning -1 tells scanBackward to pick a new midpoint.
     */
    private static int scanForward(ValueFilter test, Bounds2 sortedList, BinarySearchRange range, int fromIdx) {
        int n = fromIdx;
        int max = range.getHigh();
        while (true) {
            n++;
            // Running into the upper bound means only NaN entries lay to the right, so the range
            // is narrowed at fromIdx to the right.
            if (n == max) {
                range.narrow(fromIdx, true);
                return -1;
            }
            Sign val = test.check(sortedList.get(n));
            if (val.isNegative()) {
                if (n == max - 1) {
                    range.narrow(fromIdx, true);
                    return -1;
                }
            }
            if (val.isNaN()) {
                continue;
            }
            // An exact hit returns its index without narrowing the range.
            if (val.isZero()) {
                return n; // success
            }
            // A negative check moves the search right and a positive check moves it left, the same
            // rule scanBackward uses.
            boolean goRight = val.isNegative();
            range.narrow(n, goRight);
            return -1;
        }
    }

    private static int firstMatchIndex(ValueFilter test, Bounds2 sortedList) {
        int max = sortedList.size();
        for (int n = 0; n < max; ++n) {
            Sign val = test.check(sortedList.get(n));
            // Only an exact hit counts; NaN and non-zero results are skipped, and -1 means no
            // entry matched.
            if (val.isZero()) {
                return n;
            }
        }
        return -1;
    }

    private static int scanBackward(Bounds2 sortedList, ValueFilter test) {
        BinarySearchRange range = new BinarySearchRange(sortedList.size());
        while (true) {
            int n = range.midpoint();
            // A negative midpoint means the range is exhausted, and the current low bound is
            // returned.
            if (n < 0) {
                return range.getLow(); // failure
            }
            Value nodeValue = sortedList.get(n);
            Sign val = test.check(nodeValue);
            if (val.isNaN()) {
                // step past NaN entries before deciding the direction
                int nn = scanForward(test, sortedList, range, n);
                // scanForward has already narrowed the range, so the loop picks a new midpoint.
                if (nn < 0) {
                    continue;
                }
                n = nn;
                val = test.check(sortedList.get(n));
            }
            if (val.isZero()) {
                // Extends the hit to the last equal entry, without going past the current upper
                // bound.
                return findLastMatch(test, sortedList, n, range.getHigh());
            }
            boolean goRight = val.isNegative();
            range.narrow(n, goRight);
        }
    }

    public static Bounds2 iteratorOf(Limit nodeTest) {
        // Returns null when the Limit is neither forward nor reverse.
        if (nodeTest.isForward()) {
            return newForwardIterator(nodeTest, 0);
        } else if (nodeTest.isReverse()) {
            return newReverseIterator(nodeTest, 0);
        } else {
            return null;
        }
    }

    public static boolean toBoolean(Value v, int absCol, int rowNum) throws ErrorCodeException {
        Value r = FunctionUtils.evaluateArg(v, absCol, rowNum);
        // Blank counts as false instead of raising an error.
        if (r == BlankValue.INSTANCE) {
            return false;
        }
        if (r instanceof BooleanConstant) {
            BooleanConstant boolValue = (BooleanConstant) r;
            return boolValue.getValue();
        }
        if (r instanceof StringValue) {
            String s = ((StringValue) r).getText();
            // Empty text and text that BooleanParser cannot read both raise the alternate error.
            if (s.length() < 1) {
                throw ErrorCodeException.createAltError();
            }
            Boolean b = BooleanParser.parse(s);
            if (b != null) {
                return b.booleanValue();
            }
            throw ErrorCodeException.createAltError();
        }
        if (r instanceof Printable) {
            Printable nb = (Printable) r;
            double db = nb.getNumber();
            // Any non-zero number, including NaN, gives true.
            return 0.0 != db;
        }
        throw new RuntimeException(StringUtils.unscrambleString("") + r.getClass().getName() + ProcessorRunner.decode(""));
    }

    public static Limit toNodeIterator(Value v) throws ErrorCodeException {
        if (v instanceof Limit) {
            return (Limit) v;
        }
        if (v instanceof ShapeFactory) {
            ShapeFactory se = (ShapeFactory) v;
            // A ShapeFactory is turned into a Limit by creating it with all four arguments set to
            // zero.
            return se.create(0, 0, 0, 0);
        }
        throw ErrorCodeException.createAltError();
    }
}
