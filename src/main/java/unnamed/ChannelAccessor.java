/*
 * Positions on an index, then reads or writes a short value and limit.
 */
package unnamed;

public interface ChannelAccessor
{
   void setIndex(int i);

   short getValue();

   void setValue(short v);

   void setLimit(short limit);

   short getLimit();

   int getIndex();
}
