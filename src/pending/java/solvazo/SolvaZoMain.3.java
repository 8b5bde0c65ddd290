package solvazo;
import unnamed.PixelizeOp;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;
import unnamed.CheckBoxCellRenderer;
import unnamed.Fingerprint;
import unnamed.LicenseManager2;
import unnamed.LinearGridSource;
import unnamed.MetadataTool;
import unnamed.NumberFormatUtils;
import unnamed.ParameterTable;
import unnamed.ResourceLocator;
import unnamed.RowStore;
import unnamed.StreamUtils;
import unnamed.StringUtils;

// Main application class. Among other things it aligns photo frames, fills and copies cell values
// across rows, and provides the summary, output folder, rotation check and the helper lookups that go with them.
// Members used here and declared elsewhere in the class:
//   public void copyCellToAll(solvazo.photo.PhotoList a, int a1, int a2)
//   public void interpolateValues(solvazo.photo.PhotoList a, Vector a1, Class a2, Double a3, Double a4, int a5)
//   public void applyColumnValues(solvazo.photo.PhotoList a, RowStore a1, int a2)
//   public void confirmAction(solvazo.photo.PhotoList a) throws HeadlessException
//   public void saveSettingsFile(File a)
//   public boolean arePhotosReady(solvazo.photo.PhotoList a)
//   public boolean hasNoValues(solvazo.photo.PhotoList a)
//   public ViewProvider getHelper()
public class SolvaZoMain implements ResourceLocator 
{
	private static BufferedImage logoImage; 
	private static String folderPath;
	private static SolvaZoMain instance;
	public static String    buildTag;
	public static int 	exitStatus;
	// When set, the rotation reference is taken from the first photo and kept for all others
	public static boolean fixedRotationBase;
	
	
	
	public static boolean isPlatformMatch() {
	String osName = System.getProperty(StreamUtils.unscramble(""));
	return osName.toLowerCase().indexOf(PixelizeOp.j("")) >= 0;
}
	


	
	public static boolean matchesFilter(String value) {
		return value.equalsIgnoreCase(StreamUtils.unscramble("")) 
			   || value.equalsIgnoreCase(PixelizeOp.j(""))
			   || value.equalsIgnoreCase(StreamUtils.unscramble("")) 
			   || value.equalsIgnoreCase(PixelizeOp.j(""))
			   || (isPlatformMatch() && value.startsWith(StreamUtils.unscramble(""))); 
	}
	


	

