package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * <p> Default NaN Strategy is {@link NaNStrategy#c}; default
 * ties strategy is {@link TiesStrategy#B}.
 */
public class Ranking implements Ranker {
	/** default naNs strategy */
	public static final NaNStrategy DEFAULT_KIND =
		NaNStrategy.c; 
	
	/** default ties strategy */
	public static final TiesStrategy DEFAULT_TIES =
		TiesStrategy.B; 
	
	/** TiesStrategy used to resolve ties in the ranks */
	private final TiesStrategy ties; 
	
	/** Strategy used to deal with naNs */
	private final NaNStrategy kind;

	/** Source of random data, used in case of {@link TiesStrategy#a} */
	private final SecureRandomSource engine;

	/**
	 * Build an instance with default ties strategy as 'B' and default naNs
	 * strategy as 'c'.
	 */
	public Ranking() {
		ties = DEFAULT_TIES;
		kind = DEFAULT_KIND;
		engine = null;
	}

	/**
	 * Constructor
	 * @param kind NaNStrategy used to deal with <code>NaN</code>s in input data
	 */
	public Ranking(NaNStrategy kind) {
		super();
		this.kind = kind;
		ties = DEFAULT_TIES;
		engine = null;
	}

	/**
	 * Constructor
	 * 
	 * @param ties TiesStrategy used to resolve ties in the ranks
	 */
	public Ranking(TiesStrategy ties) {
		super();
		this.ties = ties;
		kind = DEFAULT_KIND;
		engine = new SecureRandomSource();
	}

	/**
	 * Constructor
	 * @param kind NaNStrategy used to deal with <code>NaN</code>s in input data
	 * @param randomSource source of random data used in case of ties strategy
	 * {@link TiesStrategy#a}
	 */
	public Ranking(NaNStrategy kind, RandomSource randomSource) {
		super();
		this.kind = kind;
		ties = TiesStrategy.a;
		engine = new SecureRandomSource(randomSource);
	}

	/**
	 * Constructor
	 * @param kind NaNStrategy used to deal with <code>NaN</code>s in input data
	 * @param ties TiesStrategy used to resolve ties in the ranks
	 */
	public Ranking(NaNStrategy kind, TiesStrategy ties) {
		super();
		this.kind = kind;
		this.ties = ties;
		engine = new SecureRandomSource();
	}

	/**
	 * Constructor
	 * 
	 * @param randomSource source of random data used in case of ties strategy
	 * {@link TiesStrategy#a}
	 */
	public Ranking(RandomSource randomSource) {
		super();
		ties = TiesStrategy.a;
		kind = DEFAULT_KIND;
		engine = new SecureRandomSource(randomSource);
	}

	/**
	 * Perform a Ranking on the input data.
	 * 
	 * @param data
	 *            input array (will not be modified by a call to this method)
	 * @return the input array *ranked* with TiesStrategy 'TiesStrategy' 
	 * and taking into account the naNs Strategy 'NaNStrategy'
	 */
	
	
	public double[] rank(double[] data) {
		// Array recording initial positions of data to be ranked
		IndexedValue[] ranks = new IndexedValue[data.length];
		// positions of NaNs in the list 
		List<Integer> nanPositions = null;
		for (int i = 0; i < data.length; i++) {
			ranks[i] = new IndexedValue(data[i], i);
		}

		// Recode, remove or record positions of NaNs, if necessary
		switch (kind) {
		case K:// Recode NaNs to +INFs
			replaceNaN(ranks, Double.POSITIVE_INFINITY);
			break;
		case B:// Recode NaNs to -INFs
			replaceNaN(ranks, Double.NEGATIVE_INFINITY);
			break;
		case a:// Remove NaNs
			ranks = compactValid(ranks); // non-NaN elements
			break;
		case H: // nothing to do here, just make a note of positions
				// where NaNs appear; we need to allocate the corresponding
				// ranks to NaN later
			nanPositions = indicesOfNaN(ranks);
			break;
		case c:// Fail
			nanPositions = indicesOfNaN(ranks);
			if (nanPositions.size() > 0) {
				throw new ConvergenceException();
			}
			break;
		default:
			throw new MathLibraryException();
		}

		// Sort the IndexedValues in-place
		Arrays.sort(ranks);

		double[] out = new double[ranks.length];

		// Set initial rank
		int pos = 1;
		out[ranks[0].getIndex()] = pos;

		// Populates the ranks array from the sorted ranks array and
		// resolves the ties strategy
		List<Integer> tiesTrace = new ArrayList<Integer>();
		tiesTrace.add(ranks[0].getIndex());
		for (int i = 1; i < ranks.length; i++) {
			if (Double.compare(ranks[i].getValue(), ranks[i - 1].getValue()) > 0) {
				// tie sequence has ended (or had length 1)
				pos = i + 1;
				if( tiesTrace.size() > 1){   // if seen a tie
					fillRanks(out,tiesTrace);
				}
				tiesTrace = new ArrayList<Integer>();
				tiesTrace.add(ranks[i].getIndex());
			} else {
				tiesTrace.add(ranks[i].getIndex());// tie sequence continues
			}
			out[ranks[i].getIndex()] = pos;
		}
		// Fill trace of ties if end of data reached, if necessary
		if (tiesTrace.size() > 1) { // if seen a tie
			fillRanks(out, tiesTrace);
		}
		if (kind == NaNStrategy.H) {
			setMissing(out, nanPositions);
		}
		return out;
	}
	
	// assign the same value to every tied position
	private void fillRanks(double[] ranks, List<Integer> tiesTrace,double value){
		Iterator<Integer> iterator = tiesTrace.iterator();
		while(iterator.hasNext()) {
			ranks[iterator.next()] = value;
        }
	}

	// setting missed values
	private void setMissing(double[] ranks, List<Integer> nanPositions) {
		if (nanPositions.size() == 0) {
			return;
		}
		Iterator<Integer> iterator = nanPositions.iterator();
		while(iterator.hasNext()) {
			ranks[iterator.next().intValue()] = Double.NaN;
        }
	}
	
	// getting the ties Strategy
	public TiesStrategy getTies() {
		return ties;
	}
	// getting the naNs strategy
	public NaNStrategy getKind() {
		return kind;
	}

	// record position of NaNs
	private List<Integer> indicesOfNaN(IndexedValue[] ranks) {
		List<Integer> positions = new ArrayList<Integer>();
		for (int i = 0; i < ranks.length; i++) {
			if (Double.isNaN(ranks[i].getValue())) {
				positions.add(Integer.valueOf(i));
			}
		}
		return positions;
	}

	// removes naNs
	private IndexedValue[] compactValid(IndexedValue[] ranks) {
		if (!hasNaN(ranks)) {
			return ranks; //don't create a new array if the array does not contain any NaN ;-)
		}
		IndexedValue[] tmp = new IndexedValue[ranks.length];
		int j = 0;
		for (int i = 0; i < ranks.length; i++) {
			if (Double.isNaN(ranks[i].getValue())) {
				for (int k = i + 1; k < ranks.length; k++) {
					ranks[k] =
						new IndexedValue(ranks[k].getValue(), ranks[k].getIndex() - 1);
				}
			} else {
				tmp[j] =
					new IndexedValue(ranks[i].getValue(), ranks[i].getIndex());
				j++;
			}
		}
		IndexedValue[] out = new IndexedValue[j];
		System.arraycopy(tmp, 0, out, 0, j);
		return out; 
	}

	/**
     * check for the existence of naNs
     */
	private boolean hasNaN(IndexedValue[] ranks) {
		for (int i = 0; i < ranks.length; i++) {
			if (Double.isNaN(ranks[i].getValue()))
				return true;
		}
		return false;
	}

	// replace naNs 
	private void replaceNaN(IndexedValue[] ranks, double value) {
		for (int i = 0; i < ranks.length; i++) {
			if (Double.isNaN(ranks[i].getValue())) {
				ranks[i] = new IndexedValue(value, ranks[i].getIndex());
			}
		}
		return;
	}
	
	

	private void fillRanks(double[] ranks, List<Integer> tiesTrace) {
		double c = ranks[tiesTrace.get(0)];
		int f = tiesTrace.size();
		switch (ties) {
		case B:// average of ranks
			fillRanks(ranks, tiesTrace, (2 * c + f - 1) / 2d);
			break;
		case H: // replace ranks with maximum values
			fillRanks(ranks, tiesTrace, c + f - 1);
			break;
		case c: // replace ranks with minimum values
			fillRanks(ranks, tiesTrace, c);
			break;
		case a:
			for (Iterator<Integer> iterator = tiesTrace.iterator(); iterator
					.hasNext();) {
				long start = MathUtils.roundToLong(c);
				ranks[iterator.next().intValue()] = engine
						.computeLongPair(start, start + f - 1);
			}
			break;
		case K: // consecutive ranks in order of appearance
			int avg = 0;
			for (Iterator<Integer> iterator = tiesTrace.iterator(); iterator
					.hasNext();) {
				long start = MathUtils.roundToLong(c);
				ranks[iterator.next().intValue()] = start + avg;
				avg++;
			}
			break;
		default:
			throw new MathLibraryException();
		}
	}

}
