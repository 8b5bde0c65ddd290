/*
 * Reads the source behind the context's raw metadata and stores its bounds in the context, divided
 * by 256, so 128 becomes 0.5. The raw metadata must be an ExposureSample, or the cast fails.
 * Primary bounds are used when they are both available and valid. Otherwise secondary bounds are
 * used if present. When neither applies, the context is left unchanged.
 */
package unnamed;

import javax.annotation.Nonnull;

import solvazo.settings.RenderPreset;

public class TileBounds extends ImageSupport  {
	
	private static final String className = TileBounds.class.getName();
	private static final LoggerWrapper log = LoggerWrapper.getLogger(className);
	
	public TileBounds() {
		super(MetadataReader.DEFAULT);
	}
		
	/**
	 * Copies the bounds found in the raw metadata into the context, as fractions of 256.
	 */
	@Override
	public void handle(@Nonnull ImageContext ctx) {		
    	
    	log.logEntry(RenderPreset.decode((Object) ""), ctx);
        		
    	MetadataReader1 bi = (MetadataReader1) ((ExposureSample) ctx.getRawMetadata()).getSource();
    	
    	if (bi != null) {    	
	    	if (bi.isPrimaryAvailable() && bi.isPrimaryValid()) {
	    		log.logMessage(MaskedText.decode(""));
	    		ctx.scaleFirst(bi.getPrimaryStarts()[0]/256.0);
	    		ctx.scaleThird(bi.getPrimaryEnds()[0]/256.0);
	    	} else if (bi.hasSecondary()) {	    		
	    		log.logMessage(RenderPreset.decode((Object) ""));
	    		DefaultGlaNode gni = bi.getSecondary();
	    		if (gni != null) {
	    			if (gni.isValid()) {
	    				int[] bounds = gni.getBounds();
	    				ctx.scaleFirst(bounds[0]/256.0);
	    				ctx.scaleThird(bounds[1]/256.0);
	    			}
	    		}
	    	}    	
    	}
    }	
}
