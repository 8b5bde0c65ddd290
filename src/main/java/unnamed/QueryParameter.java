/*
 * Immutable name-value pair whose stored name is prefixed with "&" and followed by a decoded
 * suffix, ready to append to a query.
 */
package unnamed;

public final class QueryParameter {
	public final String parameterName;
	public final String value;
	public QueryParameter(String name, String value) {
		parameterName = "&" + name + JpegExtractor.xorString((Object) "");
		this.value = value;
	}
}
