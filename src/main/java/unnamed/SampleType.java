package unnamed;

/** A rectangular block of samples backed by a type specific data array.
  */
public abstract class SampleType {
    final  static public int TYPE_8BIT=0;
    final  static public int TYPE_16BIT=1;
    final  static public int TYPE_INT32=3;
    final  static public int TYPE_FLOAT32=4;

    public int xStart,yStart,width,height;

    public int min,max;

    /* True if data is signed */
    public boolean signed;

    public String toString() {
	String type="";
	switch(getType()) {
	case SampleType.TYPE_8BIT:
	    type=Histogram2.decode("");
	    break;
	case SampleType.TYPE_16BIT:
	    type=Logger2.decode("");
	    break;
	case SampleType.TYPE_INT32:
	    type=Histogram2.decode("");
	    break;
	case SampleType.TYPE_FLOAT32:
	    type=Logger2.decode("");	
	    break;
	}
	return 
	    Histogram2.decode("") + xStart + "" + yStart+Logger2.decode("") +
	    width+Histogram2.decode("") + height+Logger2.decode("") +
	    signed+Histogram2.decode("") + min+Logger2.decode("")
	    +	    max+Histogram2.decode("")+ type;

    }

    /** The type specific data array */
    public abstract Object getData();

    /** The type specific data array */
    public abstract void setData(Object d);

    /** The data array type */
    public abstract int getType();
 
    /** Return the size (in bits) of each DataBuffer element (as an int) */
    public static int getBitDepth(int pdiff1DType) {
	switch(pdiff1DType) {
	case TYPE_8BIT: return 8;
	case TYPE_16BIT: return 16;
	case TYPE_INT32:
	case TYPE_FLOAT32: return 32;
	}
	throw new IllegalArgumentException();
    }
	
}
