/*
 * Describes a session that hands out records, contexts, layers and font attributes, keeps indexed
 * names and labels, and can write itself to an OutputStream. Lookups come in overloaded pairs, by
 * index or by name. For example, getLayer takes an int or a String, and indexOf takes a String or
 * a Context3.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public interface ImageSession {
   /**
    * These nine int constants cover only eight distinct values, 0 through 7, because CODE_2 and
    * CODE_2_ALT are both 2.
    */
   int CODE_5 = 5;
   int CODE_3 = 3;
   int CODE_6 = 6;
   int CODE_2 = 2;
   int CODE_4 = 4;
   int CODE_0 = 0;
   /**
    * Same value as CODE_2, so a comparison against either one matches both.
    */
   int CODE_2_ALT = 2;
   int CODE_7 = 7;
   int CODE_1 = 1;

  void setMode(int mode);

  void register(UniqueIdHolder id);

  /**
   * The record is looked up by a short code, whereas contexts and layers are looked up by int or
   * String.
   */
  Record getRecord(short stampCode);

  boolean hasOption(int option);

  Context3 getContext(int mode);

  int indexOf(String command);

  void setLevel(int saveEnvMode);

  FontAttributes getAttributes();

  short getFlags();

  /**
   * Writing may fail with IOException; the stream is supplied by the caller.
   */
  void writeTo(OutputStream outputStream) throws IOException;

  void setBounds(int x, int y, int width, int height, int classReturnType);

  SessionLayer getLayer(int layer);

   boolean isReady();

  void setPriority(int priority);

  void setRegion(int x, int y, int width, int height, int classReturnType);

  int lookupIndex(String expression);

  Accessors getAccessors();

   /**
    * Takes three shorts, a String, two booleans, a short and a byte, in that order, and returns a
    * new FontAttributes.
    */
   FontAttributes createAttributes(short size, short weight, short style, String envPraefix, boolean localOnly,
                                         boolean removeIns0, short leftPad, byte encMode);

  /**
   * Overloads getLayer(int), allowing a layer to be found by a String hint instead of by position.
   */
  SessionLayer getLayer(String hintString);

  boolean isSupported(int transportMode);

  void setSize(int filesCount);

   String nameAt(int index);

  Context3 findContext(String envName);

  SessionLayer getDefaultLayer();

  UniqueIdHolder getId();

  void setIndex(int uid);

  void setName(String upToDateName);

  void setVisible(boolean visible);

  void setOffset(int uid);

   int getPriority();

   List<? extends SessionChild> getChildren();

   Context3 getContextByName(final String name);

   Context3 getContextAt(int temporaryIndex);

   Record getCurrentRecord();

   int getCount();

   /**
    * Reads from the given array starting at offset and returns an int.
    */
   int decodeAt(byte[] bytes, int offset);
 
  void setValue(String envName, int envMode);

  FontAttributes getAttributesFor(short verbIndex);

  void setLabelText(int x, String statusText);

   Context3 getDefaultContext();

    String labelAt(int x);

  void setLabel(int x, String text);

  void setRange(int numerator, int denominator);

   short getState();

  void setEnabledAt(int index, boolean visible);

  SessionInfo getInfo();

  int getMaxIndex();

  int getMinIndex();

  /**
   * Overloads indexOf(String) so that a position can be found from a Context3 object.
   */
  int indexOf(Context3 CONTEXT);
}
