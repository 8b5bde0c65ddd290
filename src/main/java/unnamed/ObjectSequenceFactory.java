package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ObjectSequenceFactory.
 */
public class ObjectSequenceFactory {

  /**
   * Decode a string using fixed logic.
   *
   * @param str the str
   * @return the string
   */
  public static String decodeString(Object str) {
    String temp = (String) str;
    int len = (temp).length();
    char[] tempChar = new char[len];
    int key1 = 0x03 << 3 ^ 0x02;
    int key2 = 0x01 << 3 ^ 0x04;
    int odd = len - 1;
    while (odd >= 0) {
      tempChar[odd] = (char) (temp.charAt(odd--) ^ key2);
      if (odd < 0)
        break;
      tempChar[odd] = (char) (temp.charAt(odd--) ^ key1);
    }
    return new String(tempChar);
  }
  
  /**
   * Creates the sequence.
   *
   * @param tags the tags
   * @param records the records
   * @param handler the handler
   * @return the object sequence
   */
  public static ObjectSequence createSequence(RecordTable[] tags,
      ObjectParam[] records, EntryTable4 handler) {
    List items = new ArrayList();
    if (records != null) {
      for (int i = 0; i < records.length; i++) {
        items.add(records[i]);
      }
    }
    if (handler != null) {
      items.add(handler);
    }
    if (tags != null) {
      items.add(StreamRecord.ofCount((short) tags.length));
      for (int i = 0; i < tags.length; i++) {
        items.add(tags[i]);
      }
    }
    items.add(EndTag.INSTANCE);
    return ObjectSequence.of(items);
  }
  
  /**
   * Creates the sequence.
   *
   * @param tags the tags
   * @param blocks the blocks
   * @return the object sequence
   */
  public static ObjectSequence createSequence(RecordTable[] tags,
      ObjectParam[] blocks) {
    return createSequence(tags, blocks, null);
  }
}
