/*
 * Converts colours between packed 0xAARRGGBB ints and HSL, HSV, CMY, CMYK, CIE XYZ, Lab, LCH, Luv
 * and Hunter Lab, using the sRGB transfer curve and the D65 reference white held in the three
 * constants. Conversions from RGB read only the low 24 bits and scale each channel to 0...1, and
 * every conversion back to RGB ends in roundToArgb or packArgb, which clamp channels to 0...255
 * and force alpha to 255. Lab, Luv and Hunter Lab are reached only through XYZ, and LCH only
 * through Lab. Several overloads taking a holder object just unpack its fields into the matching
 * method taking plain values. Nothing is mutable, so calls need no order; main checks two CMYK
 * routes against each other and logs any difference.
 */
package unnamed;

/**

 RGB = red green blue
 ARGB = alpha red green blue
 HSL = hue saturation lightness
 HSV = hue saturation value
 CMY = cyan magneta yellow
 CMYK = cyan magneta yellow keyline
 Lab = lightness a-part b-part
 LCH = lightness chroma hue

 Component ranges:

 HSV: 0.0 ... 1.0
 HSL: 0.0 ... 1.0
 CMY: 0.0 ... 1.0

 L: 0 ... 100

 h: 0 ... 360
 c: 0 ...

 */

