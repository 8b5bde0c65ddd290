/*
 * Listener that ignores every event and range callback and reports 0.0 as its default value.
 */
package unnamed;

public class NoOpObserver
  implements ValueListener
{
    public void onEvent(int first, int second, double value) {}
    
    public double getDefaultValue()
    {
        return 0.0D;
    }
    
    public void onRange(int first, int second, int third, int fourth, int fifth, int sixth) {}
}
