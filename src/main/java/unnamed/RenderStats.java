/*
 * Mutable public counters; count and index start at zero, and enabled and ratio keep their Java
 * defaults of false and 0.
 */
package unnamed;

public class RenderStats
{
    public boolean enabled;
    public int count=0;
    public int index = 0;
    public float ratio;
}
