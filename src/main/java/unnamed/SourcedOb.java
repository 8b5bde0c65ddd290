package unnamed;

/** A binding that keeps a reference to the list binding it was created from */
public final class SourcedOb extends BindingEntry {
	public final ListBinding source;

	public SourcedOb(ListBinding source, Binder sb, String errorContext) {
		super(0, sb, ListBinding.getValueConverter(source), errorContext);
		this.source = source;
	}
}
