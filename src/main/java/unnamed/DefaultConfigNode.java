/*
 * Declares a KeyedConfig subtype that adds no members of its own.
 */
package unnamed;

public class DefaultConfigNode extends KeyedConfig {}
