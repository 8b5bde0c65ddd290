/*
 * Empty class with no members; only its type or identity is usable.
 */
package unnamed;

public class Sentinel {
}
