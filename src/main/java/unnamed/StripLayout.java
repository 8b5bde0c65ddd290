/*
 * Lays out a container's components in a single row or column, separated by a fixed gap. Each
 * component can carry a size constraint: preferred size, a fixed pixel count, a fraction of the
 * space left after fixed sizes, or fill. layoutContainer resolves these in that order, and the
 * last two take only what the earlier kinds leave. Constraints are kept per component from
 * addLayoutComponent until removeLayoutComponent.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class StripLayout implements LayoutManager2 {
	/**
	 * Sentinel constraint: layoutContainer tests it by reference, so only this instance marks a
	 * component as fill, whatever its text.
	 */
	private static final ObjectHolder FILL = new ObjectHolder("");
	public static final int HORIZONTAL = 0;
	private static final ObjectHolder PREFERRED = new ObjectHolder("");
	public static final int VERTICAL = 1;
	/**
	 * Maps each component to its ObjectHolder constraint; a component with no entry is laid out at
	 * its preferred size.
	 */
	private Hashtable constraints;
	private int gap;
	private int orientation;

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		// Sums preferred sizes along the layout axis, takes the largest across it, adds a gap
		// between consecutive visible components, then adds insets. Example, horizontal, gap 5:
		// visible widths 40 and 60 with heights 20 and 30 give 105 by 30.
		Component[] components = parent.getComponents();
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		boolean first = true;
		int count = components.length;
		for (int n = 0; n < count; n++) {
			if (components[n].isVisible()) {
				Dimension dim = components[n].getPreferredSize();
				if (orientation == HORIZONTAL) {
					height = Math.max(height, dim.height);
					width += dim.width;
					if (first) {
						first = false;
					} else {
						width += gap;
					}
				} else {
					height += dim.height;
					width = Math.max(width, dim.width);
					if (first) {
						first = false;
					} else {
						height += gap;
					}
				}
			}
		}

		return new Dimension(width + insets.right + insets.left, height + insets.top + insets.bottom);
	}

	public ObjectHolder getConstraint(Component component) {
		return (ObjectHolder) constraints.get(component);
	}

	public StripLayout() {
		this(HORIZONTAL, 0);
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	@Override
	public void invalidateLayout(Container target) {
		// Do nothing
	}

	@Override
	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	/**
	 * ObjectHolder values are stored as they are; other accepted forms are turned into an
	 * ObjectHolder and passed back through this method. A Number becomes an IntegerValue via
	 * intValue, so 12.7 gives 12. Null maps to PREFERRED, and any other type throws
	 * IllegalArgumentException.
	 */
	public void setConstraint(Component component, Object constraint) {
		if (constraint instanceof ObjectHolder) {
			constraints.put(component, constraint);
		} else if (constraint instanceof Number) {
			setConstraint(component, new IntegerValue(((Number) constraint).intValue()));
		} else if ("".equals(constraint)) {
			setConstraint(component, FILL);
		} else if ("".equals(constraint)) {
			setConstraint(component, PREFERRED);
		} else if (constraint instanceof String) {
			String string = (String) constraint;
			if (string.endsWith("")) {
				double d = Float.valueOf(string.substring(0, string.length() - 1)).floatValue() / 100;
				if ((d > 1) || (d < 0)) {
					throw new IllegalArgumentException(BannerStrings.unscramble(""));
				}
				setConstraint(component, new PercentSize((float) d));
			} else {
				setConstraint(component, new IntegerValue(Integer.valueOf(string)));
			}
		} else if (constraint == null) {
			setConstraint(component, PREFERRED);
		} else {
			throw new IllegalArgumentException(PixelizeOp.j(""));
		}
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		Dimension size = parent.getSize();
		size.width -= insets.left + insets.right;
		size.height -= insets.top + insets.bottom;
		Component[] components = parent.getComponents();
		int[] sizes = new int[components.length];
		// Space along the axis minus a gap for every slot. Example: width 300 with three
		// components and gap 10 leaves 280.
		int totalSize = (HORIZONTAL == orientation ? size.width : size.height) - (components.length - 1) * gap;
		int remainingSize = totalSize;

		int count = components.length;
		for (int n = 0; n < count; n++) {
			if (components[n].isVisible()) {
				ObjectHolder constraint = (ObjectHolder) constraints.get(components[n]);
				if ((constraint == null) || (constraint == PREFERRED)) {
					sizes[n] = (HORIZONTAL == orientation ? components[n].getPreferredSize().width : components[n]
							.getPreferredSize().height);
					remainingSize -= sizes[n];
				} else if (constraint instanceof IntegerValue) {
					sizes[n] = ((IntegerValue) constraint).intValue();
					remainingSize -= sizes[n];
				}
			}
		}
		// Percent sizes are taken from what is left after preferred and fixed sizes. Continuing
		// the example, a preferred width of 50 leaves 230, so a PercentSize of 0.5 gets 115.
		totalSize = remainingSize;

		count = components.length;
		for (int n = 0; n < count; n++) {
			if (components[n].isVisible()) {
				ObjectHolder constraint = (ObjectHolder) constraints.get(components[n]);
				if (constraint instanceof PercentSize) {
					sizes[n] = (int) (totalSize * ((PercentSize) constraint).getPercent());
					remainingSize -= sizes[n];
				}
			}
		}

		ArrayList fillComps = new ArrayList();
		count = components.length;
		for (int n = 0; n < count; n++) {
			if (components[n].isVisible()) {
				ObjectHolder constraint = (ObjectHolder) constraints.get(components[n]);
				if (constraint == FILL) {
					fillComps.add(Integer.valueOf(n));
					sizes[n] = 0;
				}
			}
		}

		if (fillComps.size() > 0) {
			// Fill components share what is left equally using integer division, so any remainder
			// stays unassigned. For example, 115 split between two fill components gives 57 each.
			int fillSize = remainingSize / fillComps.size();
			for (Iterator iter = fillComps.iterator(); iter.hasNext();) {
				sizes[((Integer) iter.next()).intValue()] = fillSize;
			}
		}

		// Places visible components one after another from the leading inset. Each one spans the
		// full cross-axis size, and loc advances by its size plus the gap.
		int loc = HORIZONTAL == orientation ? insets.left : insets.top;
		count = components.length;
		for (int n = 0; n < count; n++) {
			if (components[n].isVisible()) {
				if (HORIZONTAL == orientation) {
					components[n].setBounds(loc, insets.top, sizes[n], size.height);
				} else {
					components[n].setBounds(insets.left, loc, size.width, sizes[n]);
				}
				loc += gap + sizes[n];
			}
		}
	}

	@Override
	public void addLayoutComponent(Component comp, Object constraints) {
		setConstraint(comp, constraints);
	}

	public StripLayout(int orientation, int gap) {
		// Rejects any value other than HORIZONTAL or VERTICAL with IllegalArgumentException before
		// the constraint table is created.
		setOrientation(orientation);
		this.gap = gap;
		constraints = new Hashtable();
	}

	public void setOrientation(int orientation) {
		if ((orientation != HORIZONTAL) && (orientation != VERTICAL)) {
			throw new IllegalArgumentException(PixelizeOp.j(""));
		}
		this.orientation = orientation;
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
		// Do nothing
	}

	@Override
	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public int getGap() {
		return gap;
	}

	@Override
	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public int getOrientation() {
		return orientation;
	}
}
