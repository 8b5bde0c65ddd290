/*
 * Declares a set of short constants and numbered accessors for short, boolean and double
 * properties, leaving storage to implementing classes. The constants are compile-time values
 * shared by every implementer. Each property is reached only through its own numbered getter or
 * setter.
 */
package unnamed;

public interface Bounded {
   /**
    * Interface fields are implicitly public static final, so each of these is a compile-time short
    * constant.
    */
   short BOUND_37 = 37;
   short BOUND_30 = 30;
   short BOUND_3 = 3;

   short BOUND_75 = 75;
   short BOUND_17 = 17;
   short BOUND_6 = 6;
   short BOUND_10 = 10;
   short BOUND_29 = 29;
  short BOUND_77 = 77;
  short BOUND_53 = 53;
  short BOUND_60 = 60;
  short BOUND_31 = 31;
  short BOUND_15 = 15;
  short BOUND_19 = 19;
  short BOUND_14 = 14;
  short BOUND_8 = 8;
  short BOUND_11 = 11;
  short BOUND_7 = 7;
   short BOUND_20 = 20;
   short BOUND_4 = 4;
   short BOUND_27 = 27;
   short BOUND_5 = 5;
   short BOUND_12 = 12;
   short BOUND_16 = 16;
   short BOUND_13 = 13;
   short BOUND_55 = 55;
   short BOUND_18 = 18;
   short BOUND_28 = 28;
  short BOUND_1 = 1;
  short BOUND_2 = 2;
  /**
   * Equal to BOUND_28, so equality checks cannot tell the two apart, and a switch cannot use both
   * as case labels.
   */
  short BOUND_28_ALT = 28;
  short BOUND_9 = 9;

  /**
   * No getter here shares its number with a setter, so this interface does not say which setter
   * feeds which getter.
   */
  public boolean isBoundFlag1();

  public void setBoundShort2(short bound);

  public short getBoundShort3();

  public void setBoundShort4(short bound);

  public void setBoundFlag5(boolean bound);

  public short getBoundShort6();

  public void setBoundFlag7(boolean bound);

  public void setBoundFlag8(boolean bound);

  public void setBoundShort9(short bound);

  public boolean isBoundFlag10();

  public void setBoundFlag11(boolean bound);

  public short getBoundShort12();

  public short getBoundShort13();

  public short getBoundShort14();

  public void setBoundFlag15(boolean bound);

  /**
   * Double-valued properties: 16 and 34 are read, while 29 and 35 are written.
   */
  public double getBoundDouble16();

  public void setBoundFlag17(boolean bound);

  public boolean isBoundFlag18();

  public void setBoundShort19(short bound);

  public short getBoundShort20();

  public void setBoundShort21(short bound);

  public void setBoundShort22(short bound);

  public boolean isBoundFlag23();

  public void setBoundFlag24(boolean bound);

  public boolean isBoundFlag25();

  public short getBoundShort26();

  public boolean isBoundFlag27();

  public void setBoundShort28(short bound);

  public void setBoundDouble29(double bound);

  public boolean isBoundFlag30();

  public boolean isBoundFlag31();

  public void setBoundFlag32(boolean bound);

  public void setBoundShort33(short bound);

  public double getBoundDouble34();

  public void setBoundDouble35(double bound);

  public short getBoundShort36();
  
}
