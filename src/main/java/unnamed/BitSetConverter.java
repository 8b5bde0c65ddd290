/*
 * Converts a BitSet to and from a JSON array with one element per bit position. Reading accepts
 * numbers, booleans or numeric strings, and writing emits 0 or 1.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.BitSet;

public class BitSetConverter extends TypeAdapter<BitSet> {

  @Override
  public BitSet read(JsonReader reader) throws IOException {
    BitSet bitset = new BitSet();
    reader.beginArray();
    int i = 0;
    // Each element advances i whether or not it sets a bit, so [1,"0",true] sets bits 0 and 2. Any
    // other token, such as null or a nested array, raises ContainerException.
    for (JsonToken token = reader.peek(); token != JsonToken.END_ARRAY; token = reader
        .peek()) {
      boolean set;
      switch (token) {
      case NUMBER:
        set = (reader.nextInt() != 0);
        break;
      case BOOLEAN:
        set = reader.nextBoolean();
        break;
      case STRING:
        String str = reader.nextString();
        try {
          set = (Integer.parseInt(str) != 0);
        } catch (NumberFormatException e) {
          throw new ContainerException(RandomPicker.unscramble("") + str);
        }
        break;
      default:
        throw new ContainerException(Label2.decode("") + token);
      }
      if (set) {
        bitset.set(i);
      }
      ++i;
    }
    reader.endArray();
    return bitset;
  }

  @Override
  public void write(JsonWriter writer, BitSet bitset) throws IOException {
    writer.beginArray();
    // length() stops after the highest set bit, so trailing clear bits are dropped: the set {0}
    // writes as [1] and an empty set as [].
    for (int i = 0, length = bitset.length(); i < length; ++i) {
      writer.value(bitset.get(i) ? 1 : 0);
    }
    writer.endArray();
  }

}
