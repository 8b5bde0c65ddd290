/*
 * Treats a container's children as consecutive pairs, with index 0 the label and index 1 its
 * field, one pair per row. Sizing and layout both take the label column width as the widest
 * even-indexed child, and each row height as the taller child of its pair. decode only casts its
 * argument to String.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays a panel's components out in rows of a label and its field: labels in the first column at their
 * preferred width, fields filling the rest, the given gap between columns and rows. Holds the text
 * decoder beside it.
 */
public class FieldLabels implements LayoutManager {
    private final int gap;

    public FieldLabels(int gap) {
        this.gap = gap;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    /**
     * Children are read from the container each time, so nothing is recorded when one is added or
     * removed.
     */
    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    private int labelWidth(Component[] c) {
        int w = 0;
        for (int i = 0; i < c.length; i += 2) {
            w = Math.max(w, c[i].getPreferredSize().width);
        }
        return w;
    }

    private static int rowHeight(Component[] c, int i) {
        int h = c[i].getPreferredSize().height;
        // A trailing label with no field sets its row's height alone.
        return i + 1 < c.length ? Math.max(h, c[i + 1].getPreferredSize().height) : h;
    }

    private Dimension size(Container parent, boolean minimum) {
        Component[] c = parent.getComponents();
        Insets in = parent.getInsets();
        int fieldWidth = 0;
        int height = 0;
        for (int i = 0; i < c.length; i += 2) {
            if (i + 1 < c.length) {
                Dimension d = minimum ? c[i + 1].getMinimumSize() : c[i + 1].getPreferredSize();
                fieldWidth = Math.max(fieldWidth, d.width);
            }
            // The gap goes only between rows, so three rows of height 20 with a gap of 5 total 70.
            height += rowHeight(c, i) + (i > 0 ? gap : 0);
        }
        // The width is the insets plus the widest label, one gap and the widest field; labels
        // count at their preferred width even for the minimum size.
        return new Dimension(in.left + labelWidth(c) + gap + fieldWidth + in.right, in.top + height + in.bottom);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, false);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, true);
    }

    @Override
    public void layoutContainer(Container parent) {
        Component[] c = parent.getComponents();
        Insets in = parent.getInsets();
        int labelWidth = labelWidth(c);
        int fieldX = in.left + labelWidth + gap;
        // Fields take whatever width is left and are clamped to 0 when the container is narrower
        // than the label column.
        int fieldWidth = Math.max(0, parent.getWidth() - in.right - fieldX);
        int y = in.top;
        for (int i = 0; i < c.length; i += 2) {
            int h = rowHeight(c, i);
            c[i].setBounds(in.left, y, labelWidth, h);
            if (i + 1 < c.length) {
                c[i + 1].setBounds(fieldX, y, fieldWidth, h);
            }
            y += h + gap;
        }
    }
}
