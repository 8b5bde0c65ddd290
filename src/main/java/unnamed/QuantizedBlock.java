/*
 * Holds one block's packed flags, index, scale and coefficient grid, and renders them as text.
 * Level and mode are decoded from flags on first use and cached, with -1 meaning not yet decoded.
 * Nothing resets the cache, so changing flags after the first getLevel or getMode call does not
 * change what they return. Level 0 prints a 5-bit field per coefficient, and other levels also
 * print a derived factor.
 */
package unnamed;

public class QuantizedBlock {

	private final ImageSequence2 src;
	public int flags;
	public int index;
	public int scale;
	public int[][] coefficients;
	private int cachedLevel;
	private int cachedMode;

	public int getLevel() {
		if (cachedLevel == -1) {
			// Clears bits 5–7 and keeps the rest. For example, flags 0x47 gives a level of 7.
			cachedLevel = flags & ~0xe0;
		}
		return cachedLevel;
	}

	public int getMode() {
		if (cachedMode == -1) {
			// Mode is bits 5–7. For example, flags 0x47 gives (0x47 >> 5) & 7 = 2.
			cachedMode = (flags >> 5) & 0x7;
		}
		return cachedMode;
	}

	@Override
	public String toString() {
		String ret = BufferedImageFactory.j("") + index + BlockText.decode("");
		ret += BufferedImageFactory.j("") + scale + "\n";
		ret += BlockText.decode("");

		int levelIndex = getLevel();
		if(levelIndex == 0)
		{
			ret += BufferedImageFactory.j("");
		}
		else if(levelIndex == 1)
		{
			ret += BlockText.decode("");
		}
		else if(levelIndex == 2)
		{
			ret += BufferedImageFactory.j("");
		}
		ret += BlockText.decode("") + getMode() + "\n"; 

		if (levelIndex == 0) {
			ret += BufferedImageFactory.j("");
			// Only [0][0] and cells with both i > 0 and e > 0 are printed. The rest of row 0 and
			// column 0 of later rows are skipped, in both branches.
			for(int i = 0; i < coefficients.length; i++)
			{
				for(int e = 0; e < coefficients[i].length; e++)
				{
					if(i == 0 && e == 0) {
						// Level 0 takes bits 3–7 as the exponent. For example, 0x58 >> 3 = 11.
						int exp = (coefficients[0][0] >> 3) & 31;
						ret += BlockText.decode("") + exp + "\n";
					}
					else if(i != 0 && e > 0) {
						int exp = (coefficients[i][e] >> 3) & 31;
						ret += BufferedImageFactory.j("") + i + BlockText.decode("") + e + BufferedImageFactory.j("") + exp + "\n";
					}
				}
			}

		} else {
			ret += BlockText.decode("");
			for(int i = 0; i < coefficients.length; i++)
			{
				for(int e = 0; e < coefficients[i].length; e++)
				{
					if(i == 0 && e == 0) {
						// Bits 11–15 give exp and the low 11 bits give m. Since -1 << exp equals
						// -(2^exp), factor = (1 + m/2048) / 2^exp, so exp 2 and m 1024 give 1.5 /
						// 4 = 0.375.
						int exp = (coefficients[0][0] >> 0xb) & 31; 
						double factor = (-1.0f - ((coefficients[0][0] & 2047) / 2048.0f)) /
								(-1 << exp);
						ret += BufferedImageFactory.j("") + exp + BlockText.decode("") + factor + "\n";
					}
					else if(!((i == 0) || (e <= 0))) {
						int exp = (coefficients[i][e] >> 0xb) & 31; 
						double factor = (-1.0f - ((coefficients[i][e] & 2047) / 2048.0f)) / 
								(-1 << exp);
						ret += BufferedImageFactory.j("") + i + BlockText.decode("") + e + BufferedImageFactory.j("") + exp + BlockText.decode("") + factor + "\n";
					}
				}
			}
		}
		return ret + "\n";
	}

	public QuantizedBlock(ImageSequence2 src) {
		this.src = src;
		// -1 marks level and mode as not yet decoded from flags.
		this.cachedLevel = -1;
		this.cachedMode = -1;
	}
}
