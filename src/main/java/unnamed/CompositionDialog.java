/*
 * Builds the dialog that sets up a stripe composite from the main window's photo sequence.
 * Sliders, buttons and a checkbox feed updateModel, which copies their values into a
 * CompositeImageMaker and the shared settings. Once the dialog is visible, updateModel also starts
 * a background preview render. Each render works on a copy of the maker, so later control changes
 * do not reach a running job. The finished preview is painted scaled to fit the canvas. Rendering
 * to a file copies the maker again, hands the copy to the main window as its render task, and
 * hides the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import solvazo.MainWindow;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

/**
 * The dialog that composes one image of stripes taken from the photos of the sequence: it shows a preview
 * of the composite while its stripes, transition, freeze frames and frame span are set, and renders the
 * full-size composite into a file.
 */
public class CompositionDialog extends JDialog {

    public final MainWindow app;
    /**
     * The latest preview worker; its done() ignores the result once a newer request has replaced
     * it.
     */
    public SwingWorker<BufferedImage, Void> renderTask;
    public final JProgressBar progressBar = new JProgressBar();
    public final JPanel progressPanel = new JPanel(new BorderLayout(5, 0));

    private final CompositeImageMaker model;
    private final CanvasPanel canvas;
    /**
     * The stripe slider allows 2 to 100 stripes, the freeze-frame sliders 0 to 49 percent, and the
     * span slider 0 to 99.
     */
    private final JSlider stripesSlider = new JSlider(2, 100);
    private final JSlider transitionSlider = new JSlider(0, 100);
    private final JSlider startSlider = new JSlider(0, 49);
    private final JSlider endSlider = new JSlider(0, 49);
    private final JSlider spanStartSlider = new JSlider(0, 99);
    private final JCheckBox invertBox = new JCheckBox();
    /**
     * Volatile, so a read from any thread sees the latest write.
     */
    private volatile boolean running;
    /**
     * The last finished preview; it is kept when a render yields null, so the canvas goes on
     * showing the older image.
     */
    private BufferedImage preview;

    public CompositionDialog(MainWindow app, boolean modal) {
        super(app, modal);
        this.app = app;
        this.model = new CompositeImageMaker(this);
        this.canvas = new CanvasPanel(this);

        LRTSettings settings = LRTSettings.getInstance();
        // A saved stripe count below 2 is raised to 2, the slider's minimum.
        stripesSlider.setValue(Math.max(2, settings.compositionStripes));
        transitionSlider.setValue(settings.compositionTransition);
        // The freeze frames and the span offset start at 0 on each construction, while stripes,
        // transition and invert come from the settings.
        startSlider.setValue(0);
        endSlider.setValue(0);
        spanStartSlider.setValue(0);
        invertBox.setSelected(settings.compositionInvert);
        model.setIntervalIndex(100);

        JPanel controls = new JPanel(new GridLayout(0, 1, 0, 4));
        // Each row pairs a slider with a minus and a plus button. Some steps are lambdas here; the
        // others go through listener classes built with this dialog.
        controls.add(row(stripesSlider, new ActionForwarder21(this), e -> step(stripesSlider, e, 1)));
        controls.add(row(transitionSlider, new ViewActionListener(this), e -> step(transitionSlider, e, 1)));
        controls.add(row(startSlider, new DelegatingActionListener6(this), new OwnerActionListener2(this)));
        controls.add(row(endSlider, e -> step(endSlider, e, -1), new CompositionDialogActionRelay(this)));
        controls.add(row(spanStartSlider, new DelegatingActionListener2(this), new ActionForwarder17(this)));
        controls.add(invertBox);
        // The checkbox updates the model at once, with no adjusting state to wait for.
        invertBox.addActionListener(e -> updateModel());

        progressBar.setStringPainted(false);
        JButton cancelButton = new JButton("\u00d7");
        cancelButton.addActionListener(new CancelListener(this));
        progressPanel.add(progressBar, BorderLayout.CENTER);
        progressPanel.add(cancelButton, BorderLayout.EAST);
        progressPanel.setVisible(false);

        JButton renderButton = new JButton("\u25b6");
        renderButton.addActionListener(new ActionForwarder2(this));

        JPanel south = new JPanel(new BorderLayout(5, 0));
        south.add(progressPanel, BorderLayout.CENTER);
        south.add(renderButton, BorderLayout.EAST);

        JPanel east = new JPanel(new BorderLayout());
        east.add(controls, BorderLayout.NORTH);
        east.setPreferredSize(new Dimension(320, 0));

        canvas.setBackground(Color.DARK_GRAY);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        content.add(canvas, BorderLayout.CENTER);
        content.add(east, BorderLayout.EAST);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);

