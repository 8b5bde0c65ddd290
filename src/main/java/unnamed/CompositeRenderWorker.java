/*
 * Background job that builds a composite image from a frame sequence. It shows progress up to the
 * stripe count and logs the composite settings. It composes either the whole source list or a
 * percentage slice of it. Then it lets the app finish the render unless the render task was
 * cancelled, optionally reveals the output file, and clears the progress display.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import solvazo.AppLogger;
import solvazo.LocalizedText;
import solvazo.settings.LRTSettings;

public class CompositeRenderWorker
        extends BackgroundTask<String, Void> {

    public final CompositionDialog parent;

    public final CompositeImageMaker config;

    /**
     * Creates a new <code>CompositeRenderWorker</code> instance.
     */
    public CompositeRenderWorker(final CompositionDialog parent,
            final String name,
            final String cancelButton,
            final boolean infiniteTime,
            final CompositeImageMaker config) {
        super(name, cancelButton, infiniteTime);
        this.parent = parent;
        this.config = config;
    }

    @Override
    public String doInBackground() {
        parent.app.updateProgress(jj2000.j2k.util.coN.j(""),
                LocalizedText.get(Vector35.decodeString("")) + ": "
                + parent.getModel().getOutputFile().getName(), 0,
                config.getStripeCount());

        AppLogger.trace("Creating composite from "
                + config.getOutputFile().getPath());
        AppLogger.trace("Stripes: " + config.getStripeCount());
        AppLogger.trace("Transition: " + config.getTransitionPercent() + "%");
        AppLogger.trace("Image dimensions: " + config.getSize().width + ""
                + config.getSize().height);
        AppLogger.trace("Frame span: " + config.getExtraOffset() + " / " + config.getIntervalIndex());
        AppLogger.trace("Freeze frames: " + config.getStartPercent() + " / " + config.getEndPercent());
        AppLogger.trace("Stripe width: " + config.getStepSize());

        File frameFile = null;
        // An offset at or below 0 together with an interval of 100 or more selects the whole
        // sequence. Otherwise both values are percentages of the file count, truncated by integer
        // division: 200 files with offset 10 and interval 60 give copyOfRange(20, 120), which is
        // 100 files.
        if (config.getExtraOffset() <= 0 && config.getIntervalIndex() >= 100) {
            frameFile = config.composeFromSources();
        } else {
            //crop the sequence to only process the given range
            File[] range = java.util.Arrays.copyOfRange(config.getSourceFiles(),
                    config.getSourceFiles().length * config.getExtraOffset() / 100,
                    config.getSourceFiles().length * config.getIntervalIndex() / 100);
            AppLogger.trace("New sequence size: " + range.length);

            frameFile = config.compose(range);
        }

        // Completion runs only for a render that was not cancelled, while the reveal below does
        // not check for cancellation.
        if (!parent.app.renderTask.isCancelled()) {
            parent.app.completeRender();
        }

        if (LRTSettings.getInstance().renderReveal) {
            parent.app.revealFile(frameFile.getPath());
        }

        // Zero for both the current and maximum values resets the progress display once the work
        // is done.
        parent.app.updateProgress(jj2000.j2k.util.coN.j(""), "", 0, 0);

        return Vector35.decodeString("");
    }

}