public abstract class ColorSpaces
{
	
/**
 * X of the D65 reference white on the scale where white Y is 100; with whiteY and whiteZ it
 * divides XYZ into ratios for Lab, multiplies them back on the way out, and gives the white
 * point's u' and v' for Luv.
 */
private static final double whiteX = 95.047;

private static final double whiteY = 100.000;

private static final double whiteZ = 108.883;

// Lab with the lightness given on a 0 ... 255 scale
public static final int labIntToRgb (int l, int a, int b)
{
	// The 0...255 lightness is rescaled to 0...100 first; for example l = 255 gives (100 + 16) /
	// 116 = 1.0, so with a = b = 0 all three ratios are 1 and the result is the reference white,
	// about 255, 255, 255.
	double labCurveValue = (l * 100.0 / 255.0 + 16.0) / 116.0;
	double x = labCurveValue + (a / 500.0);
	double y = labCurveValue;
	double z = labCurveValue - (b / 200.0);

	double cubeX = cube (x);
	double cubeY = cube (y);
	double cubeZ = cube (z);

	// Undoes the Lab companding: the cube is kept above 0.008856, otherwise the linear segment is
	// inverted, the same test labValuesToXyz uses.
	y = cubeY > 0.008856 ? cubeY : (y - 16.0 / 116.0) / 7.787;
	x = cubeX > 0.008856 ? cubeX : (x - 16.0 / 116.0) / 7.787;
	z = cubeZ > 0.008856 ? cubeZ : (z - 16.0 / 116.0) / 7.787;

	x = (x * whiteX);
	y = (y * whiteY);
	z = (z * whiteZ);

	// The same linear XYZ to sRGB matrix as xyzValuesToRgb; dividing by 100 brings XYZ back to the
	// 0...1 range the matrix expects.
	double var_R = (x / 100.0 * 3.2406) + (y / 100.0 * -1.5372) + (z / 100.0 * -0.4986);
	double var_G = (x / 100.0 * -0.9689) + (y / 100.0 * 1.8758) + (z / 100.0 * 0.0415);
	double var_B = (x / 100.0 * 0.0557) + (y / 100.0 * -0.2040) + (z / 100.0 * 1.0570);
	// sRGB gamma encoding; values at or below 0.0031308, including negatives from colours outside
	// the gamut, take the linear branch and may stay negative until roundToArgb clamps them.
	var_R = var_R > 0.0031308 ? 1.055 * (Math.pow (var_R, 1.0 / 2.4)) - 0.055 : 12.92 * var_R;
	var_G = var_G > 0.0031308 ? 1.055 * (Math.pow (var_G, 1.0 / 2.4)) - 0.055 : 12.92 * var_G;
	var_B = var_B > 0.0031308 ? 1.055 * (Math.pow (var_B, 1.0 / 2.4)) - 0.055 : 12.92 * var_B;

	double red = var_R * 255;
	double green = var_G * 255;
	double blue = var_B * 255;

	return roundToArgb (red, green, blue);
}

public static Vector34 luvToXyz (Triple in)
{
	return luvValuesToXyz (in.first, in.second, in.third);
}

public static final Vector3 rgbToHsl (int rgb)
{
	// Any alpha byte is ignored.
	int r = ((rgb >> 16) & 0xFF);
	int g = ((rgb >> 8) & 0xFF);
	int b = ((rgb >> 0) & 0xFF);

	double var_R = (r / 255.0);
	double var_G = (g / 255.0);
	double var_B = (b / 255.0);

	double var_Min = Math.min (var_R, Math.min (var_G, var_B));
	double var_Max = Math.max (var_R, Math.max (var_G, var_B));
	double del_Max = var_Max - var_Min;

	// Lightness is the midpoint of the largest and smallest channel; for 0xFF8000, R = 1, G is
	// about 0.502, B = 0, so L = 0.5 and del_Max = 1.
	double L = (var_Max + var_Min) / 2.0;

	double H = 0.0;
	double S = 0.0;
	// Greys have no hue; this branch also keeps del_Max out of the divisions below.
	if (del_Max == 0) {
		H = 0.0;
		S = 0.0;
	}
	else {
		// For 0xFF8000, L is 0.5, so the second branch runs: 1 / (2 - 1 - 0) gives S = 1.
		if (L < 0.5) {
			S = del_Max / (var_Max + var_Min);
		}
		else {
			S = del_Max / (2 - var_Max - var_Min);
		}

		// For 0xFF8000 this gives del_R = 0.5, del_G about 0.583 and del_B about 0.667, so the red
		// branch yields H about 0.083, that is 30 degrees.
		double del_R = ((var_Max - var_R) / 6.0 + (del_Max / 2.0)) / del_Max;
		double del_G = ((var_Max - var_G) / 6.0 + (del_Max / 2.0)) / del_Max;
		double del_B = ((var_Max - var_B) / 6.0 + (del_Max / 2.0)) / del_Max;

		// Ties go to red first, then green, then blue.
		if (var_R == var_Max) {
			H = del_B - del_G;
		}
		else if (var_G == var_Max) {
			H = (1.0 / 3.0) + del_R - del_B;
		}
		else if (var_B == var_Max) {
			H = (2.0 / 3.0) + del_G - del_R;
		}
		else {
			Logger2.error (StringDecoder.decode (""));

			H = 0;
		}

		// Brings hue back into 0...1; the red branch goes negative when green is below blue.
		if (H < 0.0) {
			H += 1;
		}
		if (H > 1.0) {
			H -= 1;
		}
	}

	return new Vector3 (H, S, L);
}

public static final Vector34 hunterLabToXyz (double l, double a, double b)
{
	// Inverse of xyzToHunterLab: since L = 10 * sqrt(Y), sqrt(Y) is l / 10, which replaces the
	// square root in the a and b terms.
	double var_Y = l / 10.0;
	double var_X = a / 17.5 * l / 10.0;
	double var_Z = b / 7.0 * l / 10.0;

	double y = Math.pow (var_Y, 2);
	double x = (var_X + y) / 1.02;
	double z = -(var_Z - y) / 0.847;

	return new Vector34 (x, y, z);
}

public static final Vector34 rgbToXyz (int rgb)
{
	int r = ((rgb >> 16) & 0xFF);
	int g = ((rgb >> 8) & 0xFF);
	int b = ((rgb >> 0) & 0xFF);

	double var_R = (r / 255.0);
	double var_G = (g / 255.0);
	double var_B = (b / 255.0);

	// sRGB linearisation, with a linear segment at or below 0.04045.
	var_R = var_R > 0.04045 ? Math.pow ((var_R + 0.055) / 1.055, 2.40) : var_R / 12.92;
	var_G = var_G > 0.04045 ? Math.pow ((var_G + 0.055) / 1.055, 2.40) : var_G / 12.92;
	var_B = var_B > 0.04045 ? Math.pow ((var_B + 0.055) / 1.055, 2.40) : var_B / 12.92;

	// Scaled to 0...100 so that white has Y = 100, matching whiteY.
	var_R *= 100;
	var_G *= 100;
	var_B *= 100;

	//Observer. = 2°, Illuminant = D65

	double x = var_R * 0.4124 + var_G * 0.3576 + var_B * 0.1805;

	// Each row of the linear sRGB to XYZ matrix; the X, Y and Z rows sum to 0.9505, 1.0 and 1.089,
	// so white gives about 95.05, 100 and 108.9, the reference white.
	double y = var_R * 0.2126 + var_G * 0.7152 + var_B * 0.0722;

	double z = var_R * 0.0193 + var_G * 0.1192 + var_B * 0.9505;

	return new Vector34 (x, y, z);
}

public static int hslToRgb (Vector3 in)
{
	return hslValuesToRgb (in.x, in.y, in.z);
}

public static int hsvToRgb (Vector35 a)
{
	return hsvValuesToRgb (a.x, a.y, a.z);
}

/**
 * Pulls the shared grey out of CMY: black is the smallest of the three components, starting from 1
 * so it never exceeds 1.
 */
public static final CmykColor cmyToCmyk (Vector32 a)
{
	double x = a.x;
	double y = a.y;
	double z = a.z;

	double black = 1;

	if (x < black) {
		black = x;
	}

	if (y < black) {
		black = y;
	}

	if (z < black) {
		black = z;
	}

	// Pure black would make 1 - black zero; otherwise each ink is rescaled against what black
	// leaves, for example CMY 0.2, 0.5, 0.8 gives black 0.2 and 0, 0.375, 0.75.
	if (black == 1) {
		x = 0;
		y = 0;
		z = 0;
	}
	else {
		x = (x - black) / (1 - black);
		y = (y - black) / (1 - black);
		z = (z - black) / (1 - black);
	}

	return new CmykColor (x, y, z, black);
}

public static final Point3D xyzToHunterLab (double x, double y, double z)
{
	// Y of zero makes sqrt(y) zero, so a and b come out infinite or NaN.
	double l = 10.0 * Math.sqrt (y);
	double a = 17.5 * ((1.02 * x - y) / Math.sqrt (y));
	double b = 7.0 * ((y - 0.847 * z) / Math.sqrt (y));

	return new Point3D (l, a, b);
}

public static CoordinateTriple labToLch (LabColor lab)
{
	return labValuesToLch (lab.l, lab.a, lab.b);
}



public static CoordinateTriple labValuesToLch (double l, double a, double b)
{
	// atan2 returns an angle from -pi to pi.
	double h = Math.atan2 (b, a);

	// Positive angles convert directly; zero and negative ones become 360 - |h| degrees, so hue
	// lies in (0, 360], for example a = 0, b = -1 gives 270 and a > 0, b = 0 gives 360.
	h = (h > 0) ? (h / Math.PI * 180) : (360 - radToDeg (Math.abs (h)));

	double c = Math.sqrt (square (a) + square (b));

	return new CoordinateTriple (l, c, h);
}

public static final Vector32 cmykValuesToCmy (double x, double y, double z, double black)
{
	// Inverse of cmyToCmyk; 0, 0.375, 0.75 with black 0.2 gives back 0.2, 0.5, 0.8.
	x = x * (1 - black) + black;
	y = y * (1 - black) + black;
	z = z * (1 - black) + black;

	return new Vector32 (x, y, z);
}

public static final int cmykIntToRgb (int cyan0, int magenta0, int yellow0, int black0)
{
	// Scales the 0...255 inputs to 0...1 and goes through CMY; main compares its result with the
	// integer formula in cmykToRgb.
	double cyan = cyan0 / 255.0;
	double magenta = magenta0 / 255.0;
	double yellow = yellow0 / 255.0;
	double black = black0 / 255.0;

	return cmyToRgb (cmykValuesToCmy (cyan, magenta, yellow, black));
}

public static final Vector34 labToXyz (LabColor a)
{
	return labValuesToXyz (a.l, a.a, a.b);
}

public static final Point3D xyzToHunterLab (Vector34 in)
{
	return xyzToHunterLab (in.x, in.y, in.z);
}

public static final LabColor xyzValuesToLab (double x, double y, double z)
{
	// Ratios to the reference white; white gives ratios of 1 and so L = 100, a = b = 0.
	x = x / whiteX;
	y = y / whiteY;
	z = z / whiteZ;

	// Cube root above 0.008856, otherwise a linear segment that keeps L continuous near black.
	x = x > 0.008856 ? Math.pow (x, 1.0 / 3.0) : (7.787 * x) + (16.0 / 116.0);
	y = y > 0.008856 ? Math.pow (y, 1.0 / 3.0) : (7.787 * y) + (16.0 / 116.0);
	z = z > 0.008856 ? Math.pow (z, 1.0 / 3.0) : (7.787 * z) + (16.0 / 116.0);

	double l = 116.0 * y - 16.0;
	double a = 500.0 * (x - y);
	double b = 200.0 * (y - z);

	return new LabColor (l, a, b);
}

public static int hslValuesToRgb (double h, double s, double l)
{
	double red;
	double green;
	double blue;

	// Zero saturation is a grey at the given lightness, with hue ignored.
	if (s == 0) {
		red = l * 255.0;
		green = l * 255.0;
		blue = l * 255.0;
	}
	else {
		// var_2 becomes the largest channel and var_1 the smallest; for h = 1/12, s = 1, l = 0.5
		// they are 1 and 0, and hueToRgb then gives red 255, green 0.5 * 255 rounded to 128 and
		// blue 0, which is 0xFF8000 again.
		double var_2 = l < 0.5 ? l * (1 + s) : (l + s) - (s * l);
		double var_1 = 2 * l - var_2;

		// Red and blue read the same curve shifted by a third of the circle, 120 degrees, either
		// way.
		red = 255.0 * hueToRgb (var_1, var_2, h + (1.0 / 3.0));
		green = 255.0 * hueToRgb (var_1, var_2, h);
		blue = 255.0 * hueToRgb (var_1, var_2, h - (1.0 / 3.0));
	}

	return roundToArgb (red, green, blue);
}

public static final Vector34 hunterLabToXyz (Point3D in)
{
	return hunterLabToXyz (in.x, in.y, in.z);
}

private static double square (double a)
{
	return a * a;
}

/**
 * CMY is the complement of each channel scaled to 0...1.
 */
public static final Vector32 rgbToCmy (int rgb)
{
	int r = ((rgb >> 16) & 0xFF);
	int g = ((rgb >> 8) & 0xFF);
	int b = ((rgb >> 0) & 0xFF);

	double x = 1.0 - (r / 255.0);
	double y = 1.0 - (g / 255.0);
	double z = 1.0 - (b / 255.0);

	return new Vector32 (x, y, z);
}

private static double cube (double x)
{
	return x * x * x;
}

public static Vector34 luvValuesToXyz (double l, double u, double v)
{
	// Y comes from L exactly as in the Lab inverse.
	double var_Y = (l + 16) / 116;

	if (Math.pow (var_Y, 3) > 0.008856) {
		var_Y = Math.pow (var_Y, 3);
	}
	else {
		var_Y = (var_Y - 16.0 / 116.0) / 7.787;
	}

	// u' and v' of the reference white, the origin of the u and v axes.
	double ref_U = (4.0 * whiteX) / (whiteX + 15.0 * whiteY + 3.0 * whiteZ);

	double ref_V = (9.0 * whiteY) / (whiteX + 15.0 * whiteY + 3.0 * whiteZ);

	// L of zero divides by zero here.
	double var_U = u / (13.0 * l) + ref_U;

	double var_V = v / (13.0 * l) + ref_V;

	double y = var_Y * 100;

	// Solves u' = 4X / (X + 15Y + 3Z) and v' = 9Y / (X + 15Y + 3Z) for X, then Z, with Y known.
	double x = -(9.0 * y * var_U) / ((var_U - 4) * var_V - var_U * var_V);

	double z = (9 * y - (15 * var_V * y) - (var_V * x)) / (3 * var_V);
	return new Vector34 (x, y, z);
}

// Direct CMYK to RGB on the 0 ... 255 scale, without the CMY step
public static final int cmykToRgb (int cyan, int magenta, int yellow, int black)
{
	// Integer form of (1 - C)(1 - K) on the 0...255 scale; adding 127 before dividing by 255
	// rounds to nearest, so cyan 64 and black 64 give (191 * 191 + 127) / 255 = 143.
	int r = ((255 - cyan) * (255 - black) + 127) / 255;
	int g = ((255 - magenta) * (255 - black) + 127) / 255;
	int b = ((255 - yellow) * (255 - black) + 127) / 255;

	return packArgb (r, g, b);
}

/**
 * Value is the largest channel; saturation divides by it only when del_Max is non-zero, so max is
 * then above zero.
 */
public static final Vector35 rgbToHsv (int rgb)
{
	int r = ((rgb >> 16) & 0xFF);
	int g = ((rgb >> 8) & 0xFF);
	int b = ((rgb >> 0) & 0xFF);

	double red = r / 255.0;
	double green = g / 255.0;
	double blue = b / 255.0;

	double min = Math.min (red, Math.min (green, blue));
	double max = Math.max (red, Math.max (green, blue));
	double del_Max = max - min;

	double hue = 0.0;
	double value = max;
	double sat = 0.0;

	if (del_Max == 0) {
		hue = 0.0;
		sat = 0.0;
	}
	else {
		sat = (del_Max / max);

		// Same hue construction as rgbToHsl, giving hue in 0...1.
		double del_R = (((max - red) / 6.0) + (del_Max / 2.0)) / del_Max;
		double del_G = (((max - green) / 6.0) + (del_Max / 2.0)) / del_Max;
		double del_B = (((max - blue) / 6.0) + (del_Max / 2.0)) / del_Max;

		if (red == max) {
			hue = del_B - del_G;
		}
		else if (green == max) {
			hue = (1.0 / 3.0) + del_R - del_B;
		}
		else if (blue == max) {
			hue = (2.0 / 3.0) + del_G - del_R;
		}
		else {
			Logger2.error (TextDecoder.decode (""));

			hue = 0;
		}

		if (hue < 0) {
			hue += 1.0;
		}
		if (hue > 1.0) {
			hue -= 1.0;
		}
	}

	return new Vector35 (hue, sat, value);
}

public static final int xyzToRgb (Vector34 v)
{
	return xyzValuesToRgb (v.x, v.y, v.z);
}

private static final int packArgb (int r, int g, int b)
{
	// Channels are clamped but not rounded; the caller passes integers already.
	r = Math.min (255, Math.max (0, r));
	g = Math.min (255, Math.max (0, g));
	b = Math.min (255, Math.max (0, b));

	int alpha = 255;

	// With alpha 255 in the top byte the packed int is always negative.
	int argb = (((alpha << 24) & 0xff000000) | ((r << 16) & 0x00ff0000) | ((g << 8) & 0x0000ff00) | ((b << 0) & 0x000000ff));

	return argb;
}

public static double radToDeg (double h)
{
	return h * 180 / Math.PI;
}

/**
 * The single wrap handles hue from -1 to 2, which covers h plus or minus 1/3 for h in 0...1; the
 * curve rises over the first sixth, stays at var_2 until one half, falls until two thirds and is
 * var_1 after.
 */
private static double hueToRgb (double var_1, double var_2, double hue)
{
	double var_Hue = hue;

	if (var_Hue < 0) {
		var_Hue += 1;
	}

	if (var_Hue > 1) {
		var_Hue -= 1;
	}

	if ((6 * var_Hue) < 1) {
		return (var_1 + (var_2 - var_1) * 6 * var_Hue);
	}

	if ((2 * var_Hue) < 1) {
		return (var_2);
	}

	if ((3 * var_Hue) < 2) {
		return (var_1 + (var_2 - var_1) * ((2.0 / 3.0) - var_Hue) * 6);
	}

	return (var_1);
}

public static final Vector34 labValuesToXyz (double l, double a, double b)
{
	// Same steps as the first half of labIntToRgb but with L already on 0...100.
	double var_Y = (l + 16) / 116.0;
	double var_X = a / 500 + var_Y;
	double var_Z = var_Y - b / 200;

	if (Math.pow (var_Y, 3) > 0.008856) {
		var_Y = Math.pow (var_Y, 3);
	}
	else {
		var_Y = (var_Y - 16.0 / 116.0) / 7.787;
	}

	if (Math.pow (var_X, 3) > 0.008856) {
		var_X = Math.pow (var_X, 3);
	}
	else {
		var_X = (var_X - 16.0 / 116.0) / 7.787;
	}

	if (Math.pow (var_Z, 3) > 0.008856) {
		var_Z = Math.pow (var_Z, 3);
	}
	else {
		var_Z = (var_Z - 16.0 / 116.0) / 7.787;
	}

	double x = var_X * whiteX;
	double y = var_Y * whiteY;
	double z = var_Z * whiteZ;

	return new Vector34 (x, y, z);
}

public static LabColor lchValuesToLab (double l, double c, double h)
{
	// h is in degrees, as labValuesToLch produces.
	double a = Math.cos (degToRad (h)) * c;

	double b = Math.sin (degToRad (h)) * c;

	return new LabColor (l, a, b);
}

public static LabColor lchToLab (CoordinateTriple a)
{
	return lchValuesToLab (a.xCoord, a.yCoord, a.zCoord);
}

// Round-trip self test of the conversions; logs any mismatch
public static final void main (String[] args)
{
	try {
		// Each loop takes 0, 64, 128, 192 and 256, and Math.min turns 256 into 255 so both ends
		// are tested, 625 combinations in all.
		for (int red = 0; red <= 256; red += 0x40) {
			for (int green = 0; green <= 256; green += 0x40) {
				for (int blue = 0; blue <= 256; blue += 0x40) {
					for (int black = 0; black <= 256; black += 0x40) {
						int rgb1 = cmykIntToRgb (Math.min (255, red), Math.min (255, green), Math.min (255, blue), Math.min (255, black));

						int rgb2 = cmykToRgb (Math.min (255, red), Math.min (255, green), Math.min (255, blue), Math.min (255, black));

						// Only a difference after rounding is logged.
						if (rgb1 != rgb2) {
							Logger2.newLine ();

							Logger2.value (TextDecoder.decode (""), red);
							Logger2.value ("", green);
							Logger2.value (StringDecoder.decode (""), blue);
							Logger2.value ("", black);
							Logger2.info (TextDecoder.decode (""), rgb1 + StringDecoder.decode ("") + Integer.toHexString (rgb1) + TextDecoder.decode (""));
							Logger2.info (StringDecoder.decode (""), rgb2 + TextDecoder.decode ("") + Integer.toHexString (rgb2) + StringDecoder.decode (""));
						}
					}
				}
			}
		}

		int[] rgb = new int[] { };

		for (int i = 0; i < rgb.length; ++i) {
			{
				int preRgb = rgb[i];
				Vector34 preObj = rgbToXyz (preRgb);
				int rgb2 = xyzToRgb (preObj);

				Logger2.newLine ();
				Logger2.info (TextDecoder.decode (""), preRgb + StringDecoder.decode ("") + Integer.toHexString (preRgb) + TextDecoder.decode (""));
				Logger2.value (StringDecoder.decode (""), preObj);
				Logger2.info (TextDecoder.decode (""), rgb2 + StringDecoder.decode ("") + Integer.toHexString (rgb2) + TextDecoder.decode (""));

				// The mask compares only the colour bits, since the conversions always set alpha
				// to 255.
				int correction = 0xffffff;
				if ((correction & rgb2) != (correction & preRgb)) {
					Logger2.error (StringDecoder.decode (""));
				}
			}

			{
				int preRgb = rgb[i];
				LabColor preObj = xyzToLab (rgbToXyz (preRgb));
				Vector34 obj = labToXyz (preObj);
				int rgb2 = xyzToRgb (obj);

				Logger2.value (TextDecoder.decode (""), preObj);
				Logger2.value (StringDecoder.decode (""), obj);
				Logger2.info (TextDecoder.decode (""), rgb2 + StringDecoder.decode ("") + Integer.toHexString (rgb2) + TextDecoder.decode (""));

				int correction = 0xffffff;
				if ((correction & rgb2) != (correction & preRgb)) {
					Logger2.error (StringDecoder.decode (""));
				}
			}
			{
				int preRgb = rgb[i];
				Point3D preObj = xyzToHunterLab (rgbToXyz (preRgb));
				Vector34 obj = hunterLabToXyz (preObj);
				int rgb2 = xyzToRgb (obj);

				Logger2.value (TextDecoder.decode (""), preObj);
				Logger2.value (StringDecoder.decode (""), obj);
				Logger2.info (TextDecoder.decode (""), rgb2 + StringDecoder.decode ("") + Integer.toHexString (rgb2) + TextDecoder.decode (""));

				int correction = 0xffffff;
				if ((correction & rgb2) != (correction & preRgb)) {
					Logger2.error (StringDecoder.decode (""));
				}
			}
			{
				int preRgb = rgb[i];
				Vector32 preObj = rgbToCmy (preRgb);
				CmykColor obj = cmyToCmyk (preObj);
				Vector32 obj2 = cmykToCmy (obj);
				int rgb2 = cmyToRgb (obj2);

				Logger2.value (TextDecoder.decode (""), preObj);
				Logger2.value (StringDecoder.decode (""), obj);
				Logger2.value (TextDecoder.decode (""), obj2);
				Logger2.info (StringDecoder.decode (""), rgb2 + TextDecoder.decode ("") + Integer.toHexString (rgb2) + StringDecoder.decode (""));

				int correction = 0xffffff;
				if ((correction & rgb2) != (correction & preRgb)) {
					Logger2.error (TextDecoder.decode (""));
				}
			}
			{
				Vector3 preObj = rgbToHsl (rgb[i]);
				int rgb2 = hslToRgb (preObj);
				Logger2.value (StringDecoder.decode (""), preObj);
				Logger2.info (TextDecoder.decode (""), rgb2 + StringDecoder.decode ("") + Integer.toHexString (rgb2) + TextDecoder.decode (""));

				int correction = 0xffffff;
				if ((correction & rgb2) != (correction & rgb[i])) {
					Logger2.error (StringDecoder.decode (""));
				}
			}
			{
				Vector35 preObj = rgbToHsv (rgb[i]);
				int rgb2 = hsvToRgb (preObj);
				Logger2.value (TextDecoder.decode (""), preObj);
				Logger2.info (StringDecoder.decode (""), rgb2 + TextDecoder.decode ("") + Integer.toHexString (rgb2) + StringDecoder.decode (""));
				int correction = 0xffffff;
				if ((correction & rgb2) != (correction & rgb[i])) {
					Logger2.error (TextDecoder.decode (""));
				}
			}

			{
				int preRgb = rgb[i];
				CoordinateTriple preObj = labToLch (
					xyzToLab (rgbToXyz (preRgb))
				);
				LabColor obj = lchToLab (preObj);
				Logger2.value (StringDecoder.decode (""), preObj);
				Logger2.value (TextDecoder.decode (""), obj);
			}

			{
				int preRgb = rgb[i];
				Triple preObj = xyzToLuv (rgbToXyz (preRgb));
				Vector34 obj = luvToXyz (preObj);
				Logger2.value (StringDecoder.decode (""), preObj);
				Logger2.value (TextDecoder.decode (""), obj);
			}
		}

	}
	catch (Throwable e) {
		// Any exception or error in the checks is logged instead of ending the program.
		Logger2.exception (e);
	}
}

public static Triple xyzToLuv (Vector34 in)
{
	return xyzValuesToLuv (in.x, in.y, in.z);
}

public static int hsvValuesToRgb (double var_H, double var_S, double var_V)
{
	double red;
	double green;
	double blue;

	if (var_S == 0) {
		red = var_V * 255.0;
		green = var_V * 255.0;
		blue = var_V * 255.0;
	}
	else {
		double var_i;
		double var_1;
		double var_2;
		double var_3;
		double var_h;

		// Scales hue to six sectors of 60 degrees each.
		var_h = var_H * 6.0;

		// Hue 1.0 is the same colour as 0 and must land in sector 0, not a seventh sector.
		if (var_h == 6) {
			var_h = 0;
		}

		var_i = Math.floor (var_h);
		// var_1 is the smallest channel, var_2 falls and var_3 rises across the sector; for H =
		// 1/12, S = 1, V = 1, var_h is 0.5 in sector 0, giving 1, 0.5, 0 and so 0xFF8000 after
		// rounding.
		var_1 = var_V * (1 - var_S);
		var_2 = var_V * (1 - var_S * (var_h - var_i));
		var_3 = var_V * (1 - var_S * (1.0 - (var_h - var_i)));

		if (var_i == 0.0) {
			red = var_V;
			green = var_3;
			blue = var_1;
		}
		else if (var_i == 1.0) {
			red = var_2;
			green = var_V;
			blue = var_1;
		}
		else if (var_i == 2.0) {
			red = var_1;
			green = var_V;
			blue = var_3;
		}
		else if (var_i == 3.0) {
			red = var_1;
			green = var_2;
			blue = var_V;
		}
		else if (var_i == 4.0) {
			red = var_3;
			green = var_1;
			blue = var_V;
		}
		else {
			// Sector 5, and any sector not matched above, maps to red max with blue falling.
			red = var_V;
			green = var_1;
			blue = var_2;
		}

		red *= 255.0;
		green *= 255.0;
		blue *= 255.0;
	}

	return roundToArgb (red, green, blue);
}

private static final int roundToArgb (double red, double green, double blue)
{
	// Math.round rounds halves up, so 127.5 becomes 128, and a NaN channel becomes 0.
	int var_R = (int) Math.round (red);
	int var_G = (int) Math.round (green);
	int var_B = (int) Math.round (blue);

	var_R = Math.min (255, Math.max (0, var_R));
	var_G = Math.min (255, Math.max (0, var_G));
	var_B = Math.min (255, Math.max (0, var_B));

	int alpha = 255;

	int argb = (((alpha << 24) & 0xff000000) | ((var_R << 16) & 0x00ff0000) | ((var_G << 8) & 0x0000ff00) | ((var_B << 0) & 0x000000ff));

	return argb;
}

public static double degToRad (double h)
{
	return Math.PI * h / 180;
}

public static final Vector32 cmykToCmy (CmykColor a)
{
	// Passes x1, y1, x2 and y2 in that order as cyan, magenta, yellow and black.
	return cmykValuesToCmy (a.x1, a.y1, a.x2, a.y2);
}

public static final LabColor xyzToLab (Vector34 a)
{
	return xyzValuesToLab (a.x, a.y, a.z);
}

public static final int cmyToRgb (Vector32 in)
{
	// Inverse of rgbToCmy, rounded and clamped by roundToArgb.
	double x = (1.0 - in.x) * 255;
	double y = (1.0 - in.y) * 255;
	double z = (1.0 - in.z) * 255;

	return roundToArgb (x, y, z);
}

public static final int xyzValuesToRgb (double x, double y, double z)
{
	// Input is on the 0...100 scale that rgbToXyz produces.
	double var_X = x / 100.0;
	double var_Y = y / 100.0;
	double var_Z = z / 100.0;

	double var_R = (var_X * 3.2406) + (var_Y * -1.5372) + (var_Z * -0.4986);
	double var_G = (var_X * -0.9689) + (var_Y * 1.8758) + (var_Z * 0.0415);
	double var_B = (var_X * 0.0557) + (var_Y * -0.2040) + (var_Z * 1.0570);

	var_R = var_R > 0.0031308 ? 1.055 * (Math.pow (var_R, (1.0 / 2.4))) - 0.055 : 12.92 * var_R;
	var_G = var_G > 0.0031308 ? 1.055 * (Math.pow (var_G, (1.0 / 2.4))) - 0.055 : 12.92 * var_G;
	var_B = var_B > 0.0031308 ? 1.055 * (Math.pow (var_B, (1.0 / 2.4))) - 0.055 : 12.92 * var_B;

	double red = var_R * 255.0;
	double green = var_G * 255.0;
	double blue = var_B * 255.0;

	return roundToArgb (red, green, blue);
}

public static Triple xyzValuesToLuv (double x, double y, double z)
{
	// For black all three inputs are zero, so var_U and var_V are NaN and so are u and v.
	double var_U = (4.0 * x) / (x + (15.0 * y) + (3.0 * z));
	double var_V = (9.0 * y) / (x + (15.0 * y) + (3.0 * z));

	double var_Y = y / 100.0;

	if (var_Y > 0.008856) {
		var_Y = Math.pow (var_Y, 1.0 / 3.0);
	}
	else {
		var_Y = (7.787 * var_Y) + (16.0 / 116.0);
	}

	double ref_X = whiteX;
	double ref_Y = whiteY;
	double ref_Z = whiteZ;
	double ref_U = (4.0 * ref_X) / (ref_X + (15.0 * ref_Y) + (3.0 * ref_Z));
	double ref_V = (9.0 * ref_Y) / (ref_X + (15.0 * ref_Y) + (3.0 * ref_Z));

	// L matches the Lab lightness for the same Y.
	double l = (116.0 * var_Y) - 16.0;
	double u = 13.0 * l * (var_U - ref_U);
	double v = 13.0 * l * (var_V - ref_V);

	return new Triple (l, u, v);
}
}
