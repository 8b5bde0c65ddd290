package solvazo.photo;

import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

import unnamed.PointList;

public class PhotoColorConverter {
	
	public static String xorDecode(Object obfuscated) {
		String input = (String)obfuscated;
		// characters are decoded from the end, alternating between the two keys
		int key1 = ((3 ^ 5) << 4) ^ (1 << 1);
		int key2 = (2 << 3) ^ (3 ^ 5);
		char[] out = new char[input.length()];
		for (int i = input.length() - 1; i >= 0; i--) {
			out[i] = (char) (input.charAt(i) ^ key1);
			i--;
			if (i < 0) {
				break;
			}
			out[i] = (char) (input.charAt(i) ^ key2);
		}
		return new String(out);
	}	
  
  /**
   * Converts an image between to color spaces.
   * 
   * @param sourceSpace Source space. This space corresponds to the color profile that's embedded in the photo file. 
   *                    If null then the default color space is substituted. 
   * @param targetSpace Target space. If null, the image is left unchanged. 
   */
  public static BufferedImage convertColorSpace(BufferedImage img, ICC_ColorSpace sourceSpace, ICC_ColorSpace targetSpace) {

  	if (img == null) {
  		return null;
  	}
  	 
    if (sourceSpace == null) {
    	sourceSpace = SolvaZoMain.mainWindow.defaultColorSpace;
    }

    if (!LRTSettings.getInstance().colorManagementActive) {
    	return img;
    }

    if (targetSpace == null) {
    	return img;
    }

    if (sourceSpace == null) {
    	return img;
    }
       
    try
    {
        ColorConvertOp colorConversionOp = new ColorConvertOp(sourceSpace,targetSpace,new RenderingHints(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY));
        WritableRaster profiledRaster = colorConversionOp.filter (img.getRaster(),null);
        ComponentColorModel profiledCM = new ComponentColorModel (sourceSpace,false,false,ComponentColorModel.OPAQUE,DataBuffer.TYPE_BYTE);
        img = new BufferedImage (profiledCM,profiledRaster,profiledCM.isAlphaPremultiplied(),null); 
    }
    catch (Exception ex) {
    	AppLogger.error(PointList.unscramble(""), ex);
    }
    
    return img;
    
  }


  /**
   * Transforms a photo to the output profile using a given source space.
   * 
   * @param sourceSpace source space. If null the app's default color space is assumed.
   */
  public static BufferedImage convertToSpace(BufferedImage original, ICC_ColorSpace sourceSpace) {
  	return convertColorSpace(original,sourceSpace,SolvaZoMain.mainWindow.outputColorSpace);
  }

  
  
  
  /**
   * Transforms a photo from the default profile to the output profile.
   */
  public static BufferedImage convertToDefault(BufferedImage original) {
  	return convertToSpace(original,SolvaZoMain.mainWindow.defaultColorSpace);
  }

  
  
  /**
   * Converts a photo to the output profile. 
   * 
   * @param srcProfile Source profile. If null, the default color space is assumed as the source.
   */
  public static BufferedImage convertToProfile(BufferedImage original, ICC_Profile srcProfile) {

  	ICC_ColorSpace srcs = null;
  	if (srcProfile != null) {
  		srcs = new ICC_ColorSpace(srcProfile);
  	}
  	return convertToSpace(original,srcs);

  }

}
