/*
 * Reuses one Swing option dialog, built by initialize, for every message, question and choice
 * prompt. Each show method goes through showOptionDialog. That method passes its work to
 * MainWindow.runOnEventThread, which fills the shared pane with title, options, message type, icon
 * and an HTML-wrapped message. It then sizes the dialog within screen limits and shows it. The
 * result-returning variants then read the pane's value and turn it into an option index or a
 * JOptionPane code. Keyboard shortcuts taken from the first letters of localized labels are bound
 * to the shared message pane.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;
import solvazo.MainWindow;

public class OptionDialogs
{
  /**
   * Each of the four key fields is the first character of a localized label, set once by the
   * static initializer and bound as a shortcut by bindKeys.
   */
  public static char yesKey;
  public static char noKey;
  public static char cancelKey;
  public static char helpKey;
  /**
   * The shared pane, editor and dialog stay null until initialize runs, so every show method
   * requires initialize to have run first.
   */
  private static JOptionPane optionPane;
  private static JEditorPane messagePane;
  private static JDialog dialog;
  /**
   * The frame passed to initialize; when it is set, the dialog is positioned relative to the
   * application's main window.
   */
  private static Component parent;
  private static HyperlinkListener linkListener;

  /**
   * Checks every window the JVM tracks and reports true for any visible modal JDialog, including
   * this class's own dialog while it is shown.
   */
  public static boolean isModalDialogOpen()
  {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++)
    {
      Window window = windows[i];
      if (((window instanceof JDialog)) && (((JDialog)window).isVisible()) && (((JDialog)window).isModal())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Synchronizing on the class serializes concurrent callers; the dialog work itself runs on the
   * event thread.
   */
  public static synchronized void showOptionDialog(final Component owner, final String message, final String title, final int optionType, final int messageType, final Icon icon, final Object[] options, final Object initialValue)
  {
    MainWindow.runOnEventThread(new Runnable()
    {
      public void run()
      {
        AppLogger.debug("Show OptionPane: " + title); 
        // Hides a dialog that is still showing so the single reused window can be reconfigured and
        // shown for the new message.
        if (OptionDialogs.dialog.isVisible()) { OptionDialogs.dialog.setVisible(false);
        }
        OptionDialogs.dialog.setTitle(title);
        OptionDialogs.optionPane.setOptionType(optionType);
        // Options, initial value and icon are replaced only when given, so a null keeps whatever
        // an earlier call set.
        if (options != null) {
          OptionDialogs.optionPane.setOptions(options);
        }
        if (initialValue != null) {
          OptionDialogs.optionPane.setInitialValue(initialValue);
        }
        // An option type of -1 (JOptionPane.DEFAULT_OPTION, as used by showMessage) clears earlier
        // options and initial value, so the pane falls back to its standard buttons.
        if (optionType == -1) {
          OptionDialogs.optionPane.setOptions(null);
          OptionDialogs.optionPane.setInitialValue(null);
        }
        OptionDialogs.optionPane.setMessageType(messageType);
        if (icon != null) {
          OptionDialogs.optionPane.setIcon(icon);
        }
        OptionDialogs.messagePane.setText(OptionDialogs.toHtml(message));
        
        OptionDialogs.optionPane.setMessage(OptionDialogs.messagePane);
        // Packing lays out the pane first so the editor and buttons report the preferred sizes
        // used below.
        OptionDialogs.dialog.pack();
        Dimension editorSize = OptionDialogs.messagePane.getPreferredSize();
        AppLogger.debug("Preferred Size of EditorPane: " + editorSize.width + 
          "" + editorSize.height);
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        // The message area is capped at a quarter of the screen width and two thirds of its
        // height; a 1920x1080 screen gives at most 480 by 720.
        int maxWidth = screenDim.width / 4;
        int maxHeight = screenDim.height * 2 / 3;
        int editorWidth = Math.min(editorSize.width, maxWidth);
        int editorHeight = Math.min(editorSize.height, maxHeight);
        int buttonPanelHeight = 0;
        int buttonPanelWidth = 0;
        // Adds each button's width plus 10 pixels for buttons inside any JPanel child, keeping the
        // last button's height; three 80-pixel buttons give 270.
        Component[] components = OptionDialogs.optionPane.getComponents();
        JButton aButton = null;
        for (int i = 0; i < components.length; i++) {
          if ((components[i] instanceof JPanel)) {
            Component[] c = ((JPanel)components[i]).getComponents();
            for (int j = 0; j < c.length; j++) {
              if ((c[j] instanceof JButton)) {
                aButton = (JButton)c[j];
                buttonPanelHeight = aButton.getPreferredSize().height;
                buttonPanelWidth += aButton.getPreferredSize().width + 10;
              }
            }
          }
        }
        AppLogger.debug("Buttonarea size: " + buttonPanelWidth + 
          "" + buttonPanelHeight);
        // The dialog is at least as wide as the button row and tall enough for the message plus
        // one button row.
        editorWidth = Math.max(editorWidth, buttonPanelWidth);
        editorHeight += buttonPanelHeight;
        AppLogger.debug("Dialog size: " + editorWidth + 
          "" + editorHeight);
        
        // Adds fixed margins of 100 pixels in width and 150 or 100 pixels in height, depending on
        // SolvaZoMain.isPlatformMatch.
        editorWidth += 100;
        editorHeight += (SolvaZoMain.isPlatformMatch() ? 
          150 : 100);
        
        OptionDialogs.dialog.setSize(editorWidth, editorHeight); 
        if (OptionDialogs.parent != null) OptionDialogs.dialog.setLocationRelativeTo(SolvaZoMain.getInstance().mainWindow);
        OptionDialogs.messagePane.setVisible(true);
        // A dialog from JOptionPane.createDialog is modal, so this call blocks until the user
        // dismisses it, and the cleanup below runs afterwards.
        OptionDialogs.dialog.setVisible(true);
        AppLogger.debug("Dismissing OptionDialog: " + OptionDialogs.dialog.getTitle()); 
        // Clears and hides the editor so the shared pane carries no stale text into the next call.
        OptionDialogs.messagePane.setText("");
        OptionDialogs.messagePane.setVisible(false);
        OptionDialogs.dialog.setVisible(false);
      }
    });
  }

  /**
   * Shows the dialog with a custom icon and the standard buttons for optionType, and returns the
   * chosen JOptionPane code or -1.
   */
  public static int showIconDialog(Component parentComponent, String message, String title, int optionType, int messageType, Icon icon)
  {
    return showOptionDialogForResult(parentComponent, message, title, optionType, messageType, 
    
      icon, null, null);
  }

  /**
   * Shows text with the pane's default button; option type and message type are both -1, which
   * JOptionPane treats as DEFAULT_OPTION and PLAIN_MESSAGE.
   */
  public static void showMessage(Component parentComponent, String message, String title, int messageType)
  {
    showOptionDialog(parentComponent, message, title, -1, 
    
      -1, null, 
      null, null);
  }

  /**
   * Call once with the application frame before any show method. It puts a read-only, transparent
   * editor in a borderless scroll pane, wraps it in the shared option pane and creates that pane's
   * dialog. A null frame fails at getComponentOrientation.
   */
  public static void initialize(JFrame parent)
  {
    OptionDialogs.parent = parent;
    
    messagePane = new JEditorPane(StringNumber.decodeString(""), "");
    messagePane.addHyperlinkListener(linkListener);
    messagePane.setEditable(false);
    messagePane.setOpaque(false);
    JScrollPane sp = new JScrollPane(messagePane);
    sp.setBorder(BorderFactory.createEmptyBorder());
    optionPane = new JOptionPane(sp);
    dialog = optionPane.createDialog(parent, "");
    optionPane.setComponentOrientation(parent.getComponentOrientation());
    bindKeys(messagePane);
  }

  /**
   * Builds a separate read-only HTML editor for one message, with the shared link listener and the
   * look-and-feel style sheet; if applying the style sheet fails, the error is logged and the pane
   * is still returned.
   */
  public static JEditorPane createMessagePane(String message)
  {
    JEditorPane mp = new JEditorPane(ParameterizedModel.xorDecode(""), 
      toHtml(message));
    mp.addHyperlinkListener(linkListener);
    mp.setEditable(false);
    mp.setOpaque(false);
    try {
      ((HTMLEditorKit)mp.getEditorKit())
        .setStyleSheet(LookAndFeelDefaults.getStyleSheet2());
    } catch (Exception e) {
      AppLogger.error(StringNumber.decodeString(""), 
        e);
    }
    return mp;
  }

  public static int showChoiceDialog(Component parentComponent, String message, String title, int optionType, int messageType)
  {
    return showOptionDialogForResult(parentComponent, message, title, optionType, messageType, 
    
      null, null, null);
  }

  public static void showDialog(Component parent, String message)
  {
    showMessage(parent, message, "", -1);
  }

  /**
   * After the dialog closes, a null value gives -1. Without custom options, an Integer value is
   * returned as the JOptionPane code. With options, the index of the first equal option is
   * returned, or -1 if none matches.
   */
  public static int showOptionDialogForResult(Component parentComponent, String message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue)
  {
    showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue);
    
    Object selectedValue = optionPane.getValue();
    if (selectedValue == null)
      return -1;
    if (options == null) {
      if ((selectedValue instanceof Integer))
        return ((Integer)selectedValue).intValue();
      return -1;
    }
    int counter = 0; for (int maxCounter = options.length; counter < maxCounter; counter++) {
      if (options[counter].equals(selectedValue))
        return counter;
    }
    return -1;
  }

  /**
   * Message type 3 is JOptionPane.QUESTION_MESSAGE.
   */
  public static int showQuestionDialog(Component parentComponent, String message, String title, int optionType)
  {
    return showOptionDialogForResult(parentComponent, message, title, optionType, 3, null, null, null);
  }

  /**
   * The first replacement uses replaceAll and so treats its pattern as a regular expression, while
   * the next two replace literal text; the result is wrapped in an html and div element with zero
   * margin and a 10-pixel font so the editor renders it as HTML.
   */
  public static String toHtml(String message)
  {
    message = message.replaceAll(ParameterizedModel.xorDecode(""), 
      StringNumber.decodeString(""));
    message = message.replace(ParameterizedModel.xorDecode(""), "");
    message = message.replace(StringNumber.decodeString(""), "");
    message = 
      "<html><div style=\"margin:0px; font-size:10px;\">" + 
      message + 
      "</div></html>";
    return message;
  }

  public static void bindKeys(JComponent comp)
  {
    // Shortcuts are bound only when all four characters differ; the six comparisons cover every
    // pair, and if any two match, a message is printed and no key is bound.
    if ((yesKey == noKey) || (yesKey == cancelKey) || (yesKey == helpKey) || (noKey == cancelKey) || (noKey == helpKey) || (cancelKey == helpKey)) {
      System.out.println(ParameterizedModel.xorDecode(""));
    } else {
      // Input map condition 2 is WHEN_IN_FOCUSED_WINDOW, so the keys fire anywhere in the window
      // that holds the component.
      InputMap kbmap = comp.getInputMap(2);
      kbmap.put(KeyStroke.getKeyStroke(String.valueOf(yesKey)), 
        ParameterizedModel.xorDecode(""));
      kbmap.put(KeyStroke.getKeyStroke(String.valueOf(noKey)), 
        StringNumber.decodeString(""));
      kbmap.put(KeyStroke.getKeyStroke(String.valueOf(cancelKey)), 
        ParameterizedModel.xorDecode(""));
      kbmap.put(KeyStroke.getKeyStroke(String.valueOf(helpKey)), 
        StringNumber.decodeString(""));
      // Each input-map entry triggers only the KeyOptionAction stored under the same action name
      // here, so the names in both maps must correspond.
      ActionMap amap = comp.getActionMap();
      

      amap.put(ParameterizedModel.xorDecode(""), 
        new KeyOptionAction(LocalizedText.get("YES")));
      amap.put(StringNumber.decodeString(""), 
        new KeyOptionAction(LocalizedText.get("")));
      amap.put(ParameterizedModel.xorDecode(""), 
        new KeyOptionAction(LocalizedText.get(StringNumber.decodeString(""))));
      
      amap.put(ParameterizedModel.xorDecode(""), 
        new KeyOptionAction(LocalizedText.get(StringNumber.decodeString("")))); }
  }

  /**
   * Runs at class load; charAt(0) throws if a localized label is empty. It also creates the single
   * hyperlink listener shared by every message pane.
   */
  static
  {
    yesKey = LocalizedText.get("YES").charAt(0);
    noKey = LocalizedText.get("").charAt(0);
    cancelKey = LocalizedText.get(StringNumber.decodeString("")).charAt(0);
    helpKey = LocalizedText.get(ParameterizedModel.xorDecode("")).charAt(0);
    optionPane = null;
    dialog = null;
    messagePane = null;
    parent = null;
    linkListener = new LinkOpener();
  }
}
