/*
 * Shared Swing styling helpers. They provide fixed empty borders, layout factories and font
 * adjustments, put UI defaults into UIManager, and inject a font style rule into the HTML document
 * of an editor pane or an HTML-rendered component. Every method is static and changes only its
 * arguments or UIManager's defaults.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;

/**
 * Style definitions for Swing applications.
 */
public class SwingStyles {
    /**
     * Empty-border insets are top, left, bottom, right; the large padding has a smaller top of 4.
     */
    public static final Border PADDING_SMALL = BorderFactory.createEmptyBorder(3, 3, 3, 3);
    public static final Border PADDING_LARGE = BorderFactory.createEmptyBorder(4, 10, 10, 10);
    public static final Border NO_BORDER = BorderFactory.createEmptyBorder();

    /**
     * Makes the text component read-only and transparent; text areas also wrap at word boundaries.
     */
    public static void configureReadOnlyText(JTextComponent component) {
        // The font is read from UIManager, so it depends on the defaults of the installed look and
        // feel.
        component.setFont(UIManager.getFont(SerialProxy.decodeString("")));
        component.setEditable(false);
        component.setOpaque(false);
        if (component instanceof JTextArea) {
            ((JTextArea) component).setWrapStyleWord(true);
            ((JTextArea) component).setLineWrap(true);
        }
    }

    /**
     * Installs this style guide's UI defaults.
     */
    public static void installUiDefaults() {
        // Reads one font value and stores it under several keys, so those components share a
        // single font; the last put stores a string instead of the font.
        Object font = UIManager.get(BundleKeyScanner.decodeString(""));
        UIManager.put(SerialProxy.decodeString(""), font);
        UIManager.put(BundleKeyScanner.decodeString(""), font);
        UIManager.put(SerialProxy.decodeString(""), font);
        UIManager.put(BundleKeyScanner.decodeString(""), font);
        UIManager.put(SerialProxy.decodeString(""), BundleKeyScanner.decodeString(""));
    }

    public static void applyBorderLayout(Container panel) {
        panel.setLayout(new BorderLayout(3, 3));
    }

    public static void makeBold(JComponent component) {
        component.setFont(component.getFont().deriveFont(Font.BOLD));
    }

    public static void applyPanelBorder(JComponent component) {
        // Components that are not panels are left unchanged.
        if (component instanceof JPanel)
            component.setBorder(PADDING_SMALL);
    }

    public static Border addPaddingBorder(Border border) {
        // The given border is outermost, with the small padding inside it.
        return new CompoundBorder(border, PADDING_SMALL);
    }

    public static BorderLayout createBorderLayout() {
        return new BorderLayout(8, 8);
    }

    public static void applyHtmlFont(JComponent component, Font font) {
        // Builds a style rule from the font's name and size, with both repeated twice.
        String fontRule = (""
                + font.getName() + ""
                + font.getSize() + ""
                + "" + font.getName() + ""
                + font.getSize() + "");
        try {
            HTMLDocument htmlDocument = null;
            // An editor pane uses its own document when it is HTML; any other component is checked
            // for an HTML View stored as a client property.
            if (component instanceof JEditorPane) {
                if (((JEditorPane) component).getDocument() instanceof HTMLDocument)
                    htmlDocument = (HTMLDocument) ((JEditorPane) component).getDocument();
            } else {
                View view = (View) component
                        .getClientProperty(SerialProxy.decodeString(
                                ""));
                if (view != null && view.getDocument() instanceof HTMLDocument)
                    htmlDocument = (HTMLDocument) view.getDocument();
            }
            // When no HTML document is found, nothing is loaded.
            if (htmlDocument != null)
                htmlDocument.getStyleSheet().loadRules(new StringReader(fontRule), null);
        } catch (Exception e) {
            // Failures while loading the rules are printed and then ignored.
            e.printStackTrace();
        }
    }

    public static StripLayout createZeroGridLayout() {
        return new StripLayout(0, 8);
    }

    public static void applyDefaultFont(JComponent component) {
        applyHtmlFont(component, UIManager.getFont(BundleKeyScanner.decodeString("")));
    }

    public static FieldLabels createFixedLayout() {
        return new FieldLabels(6);
    }

    public static StripLayout createSpacedLayout() {
        return new StripLayout(1, 8);
    }

}
