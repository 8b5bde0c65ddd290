/*
 * Field context for FieldSetting whose getOne and getZero build a new value through
 * FieldSetting.of, from 1.0 and 0.0, on each call.
 */
package unnamed;

public class ValueFactory implements FieldContext<FieldSetting> {
    public final FieldSetting value;

    public ValueFactory(FieldSetting value) {
        this.value = value;
    }

    @Override
    public FieldSetting getOne() {
        return FieldSetting.of(1.0d);
    }

    @Override
    public FieldSetting getZero() {
        return FieldSetting.of(0.0d);
    }

    @Override
    public Class<? extends Element3<FieldSetting>> getFieldType() {
        return FieldSetting.class;
    }
}
