/*
 * Builds the modal dialog that turns a list of image files into a video. onModeChanged rebuilds
 * inputFiles from the main window's photos in batch mode, or keeps the folder listing that
 * onBrowseClicked stored. It then reads the first file's type and profile, resets the slider and
 * calls loadPreview, which shows a cached frame or starts a PreviewLoader. The update and delete
 * handlers keep the preset box and the presets model index-aligned and write the list back to the
 * settings. onRenderClicked pipes the files to an external encoder in a background task, then
 * closes the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.UIManager;

import solvazo.AppLogger;
import solvazo.MainWindow;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

/**
 * The render dialog: a sequence, either the photos of the main window (batch mode) or the
 * files of a folder, with a preview of one frame, its size and the render presets.
 * The preview is loaded in the background by a {@link PreviewLoader}.
 */
public class RenderDialog extends JDialog {

    public final MainWindow mainFrame;
    public final JRadioButton batchModeRadio = new JRadioButton();
    public final JRadioButton folderModeRadio = new JRadioButton();
    /**
     * Minimum, maximum and value all start at 0; onModeChanged sets the real range.
     */
    public final JSlider frameSlider = new JSlider(0, 0, 0);
    public final JLabel folderNameLabel = new JLabel();
    public final JLabel cropInfoLabel = new JLabel();
    public final JButton renderButton = new JButton();
    public final PainterPanel previewArea = new PainterPanel(this);
    public final JComboBox<String> presetBox = new JComboBox<String>(new DefaultComboBoxModel<String>());
    /**
     * Keyed by file name, so it is cleared whenever a new folder may reuse names.
     */
    public final Map<String, CachedFrame> thumbnailCache = new HashMap<String, CachedFrame>();
    public final RenderPresetTableModel presets = new RenderPresetTableModel();
    /**
     * Starts empty and is replaced, never resized, by onModeChanged and onBrowseClicked.
     */
    public File[] inputFiles = new File[0];
    /**
     * Shown by updateCropInfo as width × height, or as an empty label while null.
     */
    public Dimension sourceDimension;
    // the first input file's colour profile, type (extension) and folder name, and the profile's name, as the preview's label shows them
    public ICC_Profile iccProfile;
    public String sequenceType = "";
    public String previewArgs = "";
    public String renderArgs = "";
    /**
     * Set by onModeChanged: more than one file; singleSource means exactly one, and with no files
     * both are false.
     */
    public boolean validSequence;
    public boolean singleSource;
    /**
     * Used for the preview area's preferred size and for the width PreviewLoader is given.
     */
    public int previewWidth = 480;
    private BufferedImage previewImage;
    /**
     * The most recent background preview load, cancelled when a newer one starts or the dialog is
     * cancelled.
     */
    private PreviewLoader loader;

