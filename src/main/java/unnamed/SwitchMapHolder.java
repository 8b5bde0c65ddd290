/*
 * Empty class with only a public no-argument constructor.
 */
package unnamed;

public class SwitchMapHolder{
   public SwitchMapHolder(){}
}
