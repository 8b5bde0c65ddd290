/*
 * Holds the settings of one encoding run as public int fields and turns them into a multi-line
 * text report. copy() gives a second object whose arrays are still shared. toString() reads every
 * field, treating codeBlockStyle and qualityFlags as bit sets and the size fields as base-2
 * exponents.
 */
package unnamed;

/** Struktur für die Codierung Optionen */
public class CodingParams implements Cloneable {
	
    public int codeBlockStyle;
    public int[] transform;
    public int[] precinctExps;
    public int numLayers;
    public int qualityFlags;
    public int sopStyle;
    public int decompLevels;
    public int useMct;
    public int cbHeightExp;
    public int cbWidthExp;
    public int progressionOrder;

    private final ImageSequence2 header;

  	public CodingParams copy() {
  		
  		CodingParams cp = null;
  		try {
  			// Object.clone copies fields shallowly, so the copy shares the transform and
  			// precinctExps arrays with this object; the catch cannot be reached while the class
  			// implements Cloneable.
  			cp = (CodingParams) clone();
  		} catch (CloneNotSupportedException e) { throw new Error(Int16ComponentColorModel.j("")); }
  		return cp;
  	}

	/** Erzeugt ein standard CodingParams objekt */
	public CodingParams(ImageSequence2 sorhead) {
		// Only the one-element transform array is created, because toString reads transform[0];
		// precinctExps may stay null and is then left out of the report.
		header = sorhead;
		// Standard Einstellungen
		transform = new int[1];
	}

	/** Erzeugt einen String mit den Parametern */
	public String toString() {
		
        String copy = SeparatorTextLookup.decode("")+decompLevels+Int16ComponentColorModel.j("");
    	copy+=SeparatorTextLookup.decode("");

    	if (codeBlockStyle==0) {
      		copy+=Int16ComponentColorModel.j("");
    	} else {
		      if ((codeBlockStyle & 0x1)!=0) { // '&' has lesser precedence than '!='
			          copy+=SeparatorTextLookup.decode("");
	        }
		      if ((codeBlockStyle & 0x2)!=0) {
			          copy+=Int16ComponentColorModel.j("");
		      }
		      if ((codeBlockStyle & 0x4)!=0) {
			          copy+=SeparatorTextLookup.decode("");
		      }
		      // Bits 0x8 and 0x10 each become 0 or 1 and print as two digits side by side, so
		      // style 0x08 gives "10"; the pair is shown only if either bit is set.
		      int dcoder = (codeBlockStyle & 0x8)!=0? 1: 0;
		      int cst = (codeBlockStyle & 0x10)!=0? 1: 0;
		      if (dcoder!=0 || cst!=0) {
			          copy+=(Int16ComponentColorModel.j(""))+SeparatorTextLookup.decode("")+dcoder+""+cst;
		      }
    	}
    	copy+="\n";

    	copy+=Int16ComponentColorModel.j("");

    	if (qualityFlags == 0) {
      		copy += SeparatorTextLookup.decode("");
    	} else {
		      if ((qualityFlags & 0x01) != 0) {
			           copy+=Int16ComponentColorModel.j("");
		      }
		      if ((qualityFlags & 0x02) != 0) {
			           copy+=SeparatorTextLookup.decode("");
		      }
		      if ((qualityFlags & 0x04) != 0) {
			           copy+=Int16ComponentColorModel.j("");
		      }
		      if ((qualityFlags & 0x08) != 0) {
			           copy+=SeparatorTextLookup.decode("");
		      }
		      if ((qualityFlags & 0x10) != 0) {
			           copy += Int16ComponentColorModel.j("");
		      }
		      if ((qualityFlags & 0x20) != 0) {
			           copy += SeparatorTextLookup.decode("");
		      }
	  	}
	  	copy+="\n";

    copy+=Int16ComponentColorModel.j("")+sopStyle+"\n";
    // Progression values outside 0 to 4 add no text for this entry.
    switch (progressionOrder) {
    case 0:
      copy+=SeparatorTextLookup.decode("");
      break;
    case 1:
      copy+=Int16ComponentColorModel.j("");
      break;
    case 2:
      copy+=SeparatorTextLookup.decode("");
      break;
    case 3:
      copy+=Int16ComponentColorModel.j("");
      break;
    case 4:
      copy+=SeparatorTextLookup.decode("");
      break;
    }
    copy+=Int16ComponentColorModel.j("")+numLayers+"\n";

    // Block sizes are 2 raised to the exponent plus 2, so cbWidthExp 4 prints 64.
    copy+=SeparatorTextLookup.decode("")+(1<<(cbWidthExp+2))+Int16ComponentColorModel.j("")+
      (1<<(cbHeightExp+2))+"\n";
    
    switch (transform[0]) {
    case 0:
      copy+=SeparatorTextLookup.decode("");
      break;
    case 1:
      copy+=Int16ComponentColorModel.j("");
    }
    
    copy+=SeparatorTextLookup.decode("")+(useMct == 1)+"\n";
    
    if (precinctExps != null){
      copy+=Int16ComponentColorModel.j("");
      // Each precinct entry packs two exponents: the low nibble is printed first, then the high
      // nibble, so 0x57 prints 128 then 32.
      for (int l=0; l<precinctExps.length; l++)  
	copy+=(1<<(precinctExps[l]&0xF))+SeparatorTextLookup.decode("")+(1<<((precinctExps[l]&0xF0)>>4))+
	  Int16ComponentColorModel.j("");
    }

    copy+=("\n");

    return copy;
  
	}
}
