package unnamed;

import solvazo.CurveUtil;
import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

public class DeflickerController
extends SmoothingController
{
    @Override
    public void smoothAll(boolean mean, boolean force)
    {
        int[] rows = mainWindow.getTableModel().getIndices();
        
        // Fewer than two rows in the table model leaves nothing to smooth across, so nothing
        // happens.
        if (rows.length < 2)
        {
            return;
        }
        
        if (mainWindow.getPhotos().allHaveBounds())
        {
            this.applySmoothing(rows, mean, force);
        }
    }
    
    @Override
    public boolean isEligible(PhotoList photos)
    {
        return photos.allHaveBounds();
    }
    
    @Override
    public void runBatch()
    {
        // The task gets this controller, two labels decoded from fixed strings and a flag, and is
        // handed to the main window's background worker.
        BackgroundTask task = new BatchWorker(this,
            JPEGSegment.j(""),
            LocalizedText.translate(
                FormatLabel.decode("")
            ),
            true
        );
        
        final BackgroundWorker worker =
            mainWindow.backgroundWorker;
        
        worker.execute(task);
    }
    
    @Override
    public void resetSelected()
    {
        int[] selected = mainWindow.getTable().getSelectedRows();
        // With fewer than two rows selected, resetRows widens the reset to every table row.
        this.resetRows(selected);
    }
    
    @Override
    public void smoothRows(int[] rows, boolean mean, boolean force, PhotoList photos, boolean quiet, double smoothingFactor)
    {
        double[] K11 = null;
        PreviewPhoto photo;
        Double d_K11;
        
        // A quiet call keeps even a single row; a non-quiet call with fewer than two rows works on
        // every table row instead.
        if (!quiet && (rows.length < 2))
        {
            rows = mainWindow.getTableModel().getIndices();
        }
        
        // Targets are recomputed only when forced or when some photo lacks bounds; otherwise the
        // stored deflicker values are kept and only the amounts below are recalculated.
        if (force || !photos.allHaveBounds())
        {
            K11 = new double[rows.length];
            
            for (int i = 0; i < rows.length; i++)
            {
                photo = photos.get(rows[i]);
                d_K11 = photo.getHistogramMean();
                
                if ((d_K11 == null) && photo.hasPreviewFile())
                {
                    photo.histogramForReference(photos);
                    d_K11 = photo.getHistogramMean();
                }
                
                // A row with no mean, even after the histogram attempt, keeps 0.0 in K11 and
                // enters the smoothing with that value.
                if (d_K11 != null)
                {
                    K11[i] = d_K11.doubleValue();
                    
                    if (!quiet)
                    {
                        mainWindow.getTableModel().fireTableCellUpdated(rows[i], 3);
                    }
                }
            }
            
            // perform smoothing
            if (mean)
            {
                K11 = CurveUtil.fillWithMean(K11);
            }
            else
            {
                // Below eight values linearSpace is used; from eight on fitCurve also gets the
                // total photo count and the row positions, so gaps between rows are taken into
                // account.
                if (K11.length < 8)
                {
                    K11 = CurveUtil.linearSpace(K11);
                }
                else
                {
                    K11 = CurveUtil.fitCurve(photos.size(),
                        rows,
                        K11,
                        smoothingFactor);
                }
            }
            
            for (int i = 0; i < rows.length; i++)
            {
                photos.get(rows[i])
                    .setDeflickerValue(K11[i]);
                
                if (!quiet)
                {
                    // The lambda runs later and can only capture effectively final values; i
                    // changes and rows may be reassigned above, so the row index is copied first.
                    final int finalI = rows[i];
                    
                    MainWindow.runLater(
                        () -> mainWindow.getTableModel()
                            .fireTableCellUpdated(
                                finalI,
                                4)
                    );
                }
            }
        }
        
        // set deltas
        for (int i = 0; i < rows.length; i++)
        {
            photo = photos.get(rows[i]);
            d_K11 = photo.getHistogramMean();
            
            if ((d_K11 == null) && photo.hasPreviewFile())
            {
                photo.histogramForReference(photos);
                d_K11 = photo.getHistogramMean();
            }
            
            // Amount is mean minus target: a mean of 120.0 smoothed to 118.5 stores 1.5. A photo
            // missing either value keeps its former amount.
            if ((photo.getDeflickerValue() != null) && (d_K11 != null))
            {
                photo.setDeflickerAmount(
                    d_K11 - photo.getDeflickerValue()
                );
            }
        }
        
        // refresh rows
        if (!quiet)
        {
            MainWindow.runLater(() -> mainWindow.getTableModel()
                .refreshColumn(3));
            
            mainWindow.refreshView();
        }
    }
    
    @Override
    public void resetRows(int[] rows)
    {
        // A single row or none widens the reset to every row of the table model.
        if (rows.length < 2)
        {
            rows = mainWindow.getTableModel().getIndices();
        }
        
        final PhotoList modelIndex =
            mainWindow.getPhotos();
        
        // reset model and refresh view
        for (int i = 0; i < rows.length; i++)
        {
            PreviewPhoto photo = modelIndex
                .get(rows[i]);
            
            // Zeroes the smoothing factor and nulls the deflicker amount and value that smoothRows
            // writes.
            photo.setSmoothingFactor(0D);
            
            photo.setDeflickerAmount((Double) null);
            
            photo.setDeflickerValue((Double) null);
            
            mainWindow.getTableModel().fireTableRowsUpdated(rows[i], rows[i]);
        }
        
        mainWindow.refreshPreview();
        
        mainWindow.refreshView();
        
        mainWindow.getPhotos().getMetaTable().setSequenceIndex(0);
        
        mainWindow.updateState();
    }
    
    @Override
    public void applySmoothing(int[] rows, boolean mean, boolean force)
    {
        // The smoothing factor is read from the global settings on each call, so a settings change
        // applies to the next run.
        final double gridSize =
            LRTSettings.getInstance()
                .deflickerSmoothingFactor;
        
        this.smoothRows(
            rows,
            mean,
            force,
            mainWindow.getPhotos(),
            false,
            gridSize
        );
    }

    /**
     * One pass of a multi-pass deflicker: smooths the rows again and keeps a photo's former
     * amount where the new one differs from it by less than the change threshold.
     */
    public void applyPass(int[] rows, boolean mean, boolean force, PhotoList photos, boolean quiet, float changeThreshold, double smoothingFactor)
    {
        // Amounts are copied before smoothing because smoothRows overwrites them on the photos.
        Double[] former = new Double[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            former[i] = photos.get(rows[i]).getDeflickerAmount();
        }
        
        this.smoothRows(rows, mean, force, photos, quiet, smoothingFactor);
        
        for (int i = 0; i < rows.length; i++)
        {
            PreviewPhoto photo = photos.get(rows[i]);
            Double amount = photo.getDeflickerAmount();
            // With threshold 0.5, a former 2.0 and a new 2.3 differ by 0.3, so 2.0 is restored; a
            // new 2.6 is kept. A null on either side keeps the new value.
            if ((former[i] != null) && (amount != null) && (Math.abs(amount - former[i]) < changeThreshold))
            {
                photo.setDeflickerAmount(former[i]);
            }
        }
    }
    
    /** Smooths the rows before the passes of a batch deflicker. */
    public void prepare(int[] rows, boolean mean, boolean force, PhotoList photos, boolean quiet, double smoothingFactor)
    {
        smoothRows(rows, mean, force, photos, quiet, smoothingFactor);
    }
    
    public DeflickerController(MainWindow solvazo)
    {
        super(solvazo);
    }
}
