/*
 * Produces a bounded reference from a base shape, a start position and optional extents. apply
 * checks the argument count and turns the first argument into a Shape. It then resolves the
 * remaining arguments to ints at the calling cell and passes the resulting ranges to applyBounds,
 * which checks that they fit the grid before the Limit is built. Any ErrorCodeException raised
 * along the way is caught, and its code is returned as the result value.
 */
package unnamed;

public final class FunctionEvaluator2 implements Function2 {
    private static final int MAX_UNSIGNED_SHORT = 65535;
    private static final int MAX_BYTE = 255;

    /**
     * Rows shifted by the shape's X offset must stay within 0..65535, and columns shifted by its Y
     * offset within 0..255; otherwise the call fails with TWENTY_THREE. The bounded result is
     * built from the unshifted range ends.
     */
    private static Limit applyBounds(Shape shape, IndexRange2 rows, IndexRange2 columns) throws ErrorCodeException {
        IndexRange2 shiftedRows = rows.offset(shape.getOffsetX());
        IndexRange2 shiftedColumns = columns.offset(shape.getOffsetY());
        if (shiftedRows.outside(0, 65535)) {
            throw new ErrorCodeException(TypeCode4.TWENTY_THREE);
        } else if (shiftedColumns.outside(0, 255)) {
            throw new ErrorCodeException(TypeCode4.TWENTY_THREE);
        } else {
            return shape.toBounded(rows.getStart(), rows.getEnd(), columns.getStart(), columns.getEnd());
        }
    }

    public static int resolveInt(Value value, int row, int column) throws ErrorCodeException {
        Value resolved = FunctionUtils.resolveValue(value, row, column);
        return FunctionUtils.toInt(resolved);
    }

    /**
     * Only a ShapeFactory or a Limit is accepted. An error-code value is rethrown with its own
     * code, and any other value becomes FIFTEEN.
     */
    private static Shape toFunction(Value value) throws ErrorCodeException {
        if (value instanceof ShapeFactory) {
            return new Shape((ShapeFactory) value);
        } else if (value instanceof Limit) {
            return new Shape((Limit) value);
        } else if (value instanceof TypeCode4) {
            throw new ErrorCodeException((TypeCode4) value);
        } else {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
    }

    public Value apply(Value[] args, int row, int column) {
        // Three to five arguments are required; any other count skips the whole body and returns
        // FIFTEEN at the end.
        if (args.length >= 3 && args.length <= 5) {
            try {
                Shape shape = toFunction(args[0]);
                int rowStart = resolveInt(args[1], row, column);
                int columnStart = resolveInt(args[2], row, column);
                int width = shape.getDefaultWidth();
                int height = shape.getDefaultHeight();
                // The cases fall through on purpose. Five arguments override both height and
                // width, four override only width, and three keep the shape's defaults. For
                // example, with four arguments and args[3] resolving to 2, width becomes 2 and
                // height stays at its default.
                switch (args.length) {
                    case 5:
                        height = resolveInt(args[4], row, column);
                        // falls through
                    case 4:
                        width = resolveInt(args[3], row, column);
                        // falls through
                    default:
                        // A zero extent in either direction gives TWENTY_THREE straight away
                        // instead of an empty range.
                        if (width == 0 || height == 0) {
                            return TypeCode4.TWENTY_THREE;
                        }

                        IndexRange2 rowRange = new IndexRange2(rowStart, width);
                        IndexRange2 columnRange = new IndexRange2(columnStart, height);
                        return applyBounds(shape, rowRange, columnRange);
                }
            } catch (ErrorCodeException e) {
                return e.getErrorCode();
            }
        }

        return TypeCode4.FIFTEEN;
    }
}
