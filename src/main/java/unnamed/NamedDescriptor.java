package unnamed;

public interface NamedDescriptor extends XmpProperty {

    @Override
    FlagResult getFormat();

    @Override
    String getLabel();

    /**
     * @return the short name of this descriptor.
     */
    String getShortName();

    /**
     * @return the full name of this descriptor.
     */
    String getFullName();
}
