/*
 * Service that maps a relative path to a resolved string, failing with ResolutionException.
 */
package unnamed;

public interface Resolver extends Service {

	String resolve(String relativePath) throws ResolutionException;
}
