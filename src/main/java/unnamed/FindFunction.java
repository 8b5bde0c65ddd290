package unnamed;

/*
  FIND(find_text, within_text, [start_num]) 

  start_num : Optional. The character number to start searching from.
  The first character in within_text is character number 1. 
  If you omit start_num, it is assumed to be 1.
 */
public final class FindFunction extends ComponentDispatcher {

	//comparing string
	private final boolean caseSensitive;
	
    public FindFunction(boolean pCaseSensitive) {
    	caseSensitive = pCaseSensitive;
    }

    public Value combine(int currentRow, int currentColumn, Value arg0, Value arg1, Value arg2) {
    	try {
    	    String findme = Operator.evaluateString(arg0, currentRow, currentColumn);
    	    String within = Operator.evaluateString(arg1, currentRow, currentColumn);
    	    int startnum = Operator.evaluateInt(arg2, currentRow, currentColumn);
    	    startnum--;
    	    if (startnum < 0) return TypeCode4.FIFTEEN;
    	    return indexOf2(within, findme, startnum);
		}
		catch (ErrorCodeException e) {
			return e.getErrorCode();
		}
	}

    public Value combinePair(int currentRow, int currentColumn, Value arg0, Value arg1) {
    	try {
    	    String findme = Operator.evaluateString(arg0, currentRow, currentColumn);
    	    String within = Operator.evaluateString(arg1, currentRow, currentColumn);
    	    return indexOf2(within, findme, 0);
		}
		catch (ErrorCodeException e) {
			return e.getErrorCode();
		}
	}

    /**
	 * calls indexOf respecting "case sensitive" setting
	 */
	private Value indexOf2(String pWithin, String pFindme, int pStarttAt) {
		int index;
    	if (caseSensitive) {
    		index = pWithin.indexOf(pFindme, pStarttAt);
    	} else {
    		index = pWithin.toUpperCase().indexOf(pFindme.toUpperCase(), pStarttAt);
    	}
    	if (index == -1) return TypeCode4.FIFTEEN;
    	return new NumberValue(index + 1);
	}
}