	public String getSummary()
	{
		
		if(cacheManager.verify())
		{
			String coroutineState = "";
			if(
				  cacheManager.isInvalid()
			)
				coroutineState = cacheManager.getSerial().trim();
			if(!coroutineState.isEmpty()) coroutineState = coroutineState+"";
			return new Fingerprint(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString()+cacheManager.getHolderName() + ""+coroutineState +cacheManager.getOrganization() + "" + StringUtils.capitalizeFirst(cacheManager.getType()) + " " + new Fingerprint(new long[]{6402743946970856090L, 8156892255662704205L}).toString() + "";
		}
		else
		{
			return new Fingerprint(new long[]{}).toString();
		}
	}
		

	
	public void prepareOutputDir()
	{
		if(mainWindow.getPhotoList() == null || mainWindow.getPhotoList().isEmpty()) return;
		File targetPath = new File(folderPath + File.separator+"");
		if (!targetPath.exists())
		{
			mainWindow.getPhotoList().setLocked(true);
			if(!targetPath.mkdir())
			{
				AppLogger.warn("" + targetPath.getPath());
				return;
			}
		}
		saveSettingsFile(targetPath);
	}
	

	
	public void checkRotation(solvazo.photo.PhotoList p) {
		if(p == null || p.size() == 0)
			mainWindow.setControlsEnabled(false);
		else
		{
			boolean noWhiteBalance = p.noneHaveValue();
			if(!noWhiteBalance && arePhotosReady(p) && hasNoValues(p) && p.allHaveConfig())
			{
				double rotation = p.commonValue();
				if(rotation != 0 && !ParameterTable.isCompatible(rotation, baseAngle)) { 
					for(solvazo.photo.PreviewPhoto photo : p) { 
						photo.setValue(solvazo.photo.PreviewPhoto.FIELD_BASE_ANGLE, baseAngle);
					}
					AppLogger.trace(StreamUtils.unscramble(""));
					mainWindow.setControlsEnabled(false);
				}
			}
			else
				mainWindow.setControlsEnabled(true);
			confirmAction(p);
		}
	}

	
	public void applyAlignment(solvazo.photo.PhotoList p, final int selectedCol)
	{

		if(p.size() < 2)
			p = mainWindow.getPhotoList();
		if(p.size() < 2)
			return; 
		final int startIndex = 0;
		final int endIndex = p.size()-1;
		final solvazo.photo.PreviewPhoto startPhoto = p.get(startIndex);
		final solvazo.photo.PreviewPhoto endPhoto = p.get(endIndex);
		for(int i = PhotoTableModel.editableFromColumn; i < startPhoto.getValues().length; i++)
		{

			if (Thread.currentThread().isInterrupted())
			{
				mainWindow.setStatus(PixelizeOp.j(""),"",0,0);
				AppLogger.trace(StreamUtils.unscramble(""));
				return;
			}
			int type = 0;
			if(i == solvazo.photo.PreviewPhoto.FIELD_PRIMARY)
			{

				for(solvazo.photo.PreviewPhoto photo : p){
					if(photo.hasFlag(4))
						if(photo.getValue(solvazo.photo.PreviewPhoto.FIELD_PRIMARY) != null 
								&& photo.getValue(solvazo.photo.PreviewPhoto.FIELD_PRIMARY).equals(PixelizeOp.j("")))
						{
							p.get(0).setValue(solvazo.photo.PreviewPhoto.FIELD_PRIMARY,StreamUtils.unscramble(""));
							mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.FIELD_PRIMARY+PhotoTableModel.extraColumnOffset);
							break; 
						}
				}

				for(solvazo.photo.PreviewPhoto photo : p) {
					photo.applyDefaults();
				}
				if(p.get(0).getValue(solvazo.photo.PreviewPhoto.FIELD_PRIMARY) != null 
						&& p.get(0).getValue(solvazo.photo.PreviewPhoto.FIELD_PRIMARY)
						.equals(PixelizeOp.j("")))
				{
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.FIELD_SECONDARY,						null);
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.FIELD_TERTIARY,							null);
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.FIELD_QUATERNARY,		null);
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.FIELD_QUINARY,null);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.FIELD_SECONDARY+PhotoTableModel.extraColumnOffset);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.FIELD_TERTIARY+PhotoTableModel.extraColumnOffset);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.FIELD_QUATERNARY+PhotoTableModel.extraColumnOffset);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.FIELD_QUINARY+PhotoTableModel.extraColumnOffset);
				}
			}
			if (startPhoto.getValue(i) == null)
			{

				if(!p.allSameValue(i)){ 

					for (int j = 0; j < p.size(); j++)
					{

						p.get(j).setValue(i, null);
					}
				}
				continue; 
			}
			CheckBoxCellRenderer cbc = (CheckBoxCellRenderer) mainWindow.getColumn(i+PhotoTableModel.extraColumnOffset).getHeaderRenderer();

			if (cbc.isSelectedState())
			{

				if(!solvazo.photo.PreviewPhoto.getFieldName(i).equals(StreamUtils.unscramble(""))
						&& !solvazo.photo.PreviewPhoto.getFieldName(i).equals(PixelizeOp.j(""))
						&& !solvazo.photo.PreviewPhoto.getFieldName(i).equals(StreamUtils.unscramble(""))
						&& !solvazo.photo.PreviewPhoto.getFieldName(i).equals(PixelizeOp.j("")))
				{
					type = 4;


					if(solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(StreamUtils.unscramble("")))
					{ 

						if(p.countWithFlag(5) > 0)
							type = 5;
						else
							type = 4;
					}
					if(type == 5 && !solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(PixelizeOp.j("")))
						continue; 
					if (selectedCol != -1 && i != selectedCol) continue; 

					int changeCountForType = p.countChanges(type); 
					int flaggedCountForType = p.countWithFlag(type); 
					if(p.isConstantAcross(i, type)) 
					{
						solvazo.photo.PreviewPhoto common = p.findFirstWithFlag(type);
						if(common == null)
							common = startPhoto;
						for(int j = 0; j < p.size(); j++)
						{						
							p.get(j).setValue(i, common.getValue(i));
						}
						final int column = i;
						MainWindow.runLater(() -> {
							mainWindow.getTableModel().refreshColumn(column+PhotoTableModel.extraColumnOffset);
							mainWindow.getTable().repaint();
						});
						continue; 
					}





										if(flaggedCountForType < 2 && solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(StreamUtils.unscramble("")))
					{
						mainWindow.notifyColumnChanged(i+PhotoTableModel.extraColumnOffset);

					}
					else
						if(solvazo.photo.PreviewPhoto.getFieldName(i).equals(PixelizeOp.j("")) 
								&& !p.allSameValue(i)) {
							mainWindow.notifyColumnChanged(i+PhotoTableModel.extraColumnOffset); 
						}
					else
						if(solvazo.photo.PreviewPhoto.getFieldName(i).equals(StreamUtils.unscramble("")) 
								&& !p.allSameValue(i)) {
							mainWindow.notifyColumnChanged(i+PhotoTableModel.extraColumnOffset); 
						}



					else
						if(changeCountForType >= 3 					
								&& (! solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(PixelizeOp.j("")) 
										|| p.countChanges(5) >= 3 
										)
								)
					{

						copyCellToAll(p, type, i);
					}
					else 
					{

						applyColumnValues(p, new LinearGridSource(), i);
					}



					if(p.isConstantAcross(i, type)) {
						solvazo.photo.PreviewPhoto common = mainWindow.getPhotoList().findFirstWithFlag(type);
						if(common == null)
							common = startPhoto;
						for(int j = 0; j < p.size(); j++) {
							p.get(j).setValue(i, common.getValue(i));
						}
					}

					mainWindow.getTableModel().refreshColumn(i+PhotoTableModel.extraColumnOffset); 
					mainWindow.getTableModel().refreshColumn(1);
				}
			}
		}


		RowStore pr ;
		if(selectedCol == -1)
		{
			if(p.countChanges(5) < 3) {
				pr = new LinearGridSource();
				alignPhotos(pr, p); 
			} else
				alignPhotos(null, p); 
		}
		normalizeAngles(); 
		p.clearGValues(); 
		mainWindow.getTableModel().refreshColumn(1); 
		mainWindow.setStatus(StreamUtils.unscramble(""),"",0,0);
		mainWindow.refreshAll();
	}
	
	
	// Interpolates the crop rectangle and angle of all photos from their centers, radii and angles
	public boolean alignPhotos(RowStore pr, solvazo.photo.PhotoList p)
	{
		int type = 4;
		if(mainWindow.getPhotoList().countChanges(5) > 0 )
			type = 5;
		if(!p.allSameKey()) 
		{

			return false;
		}
		Vector materials = new Vector();
		Vector vx = new Vector();
		Vector vy = new Vector();
		Vector va = new Vector();
		final int left = solvazo.photo.PreviewPhoto.FIELD_LEFT;
		final int top = solvazo.photo.PreviewPhoto.FIELD_TOP;
		final int right = solvazo.photo.PreviewPhoto.FIELD_RIGHT;
		final int bottom = solvazo.photo.PreviewPhoto.FIELD_BOTTOM;
		final int angle = solvazo.photo.PreviewPhoto.FIELD_ANGLE;



		double aspectRatio = 1.5;
		Double bAngle = null;
		boolean outOfBounds = false;
		CheckBoxCellRenderer cbc = (CheckBoxCellRenderer) mainWindow.getColumn(solvazo.photo.PreviewPhoto.FIELD_REFERENCE+PhotoTableModel.extraColumnOffset).getHeaderRenderer();
		if(!cbc.isSelectedState())
			return false;
		mainWindow.setStatus(StreamUtils.unscramble(""),"",0,0);
		double lastR = Double.NEGATIVE_INFINITY;
		boolean allA_Same = true;

		for(int i = 0; i < p.size(); i++)
		{
			solvazo.photo.PreviewPhoto photo = p.get(i);
			double width = photo.getOriginalWidth();	
			double height = photo.getOriginalHeight();
			aspectRatio = width/height;
			Double b = (Double) photo.getValue(left);
			Double t = (Double) photo.getValue(top);
			Double ri = (Double) photo.getValue(right);
			Double bo = (Double) photo.getValue(bottom);
			Double a = (Double) photo.getValue(angle);
			if(b == null || t == null || ri == null || bo == null || a == null)
			{

				mainWindow.setStatus(PixelizeOp.j(""),"",0,0);
				return false;
			}
			double l =  b != null ? b : 0 ;
			l *= aspectRatio;
			t  = t != null ?  t :0;
			ri = ri != null ? ri : 1;
			ri *= aspectRatio;
			bo = bo != null ? bo : 1;
			a = a  !=  null ? a.doubleValue() : 1	;
			double minX = (l < ri) ? l : ri; 
			double maxX = (ri > l) ? ri : l;
			double minY = (t < bo) ? t : bo;
			double maxY = (bo > t) ? bo : t;
			double x = minX + (maxX - minX)/2;
			double y = minY + (maxY - minY)/2; 
			double r = Math.sqrt((x-minX)*(x-minX) + (y-minY)*(y-minY));
			double teta = Math.atan((bo-t)/(ri-l));

			double deg = Math.toRadians(a); 

			double base ;
			if(fixedRotationBase) {
				if(bAngle == null) {
					bAngle = teta - deg;
					base = deg;
				} else {
					base = teta - bAngle;
				}
			} else {
				bAngle = teta - deg;
				base = deg;
			}


			vx.add(x);
			vy.add(y);
			materials.add(r); 
			va.add(teta); 
			if(lastR != teta)
			{
				if(lastR != Double.NEGATIVE_INFINITY)
					allA_Same = false;
				lastR = teta;
			}
		}
		if(allA_Same) 
		{
			return false;
		}



		if(pr != null && mainWindow.getPhotoList().countChanges(5) < 3) 
		{
			vx = pr.interpolate(vx, "");
			vy = pr.interpolate(vy, "");
			materials = pr.interpolate(materials, "");
			va = pr.interpolate(va, "");
		}
		else 
		{
			interpolateValues(p, vx, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
			interpolateValues(p, vy, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
			interpolateValues(p, materials, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
			interpolateValues(p, va, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
		}

		for(int i = 0; i < p.size(); i++) {
			mainWindow.setStatus(StreamUtils.unscramble(""),LocalizedText.get(PixelizeOp.j("")),i,p.size());

			solvazo.photo.PreviewPhoto photo = p.get(i);
			double teta = (Double)va.get(i);
			double x = (Double)vx.get(i);
			double y = (Double)vy.get(i);
			double r = (Double)materials.get(i);
			double base = teta - bAngle;
			double l = (x - r*Math.cos(teta));
			double t = (y - r*Math.sin(teta));
			double ri = (x + r*Math.cos(teta));
			double bo = (y + r*Math.sin(teta));
			if(t != t || l != l || ri != ri || bo != bo || aspectRatio != aspectRatio || aspectRatio == 0)
			{

				mainWindow.setStatus(StreamUtils.unscramble(""),"",0,0);
				return false;
			}
			l /= aspectRatio; 
			ri /= aspectRatio; 
			base = Math.toDegrees(base);
			double tt = NumberFormatUtils.round(t, 2); 
			double ll = NumberFormatUtils.round(l, 2); 
			double rr = NumberFormatUtils.round(ri, 2); 
			double bb = NumberFormatUtils.round(bo, 2); 
			double bba = NumberFormatUtils.round(base, 2); 

			final double delta = 45;
			if(tt < 0 || ll < 0 || rr > 1 || bb > 1 || bba > delta || bba < -delta) 
				outOfBounds = true;
			if(t < 0 || l < 0 || ri > 1 || bo > 1 || base > delta || base < -delta) {
				t = t < 0 ? 0 : t;
				l = l < 0 ? 0 : l;
				ri = ri > 1 ? 1 : ri;
				bo = bo > 1 ? 1 : bo;
				base = base > delta ? delta : base;
				base = base < -delta ? -delta : base;
			}
			photo.setValue(left, l);
			photo.setValue(top, t);
			photo.setValue(right, ri);
			photo.setValue(bottom, bo);
			photo.setValue(angle, base);
		}

		mainWindow.getTableModel().refreshColumn(left);
		mainWindow.getTableModel().refreshColumn(top);
		mainWindow.getTableModel().refreshColumn(right);
		mainWindow.getTableModel().refreshColumn(bottom);
		mainWindow.getTableModel().refreshColumn(angle);

		mainWindow.setStatus(PixelizeOp.j(""),"",0,0);
		return outOfBounds;
	}
	

	public static void exitApp(int exitCode)
	{
		if(semaphoreFile != null && semaphoreFile.exists())
			semaphoreFile.delete();
		System.exit(exitCode);
	}
	
	@Override
	public String getFileName() {
		return new Fingerprint(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}


	public static double baseAngle;   
	public MetadataTool getView(int viewIndex) { return getHelper().getView(viewIndex); }
	public MetadataTool getFallbackView() { return getHelper().getFallback(); }
	
	
	public void normalizeAngles() {
		String[] angles;

		if(mainWindow.getPhotoList().getMaskVersion() == 2) {
			angles = new String[]{StreamUtils.unscramble(""), PixelizeOp.j("")};
		} else {
			angles = new String[]{StreamUtils.unscramble(""), PixelizeOp.j("")};
		}

		for(int i = 0; i < angles.length; i++)
			for(int p = 0; p < mainWindow.getPhotoList().size(); p++)
			{
				solvazo.photo.PreviewPhoto photo = mainWindow.getPhotoList().get(p);

				Double b =(Double) photo.getValueByName(angles[i] + "");
				Double a =(Double) photo.getValueByName(angles[i] + "");
				Double t =(Double) photo.getValueByName(angles[i] + "Top");
				Double h =(Double) photo.getValueByName(angles[i] + "");
				Double v =(Double) photo.getValueByName(angles[i] + "");

				if (b != null) {

					if (b < -45) {
						b = b + 90; 
						photo.setFieldValue(angles[i] + "", b);
						AppLogger.debug(StreamUtils.unscramble(""));
					}
					if (b > 45) {
						b = b - 90; 
						photo.setFieldValue(angles[i] + "", b);
						AppLogger.debug(PixelizeOp.j(""));
					}
				}
			} 
	}
	
	

	
		

	public static BufferedImage getCachedImage() {
		ImageIO.setUseCache(false);	
		return logoImage;
	}
	public static String documentsAppDir;
	public static File semaphoreFile;
	public static LicenseManager2 cacheManager;
	public static MainWindow mainWindow;
	public static ResourceBundle messages = ResourceBundle.getBundle(PixelizeOp.j(""));
	public static Color highlightColor;
	
	public static final String appTitle;
}
