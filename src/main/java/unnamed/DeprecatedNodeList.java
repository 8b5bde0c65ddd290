/*
 * Passes its context, size and source straight to BaseNodeList and adds no behavior.
 */
package unnamed;

@Deprecated
public class DeprecatedNodeList extends BaseNodeList<ListNode> implements ConverterContext {
   public DeprecatedNodeList(ConverterContext context, int size, DoubleArraySource source) {
      super(context, size, source);
   }
}