        // The model updates only when a drag ends, so no preview starts for intermediate values.
        // Button steps set the value directly, which does not count as adjusting, so they update
        // at once.
        for (JSlider slider : new JSlider[] {stripesSlider, transitionSlider, startSlider, endSlider, spanStartSlider}) {
            slider.addChangeListener(e -> {
                if (!((JSlider) e.getSource()).getValueIsAdjusting()) {
                    updateModel();
                }
            });
        }
        // Pushes the initial values into the model; no preview starts yet because the dialog is
        // not visible.
        updateModel();
    }

    private static JPanel row(JSlider slider, java.awt.event.ActionListener down, java.awt.event.ActionListener up) {
        JButton downButton = new JButton("-");
        downButton.addActionListener(down);
        JButton upButton = new JButton("+");
        upButton.addActionListener(up);
        JLabel value = new JLabel(String.valueOf(slider.getValue()));
        // The label's fixed 40-pixel width stops the row from resizing as the number of digits
        // changes.
        value.setPreferredSize(new Dimension(40, 0));
        slider.addChangeListener(e -> value.setText(String.valueOf(slider.getValue())));
        JPanel row = new JPanel(new BorderLayout(3, 0));
        row.add(downButton, BorderLayout.WEST);
        row.add(slider, BorderLayout.CENTER);
        JPanel right = new JPanel(new BorderLayout(3, 0));
        right.add(upButton, BorderLayout.WEST);
        right.add(value, BorderLayout.CENTER);
        row.add(right, BorderLayout.EAST);
        return row;
    }

    // one step, five with the menu shortcut key, ten with shift
    private static void step(JSlider slider, ActionEvent e, int direction) {
        // The menu shortcut key wins if both keys are held. JSlider clamps the result to its
        // range, so stripes at 98 plus ten stays at 100.
        int factor = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            factor = 5;
        } else if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            factor = 10;
        }
        slider.setValue(slider.getValue() + direction * factor);
    }

    public void stepStripesDown(ActionEvent e) {
        step(stripesSlider, e, -1);
    }

    public void stepTransitionDown2(ActionEvent e) {
        step(transitionSlider, e, -1);
    }

    public void stepStartDown(ActionEvent e) {
        step(startSlider, e, -1);
    }

    public void stepStartUp(ActionEvent e) {
        step(startSlider, e, 1);
    }

    public void stepEndUp(ActionEvent e) {
        step(endSlider, e, 1);
    }

    public void stepStartDown2(ActionEvent e) {
        step(spanStartSlider, e, -1);
    }

    public void stepOffsetUp(ActionEvent e) {
        step(spanStartSlider, e, 1);
    }

    private void updateModel() {
        model.setStripeCount(stripesSlider.getValue());
        model.setTransitionPercent(transitionSlider.getValue());
        model.setStartPercent(startSlider.getValue());
        // the slider gives the end's freeze frames in percent, the maker the stripes' end position
        model.setEndPercent(100 - endSlider.getValue());
        model.setExtraOffset(spanStartSlider.getValue());
        model.setInvert(invertBox.isSelected());
        // The settings change on every update, so the next dialog starts from these stripe,
        // transition and invert values.
        LRTSettings settings = LRTSettings.getInstance();
        settings.compositionStripes = stripesSlider.getValue();
        settings.compositionTransition = transitionSlider.getValue();
        settings.compositionInvert = invertBox.isSelected();
        // While the dialog is hidden only the model changes; setVisible starts the render when the
        // dialog opens.
        if (isVisible()) {
            renderPreview();
        }
    }

    // the preview is rendered once the dialog is shown: a modal dialog's setVisible returns only when it closes
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // The source files are read again on each opening, so the sequence's current photos
            // are used.
            model.setSourceFiles(sourceFiles());
            SwingUtilities.invokeLater(this::renderPreview);
        }
        super.setVisible(visible);
    }

    private File[] sourceFiles() {
        List<File> files = new ArrayList<>();
        // Without a sequence the array is empty, which renderPreview and startRenderAction both
        // treat as nothing to do.
        if (app.getSequence() != null) {
            for (PreviewPhoto photo : app.getSequence()) {
                files.add(photo.getSourceFile());
            }
        }
        return files.toArray(new File[0]);
    }

    // renders the preview in the background, in the canvas's size; a newer request cancels the older
    private void renderPreview() {
        // The older worker is cancelled before the checks below, so an early return still stops
        // it.
        if (renderTask != null) {
            renderTask.cancel(true);
        }
        final File[] files = model.getSourceFiles();
        // The size is read on the event thread before the worker starts; a canvas not yet laid out
        // has size 0, and no preview is made.
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        if (files == null || files.length == 0 || width <= 0 || height <= 0) {
            return;
        }
        // The worker renders from a copy of the maker, so control changes after this point do not
        // alter its settings.
        final CompositeImageMaker job = new CompositeImageMaker(model);
        setRunning(true);
        renderTask = new SwingWorker<BufferedImage, Void>() {
            @Override
            protected BufferedImage doInBackground() {
                return job.renderComposite(files.clone(), true, width, height);
            }

            @Override
            protected void done() {
                // A cancelled or replaced worker leaves running and the preview alone; only the
                // current worker clears running.
                if (isCancelled() || renderTask != this) {
                    return;
                }
                setRunning(false);
                try {
                    BufferedImage image = get();
                    if (image != null) {
                        preview = image;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // A failed render is logged, and the canvas still repaints with the previous
                    // preview.
                    solvazo.AppLogger.error(e.toString(), e);
                }
                canvas.repaint();
            }
        };
        renderTask.execute();
    }

    public void updatePreview() {
        canvas.repaint();
    }

    public void paintPreview(Graphics2D g, JPanel panel) {
        g.setColor(panel.getBackground());
        g.fillRect(0, 0, panel.getWidth(), panel.getHeight());
        BufferedImage image = preview;
        if (image == null) {
            return;
        }
        // Fits the whole image inside the panel and keeps its aspect ratio. A 4000x3000 image in
        // an 800x800 panel scales by min(0.2, 0.267) = 0.2 to 800x600 and is drawn 100 px from the
        // top.
        double scale = Math.min((double) panel.getWidth() / image.getWidth(), (double) panel.getHeight() / image.getHeight());
        int w = (int) Math.round(image.getWidth() * scale);
        int h = (int) Math.round(image.getHeight() * scale);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, (panel.getWidth() - w) / 2, (panel.getHeight() - h) / 2, w, h, null);
    }

    // asks for the file to write, then renders the full-size composite as the main window's render task
    public void startRenderAction(ActionEvent e) {
        File[] files = model.getSourceFiles();
        // Both the maker's files and a non-empty sequence are needed, since the output size comes
        // from the sequence's first photo.
        if (files == null || files.length == 0 || app.getSequence() == null || app.getSequence().isEmpty()) {
            return;
        }
        LRTSettings settings = LRTSettings.getInstance();
        // The chooser opens in the last used folder, or beside the first source photo when no
        // folder is stored.
        JFileChooser chooser = new JFileChooser(settings.compositionLastPath.isEmpty() ? files[0].getParent() : settings.compositionLastPath);
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File target = chooser.getSelectedFile();
        settings.compositionLastPath = target.getParent();
        PreviewPhoto first = app.getSequence().get(0);
        // The target goes on the dialog's model as well as on the job's copy.
        model.setOutputFile(target);
        CompositeImageMaker job = new CompositeImageMaker(model);
        job.setResultFile(target);
        // The full-size output takes the first photo's original width and height.
        job.setSize(new Dimension(first.getOriginalWidth(), first.getOriginalHeight()));
        job.setOverwrite(settings.compositionOverwrite);
        // The render runs as the main window's task rather than this dialog's renderTask, so
        // hiding the dialog below does not cancel it here.
        app.renderTask = new CompositeRenderWorker(this, target.getName(), "", false, job);
        app.renderTask.execute();
        setVisible(false);
    }

    public CompositeImageMaker getModel() {
        return model;
    }

    public JPanel getProgressPanel() {
        return progressPanel;
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
