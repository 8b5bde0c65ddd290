package unnamed;

public interface SourceProvider {

	public Source getSource();

}
