package unnamed;

import java.util.Iterator;

public interface Section extends Iterable<DecimalFacade> {
   UniqueIdHolder ID_K = new UniqueIdHolder(null);
   UniqueIdHolder ID_A = new UniqueIdHolder(null);
   UniqueIdHolder ID_B = new UniqueIdHolder(null);

  /** @return the cell at the column, or null where there is none */
  DecimalFacade getItem(int i);

   Context3 getContext();

   short getKind();

   DecimalFacade getItem(int sMatrix, int dMatrix);

   boolean isEmpty();

  void add(DecimalFacade dHorizontal);

  void setWeight(float weight);

  short getFlags();

  Iterator<DecimalFacade> itemIterator();

  int getCount();

  /** @return a new blank cell at the column */
  DecimalFacade itemAt(int index);

  float getWeight();

  void setEnabled(boolean b);

  void setFlags(short i);

  DecimalFacade getItem(int sCycle, UniqueIdHolder decimal);

   int size();

  void setCount(int bodyLength);

   short getStatus();
}
