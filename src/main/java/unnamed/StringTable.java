/*
 * Maps short codes to names, using a shared default name array and a per-table Vector filled from
 * a sequence's numbered entries. Until indexOfName first runs, getString prefers the defaults and
 * falls back to the vector. That first call copies the defaults over the vector's leading slots,
 * after which the vector alone answers. indexOfName adds unknown names to the sequence and stores
 * them at the index the sequence returns.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public final class StringTable implements StringLookup {

	private final ObjectSequence sequence;
	private final Vector<String> names = new Vector<>();
	private boolean initialized = false;
	private static final String[] DEFAULT_NAMES = KeyTable.getNames();

	public StringTable(ObjectSequence sequence) {
		this.sequence = sequence;

		// Entries may arrive in any order. Growing with setSize pads with nulls, so sparse ids
		// leave null gaps.
		for (final NumberedEntry textEntry : sequence.getEntries()) {
			//grow the table so the entry's number fits
			if (names.size() < textEntry.getId() + 1)
				names.setSize(textEntry.getId() + 1);
			names.set(textEntry.getId(), textEntry.getText());
		}
	}

	public static short codeOf(String name) {
		return (short) KeyTable.indexOfName(name);
	}

	public String getString(short code) {
		if (initialized) {
			return names.get(code);
		}
		// A code past the defaults, or with a null default, is read from the vector. Vector.get
		// throws if the code is also past the vector's size.
		if (DEFAULT_NAMES.length <= code || DEFAULT_NAMES[code] == null) {
			return names.get(code);
		}
		return DEFAULT_NAMES[code];
	}

	public static int size() {
		return DEFAULT_NAMES.length;
	}

	public static List<String> allNames() {
		return Arrays.asList(DEFAULT_NAMES);
	}

	public static String nameOf(short code) {
		return KeyTable.nameAt(code);
	}

	public short indexOfName(String name) {
		if (name.toUpperCase().equals(HeaderTextLookup.decode((Object) ""))) {
			name = NameText.decode("");
		}
		if (!initialized) {
			// Overwrites vector slots 0 up to the defaults' length with the defaults, replacing
			// any names loaded from the sequence at those ids. The initialized flag makes this
			// happen once.
			for (int i = 0; i < DEFAULT_NAMES.length; ++i) {
				if (names.size() < i + 1) {
					names.setSize(i + 1);
				}
				names.set(i, DEFAULT_NAMES[i]);
			}
			initialized = true;
		}

		// A linear scan returns the first match. Null slots never match because equals is called
		// on name, which toUpperCase has already required to be non-null.
		for (final ListIterator<String> i = names.listIterator(); i.hasNext();) {
			final int result = i.nextIndex();
			if (name.equals(i.next())) {
				return (short) result;
			}
		}

		// The vector grows to fit the index addName returns. Because of the cast to short, indices
		// above 32767 become negative.
		final int result = sequence.addName(name, true);
		if (names.size() <= result) {
			names.setSize(result + 1);
		}
		names.set(result, name);
		return (short) result;
	}

	public boolean hasEntry(String name) {
		return names.contains(name) || allNames().contains(name);
	}

	/**
	 * Defaults come first in their order, then vector names not already present; nulls are
	 * skipped, and the LinkedHashSet drops duplicates.
	 */
	public java.util.Collection<String> getNames() {
		java.util.Set<String> all = new java.util.LinkedHashSet<>(allNames());
		for (String name : names) {
			if (name != null) all.add(name);
		}
		return all;
	}

	public static String unscramble(Object s) {
		return (String) s;
	}
}
