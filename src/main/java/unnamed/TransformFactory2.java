package unnamed;

/**
 * Creates various type of {@link AbstractBinding AbstractBindings}.
 */
public class TransformFactory2 {

    /*
     * To prevent instantiation.
     */
    private TransformFactory2() {
    }

    /**
     * Creates a new binding with the given mode and bound objects with the
     * {@link Binder}s that convert the values.
     */
    public static <SS, SV, TS, TV> AbstractBinding<SS, SV, TS, TV> create(BindingMode mode,
            SS source, Binder<SS, SV> sourceConverter,
            TS target, Binder<TS, TV> targetConverter) {
        return new AbstractBinding<SS, SV, TS, TV>(mode, source, sourceConverter, target, targetConverter, null);
    }

    /**
     * Creates a new binding with the given mode, bound objects, the {@link Binder}s
     * that convert the values and an error message.
     */
    public static <SS, SV, TS, TV> AbstractBinding<SS, SV, TS, TV> create(BindingMode mode, SS source,
            Binder<SS, SV> source2Binder, TS target, Binder<TS, TV> targetBinder,
            String errorMsg) {
        return new AbstractBinding<SS, SV, TS, TV>(mode, source, source2Binder, target, targetBinder, errorMsg);
    }

    /**
     * Creates a new binding with the given mode and bound objects with an identity binder for
     * the source and the given target binder.
     */
    public static <SS, TS, TV> AbstractBinding<SS, SS, TS, TV> create(BindingMode mode, SS source,
                                                                      TS target, Binder<TS, TV> targetBinder,
                                                                      String errorMsg) {
        return new AbstractBinding<SS, SS, TS, TV>(mode, source, Binders.identity(), target, targetBinder, errorMsg);
    }

    /**
     * Creates a new binding with the given mode and bound objects with an identity binder for
     * the source and no error message.
     */
    public static <SS, TS, TV> AbstractBinding<SS, SS, TS, TV> create(BindingMode mode, SS source, TS target,
            Binder<TS, TV> targetBinder) {
        return new AbstractBinding<SS, SS, TS, TV>(mode, source, Binders.identity(), target, targetBinder, null);
    }
}
