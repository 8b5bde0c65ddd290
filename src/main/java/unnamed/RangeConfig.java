/*
 * Holds a range made of coarse and fine start and end positions, kept by RangeBase, plus a short
 * and an int value for each end. The constructor and setters check each value against inclusive
 * bounds and throw IllegalArgumentException when one falls outside them. integrate sums samples
 * from a Spec across the int values, weighting the two end samples by fractions of 256. The
 * inversion tests compare the value pairs and break ties with the coarse or fine positions.
 */
package unnamed;

import solvazo.version.Version;

public final class RangeConfig extends RangeBase implements RangeEntry {
	
	public int level;
	public short lowShort;
	public int low;
	public short highShort;
	public int high;
	
	public RangeConfig() {
		super();
	}
	
	/**
	 * Coarse positions must be 0 to 1023, fine positions and short values 0 to 255, and int values
	 * 0 to 65280. The fields are assigned only after every check passes.
	 */
	public RangeConfig(int startCoarse, int startFine, int endCoarse, int endFine, short lowShort, int low, short highShort, int high) {
		super(startCoarse, startFine, endCoarse, endFine);	
		
		checkRange(startCoarse, 0, 1023, Version.decode((Object) ""));
		checkRange(endCoarse, 0, 1023, NamedValue3.unscramble((Object) ""));
		
		checkRange(startFine, 0, 255, Version.decode((Object) ""));
		checkRange(endFine, 0, 255, NamedValue3.unscramble((Object) ""));
		
		checkRange(lowShort, 0, 255, Version.decode((Object) ""));
		checkRange(highShort, 0, 255, NamedValue3.unscramble((Object) ""));
		
		checkRange(low, 0, 65280, Version.decode((Object) ""));			
		checkRange(high, 0, 65280, NamedValue3.unscramble((Object) ""));
		
		this.lowShort = lowShort;
		this.low  = low;
		
		this.highShort = highShort;
		this.high = high;			
	}
	
	public void setRange(short lowShort, int low, int startCoarse, int startFine, short highShort, int high, int endCoarse, int endFine) {
			
		// The coarse and fine checks here read the fields already stored, while the short and int
		// checks read the arguments.
		checkRange(this.startCoarse, 0, 1023, Version.decode((Object) ""));
		checkRange(this.endCoarse, 0, 1023, NamedValue3.unscramble((Object) ""));
		
		checkRange(this.startFine, 0, 255, Version.decode((Object) ""));
		checkRange(this.endFine, 0, 255, NamedValue3.unscramble((Object) ""));
		
		checkRange(lowShort, 0, 255, Version.decode((Object) ""));
		checkRange(highShort, 0, 255, NamedValue3.unscramble((Object) ""));
		
		checkRange(low, 0, 65280, Version.decode((Object) ""));			
		checkRange(high, 0, 65280, NamedValue3.unscramble((Object) ""));
		
		this.lowShort = lowShort;
		this.low  = low;
		this.startCoarse = startCoarse;
		this.startFine = startFine;		
		this.highShort = highShort;
		this.high = high;
		this.endCoarse = endCoarse;
		this.endFine = endFine;
	}
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public short getStart() {
		return lowShort;
	}

	public void setStart(short start) {
		checkRange(start, 0, 255, Version.decode((Object) ""));
		
		this.lowShort = start;
	}

	public int getLow() {
		return low;
	}

	public void setLow(int low) {
		// This setter and setHigh allow up to 65536, which is wider than the 65280 limit enforced
		// by the constructor and setRange.
		checkRange(low, 0, 65536, Version.decode((Object) ""));
		
		this.low = low;
	}

	public short getEnd() {
		return highShort;
	}

	public void setHighShort(short high) {
		checkRange(high, 0, 255, NamedValue3.unscramble((Object) ""));
		
		this.highShort = high;
	}

	public int getHigh() {
		return high;
	}

	public void setHigh(int high) {
		checkRange(high, 0, 65536, NamedValue3.unscramble((Object) ""));
		
		this.high = high;
	}

	/**
	 * The cast keeps only the low 16 bits, and setStart checks the truncated value. For example,
	 * 256 stays 256 and is rejected.
	 */
	public void setStartValue(int x) {
		setStart((short) x);
	}

	public void setHighValue(int x) {
		setHighShort((short) x);
	}
	
	/**
	 * Both bounds are inclusive. The exception message joins the value's name with the lower and
	 * upper limits.
	 */
	private void checkRange(int i, int lower, int upper, String valName) {
		if (i < lower || i > upper) {
			throw new IllegalArgumentException(valName + Version.decode((Object) "") + lower + NamedValue3.unscramble((Object) "") + upper);
		}
	}
	
	/**
	 * With l1 and l2 as the smaller and larger int value, the first sample is weighted
	 * (256-sL)/256, each sample between them counts fully, and the last is weighted eL/256. For
	 * example, with values 3 and 5, sL 64 and eL 128, the result is 0.75*s(3) + s(4) + 0.5*s(5).
	 * When both values are equal, the single sample is weighted (eL-sL)/256.
	 */
	public float integrate(Spec spec) {
				
		int sL = this.getDy1();
		int eL = this.getDy2();
				
		int l1 = Math.min(getLow(), getHigh());
		int l2 = Math.max(getLow(), getHigh());
		
		float result = 0;
		
		if (l1 == l2) {
			result = ((float) (eL-sL)/256) * sampleAt(spec, l2);
		} else {
			//First point	
			result += ((float) (256-sL)/256) * sampleAt(spec, l1);		
			
			for (int i=l1+1; i<l2; i++) {
				result += sampleAt(spec, i);								
			}
			
			result += ((float) eL/256) * sampleAt(spec, l2);
		}
		
		return result;		
	}
	
	/**
	 * An index with no entry table contributes the spec's default value instead of failing.
	 */
	private float sampleAt(Spec spec, int index) {
		
		EntryTable3 pt = spec.getEntryTable(index);
		
		if (pt == null) {
			return spec.defaultValue();
		}
		
		return pt.value();
	}

	@Override
	public boolean isInverted() {
		
		// When the short values are equal, the coarse positions decide.
		if (this.lowShort == this.highShort) {
			return startCoarse > endCoarse;
		}
		
		return this.lowShort > this.highShort;
	}
	
	@Override
	public boolean isReversed() {
		
		// When the int values are equal, the fine positions decide.
		if (this.low == this.high) {
			return startFine > endFine;			
		}
		
		return this.low > this.high;
	}
}