    public RenderDialog(MainWindow mainFrame) {
        // true makes the dialog modal to the main window.
        super(mainFrame, true);
        this.mainFrame = mainFrame;

        // The group allows only one mode radio to be selected at a time.
        ButtonGroup modes = new ButtonGroup();
        modes.add(batchModeRadio);
        modes.add(folderModeRadio);
        batchModeRadio.setSelected(true);
        batchModeRadio.addActionListener(new ActionForwarder9(this));
        folderModeRadio.addActionListener(new ActionForwarder9(this));
        frameSlider.addChangeListener(e -> {
            // Loads only when a drag ends, not for every intermediate value; setMaximum and
            // setValue in onModeChanged also reach here when they change the model.
            if (!frameSlider.getValueIsAdjusting()) {
                loadPreview();
            }
        });
        // 480 × 2 / 3 gives a 480 × 320 preferred preview area.
        previewArea.setPreferredSize(new Dimension(previewWidth, previewWidth * 2 / 3));

        // Button texts come from the look and feel's strings, so they follow its locale.
        JButton browseButton = new JButton(UIManager.getString("FileChooser.openButtonText"));
        browseButton.addActionListener(new RenderDialogActionRelay(this));
        JButton updatePresetButton = new JButton("+");
        updatePresetButton.addActionListener(new ActionForwarder13(this));
        JButton deletePresetButton = new JButton("\u2212");
        deletePresetButton.addActionListener(new ActionHandler2(this));
        JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancelButton.addActionListener(new ActionForwarder22(this));
        renderButton.addActionListener(this::onRenderClicked);
        // Editable so a new preset name can be typed; onUpdatePresetClicked reads the typed text.
        presetBox.setEditable(true);
        if (LRTSettings.getInstance().renderPresets != null) {
            for (RenderPreset preset : LRTSettings.getInstance().renderPresets) {
                // Model and box get the presets in the same order, so box index i is presets index
                // i.
                presets.addPreset(preset);
                presetBox.addItem(preset.getName());
            }
        }
        // Nothing is selected, and the listener is added only afterwards, so filling the box never
        // overwrites the last render settings.
        presetBox.setSelectedIndex(-1);
        // a chosen preset becomes the render settings the encoder reads
        presetBox.addActionListener(e -> {
            // Typed text that matches no item gives index -1 and leaves the settings unchanged.
            if (presetBox.getSelectedIndex() >= 0) {
                LRTSettings.getInstance().lastRenderSettings = new RenderPreset(presets.getPreset(presetBox.getSelectedIndex()));
            }
        });
        renderButton.setEnabled(false);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(batchModeRadio);
        top.add(folderModeRadio);
        top.add(browseButton);
        top.add(presetBox);
        top.add(updatePresetButton);
        top.add(deletePresetButton);
        JPanel info = new JPanel(new BorderLayout());
        info.add(folderNameLabel, BorderLayout.NORTH);
        info.add(frameSlider, BorderLayout.CENTER);
        info.add(cropInfoLabel, BorderLayout.SOUTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(renderButton);
        buttons.add(cancelButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(info, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);

        // 5-pixel gaps between regions and a matching empty border around them.
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        content.add(top, BorderLayout.NORTH);
        content.add(previewArea, BorderLayout.CENTER);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);
        // Closing the window disposes of it, as onCancel does.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Fills the initial batch list and preview before pack sizes the dialog.
        onModeChanged(null);
        pack();
    }

    /** Batch mode renders the photos of the main window, else the files of a folder. */
    public void onModeChanged(ActionEvent e) {
        // In folder mode inputFiles stays as it is; switching the radio alone keeps the last list
        // built.
        if (batchModeRadio.isSelected()) {
            // No photo list counts as zero photos.
            int count = mainFrame.getPhotos() == null ? 0 : mainFrame.getPhotos().size();
            inputFiles = new File[count];
            for (int i = 0; i < count; i++) {
                inputFiles[i] = mainFrame.getPhotos().get(i).getSourceFile();
            }
        }
        // Example: 0 files gives false, false; 1 file gives false, true; 3 files give true, false.
        validSequence = inputFiles.length > 1;
        singleSource = inputFiles.length == 1;
        readSequenceInfo();
        // 5 files give a range of 0..4; with no files the maximum stays at 0, not -1.
        frameSlider.setMaximum(Math.max(0, inputFiles.length - 1));
        frameSlider.setValue(0);
        // With one file or none there is nothing to choose, so the slider is disabled.
        frameSlider.setEnabled(inputFiles.length > 1);
        loadPreview();
    }

    /** Chooses the folder whose files are rendered. */
    public void onBrowseClicked(ActionEvent e) {
        JFileChooser chooser = new StyledFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // Only regular files are taken, not subfolders; listFiles returns null when the folder
        // cannot be listed.
        File[] files = chooser.getSelectedFile().listFiles(File::isFile);
        if (files == null) {
            files = new File[0];
        }
        // Frames follow path order, so img10 sorts before img2.
        Arrays.sort(files);
        inputFiles = files;
        thumbnailCache.clear();
        // setSelected fires no action event, so onModeChanged is called directly.
        folderModeRadio.setSelected(true);
        onModeChanged(e);
    }

    /** Reads the sequence's type, folder and colour profile from its first file. */
    private void readSequenceInfo() {
        // An empty sequence leaves type, folder name, profile and profile name all empty or null.
        File first = inputFiles.length == 0 ? null : inputFiles[0];
        sequenceType = first == null ? "" : FileUtils.getFileExtension(first);
        // getAbsoluteFile gives a relative path a parent; a file at a filesystem root gives an
        // empty name.
        previewArgs = first == null || first.getAbsoluteFile().getParentFile() == null ? "" : first.getAbsoluteFile().getParentFile().getName();
        // Cleared first, so a failed read below leaves no values from the previous sequence.
        iccProfile = null;
        renderArgs = "";
        if (first == null) {
            return;
        }
        // The stream is closed by try-with-resources; an unreadable file, or no reader for it, is
        // only traced.
        try (ImageInputStream stream = ImageIO.createImageInputStream(first)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
            if (readers.hasNext()) {
                ImageReader reader = readers.next();
                reader.setInput(stream);
                // A 1×1 image of the first image's first type is created, so no pixel data is
                // decoded.
                iccProfile = ImageSupport.getIccProfile(reader.getImageTypes(0).next().createBufferedImage(1, 1));
                reader.dispose();
                renderArgs = iccProfile == null ? "" : ImageSupport.readIccTag(iccProfile);
            }
        } catch (Exception ex) {
            AppLogger.trace(first.getPath() + ": " + ex);
        }
    }

    /** Stores the current render settings as the preset named in the preset box, in the settings' presets. */
    public void onUpdatePresetClicked(ActionEvent e) {
        // The editor's text is read even when it has not been committed to the box.
        Object name = presetBox.getEditor().getItem();
        if (name == null || name.toString().isEmpty()) {
            return;
        }
        RenderPreset preset = new RenderPreset(LRTSettings.getInstance().lastRenderSettings);
        preset.setName(name.toString());
        // An existing name replaces that preset in place; a new one is appended to both box and
        // model.
        int index = ((DefaultComboBoxModel<String>) presetBox.getModel()).getIndexOf(name.toString());
        if (index < 0) {
            presets.addPreset(preset);
            presetBox.addItem(preset.getName());
        } else {
            presets.setPreset(index, preset);
        }
        // The settings get the whole list again after each change.
        LRTSettings.getInstance().renderPresets = presets.getPresets();
    }

    /** Removes the preset selected in the preset box from the settings' presets. */
    public void onDeletePresets(ActionEvent e) {
        // With nothing selected the presets are left untouched.
        int index = presetBox.getSelectedIndex();
        if (index >= 0) {
            // the box first: the preset it selects instead is read while the list still holds the removed one
            presetBox.removeItemAt(index);
            presets.removePreset(index);
            LRTSettings.getInstance().renderPresets = presets.getPresets();
        }
    }

    public void onCancel(ActionEvent e) {
        // cancel(true) interrupts a preview still loading, so it does not outlive the dialog.
        if (loader != null) {
            loader.cancel(true);
        }
        setVisible(false);
        dispose();
    }

    /**
     * Renders the input files into the chosen video file through the encoder found at the settings' pathToFFMPEG,
     * with the last render settings, in the background: the files are handed to the encoder's input one after another.
     */
    public void onRenderClicked(ActionEvent e) {
        // Without files or an available encoder, the click does nothing.
        if (inputFiles.length == 0 || !SolvaZoMain.isFfmpegAvailable()) {
            return;
        }
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final File output = chooser.getSelectedFile();
        // Files and command are fixed now, on the event thread, because the dialog closes before
        // the task runs.
        final File[] files = inputFiles.clone();
        final List<String> command = encoderCommand(LRTSettings.getInstance().lastRenderSettings, output);
        BackgroundTask<String, Void> task = new BackgroundTask<String, Void>(output.getName(), "", true) {
            @Override
            protected String doInBackground() throws IOException {
                // Progress runs from 1 to the number of files, one step per file piped.
                setMaximum(files.length);
                if (output.exists()) {
                    output.delete();
                }
                // The encoder's output and errors go to this process's streams; only its input is
                // a pipe, fed the image bytes.
                Process encoder = new ProcessBuilder(command).inheritIO().redirectInput(ProcessBuilder.Redirect.PIPE).start();
                try {
                    // Closing this stream ends the encoder's input; without that, waitFor below
                    // would never return.
                    try (OutputStream in = encoder.getOutputStream()) {
                        // A cancelled task stops feeding files, and the encoder gets only the
                        // frames sent so far.
                        for (int i = 0; i < files.length && !isCancelled(); i++) {
                            // Each file's raw bytes are copied whole; image2pipe splits the stream
                            // back into images.
                            Files.copy(files[i].toPath(), in);
                            setCurrentStep(i + 1);
                        }
                    } catch (IOException ex) {
                        AppLogger.error(command.get(0), ex);
                        throw ex;
                    }
                    // Blocks until the encoder exits; a nonzero code is logged with the full
                    // command line.
                    int exitCode = encoder.waitFor();
                    if (exitCode != 0) {
                        AppLogger.warn(String.join(" ", command) + ": " + exitCode);
                    } else if (LRTSettings.getInstance().renderReveal) {
                        mainFrame.revealFile(output.getPath());
                    }
                } catch (InterruptedException ex) {
                    // cancelled
                } finally {
                    // Kills the encoder if it is still running after an exception or an interrupt.
                    encoder.destroy();
                }
                return getName();
            }
        };
        TaskExecutor.getInstance().submit(task);
        // Closes the dialog at once while the render goes on in the task executor.
        onCancel(e);
    }

    /**
     * The encoder's command: the images piped to its input at the settings' frame rate, the video written
     * with their codec, bit rate (kbit/s) and height.
     */
    static List<String> encoderCommand(RenderPreset settings, File output) {
        // -y lets the encoder overwrite the output; -f image2pipe with -i - reads a stream of
        // images from its input.
        List<String> command = new ArrayList<String>(Arrays.asList(LRTSettings.getInstance().pathToFFMPEG, "-y", "-f", "image2pipe"));
        // An empty frame rate, codec or bit rate leaves that option to the encoder's default.
        if (!settings.getFrameRate().isEmpty()) {
            command.addAll(Arrays.asList("-framerate", settings.getFrameRate()));
        }
        command.addAll(Arrays.asList("-i", "-"));
        if (!settings.getCodec().isEmpty()) {
            command.addAll(Arrays.asList("-c:v", settings.getCodec()));
        }
        if (settings.getBitrate() > 0) {
            // Example: a bit rate of 5000 becomes "-b:v 5000k".
            command.addAll(Arrays.asList("-b:v", settings.getBitrate() + "k"));
        }
        // scale=-2:H sets the height to H and the width to keep the aspect ratio, rounded to even:
        // 4000×3000 at 1080 gives 1440×1080.
        command.addAll(Arrays.asList("-vf", "scale=-2:" + settings.getOutputResV(), output.getPath()));
        return command;
    }

    /** Loads the preview of the frame chosen by the slider, from the cache or in the background. */
    private void loadPreview() {
        if (inputFiles.length == 0) {
            setPreviewImage(null);
            return;
        }
        // The clamp covers a slider value left above the last index after the list shrinks.
        File file = inputFiles[Math.min(frameSlider.getValue(), inputFiles.length - 1)];
        // A photo without a source file keeps the current preview.
        if (file == null) {
            return;
        }
        CachedFrame cached = thumbnailCache.get(file.getName());
        // A cached frame is reused only if its id equals the file's last-modified time, so an
        // edited file is loaded again.
        if (cached != null && cached.getSequenceId() == file.lastModified()) {
            setPreviewImage(cached.getImage());
            return;
        }
        if (loader != null) {
            // Only the newest request may deliver its image.
            loader.cancel(true);
        }
        loader = new PreviewLoader(this, "", "", false, file, previewWidth, file.getName());
        MainWindow.taskQueue.addBackgroundTask(loader);
    }

    public void setPreviewImage(BufferedImage image) {
        previewImage = image;
        // The repaint makes previewArea draw again, which ends in paintPreview.
        previewArea.repaint();
    }

    public void updateCropInfo() {
        // Example: 6000 × 4000.
        cropInfoLabel.setText(sourceDimension == null ? "" : sourceDimension.width + " \u00d7 " + sourceDimension.height);
    }

    public void showBusyCursor() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void showDefaultCursor() {
        setCursor(Cursor.getDefaultCursor());
    }

    /** Paints the preview scaled to fit the panel, centred. */
    public void paintPreview(Graphics2D g, PainterPanel panel) {
        g.setColor(panel.getBackground());
        // Clearing first leaves no part of an earlier, larger image when the new one is smaller or
        // absent.
        g.fillRect(0, 0, panel.getWidth(), panel.getHeight());
        if (previewImage == null) {
            return;
        }
        // Fits the image inside the panel: 600×300 in 480×320 gives min(0.8, 1.07) = 0.8, drawn at
        // 480×240 with a top offset of 40.
        double scale = Math.min((double) panel.getWidth() / previewImage.getWidth(),
                (double) panel.getHeight() / previewImage.getHeight());
        int w = (int) (previewImage.getWidth() * scale);
        int h = (int) (previewImage.getHeight() * scale);
        // Bilinear interpolation smooths the downscaled preview.
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(previewImage, (panel.getWidth() - w) / 2, (panel.getHeight() - h) / 2, w, h, null);
    }
}
