/*
 * Wraps a byte array that callers read, replace or drop with clear, next to a public cachedImage
 * field that none of its methods read or set.
 */
package solvazo.photo;

/**
 * Holds byte data.
 */
public class ByteHolder {

	public ByteHolder(byte[] data) {
		this.data = data;
	}
	
	byte[] data;
	public java.awt.image.BufferedImage cachedImage;
	public byte[] getData() {
		return data;
	}
	
	public ByteHolder() {
		
	}
	
	public void setData(byte[] data) {
		this.data = data;
	}
	
	public void clear() {
		data = null;
	}
	
}
