package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Scales, crops, pads, turns and filters images; the tasks of {@link AsyncImageOps} run these methods.
 * Each method returns a new image and applies the given ops, in their order, to it at the end.
 */
public final class ImageFilters {

	/** Softens the edges that scaling leaves: a light 3x3 blur. */
	public static final ConvolveOp RESIZE_OP = new ConvolveOp(new Kernel(3, 3, new float[] {
			0f, 0.1f, 0f, 0.1f, 0.6f, 0.1f, 0f, 0.1f, 0f }), ConvolveOp.EDGE_NO_OP, null);

	private ImageFilters() {
	}

	/**
	 * Scales the image. A null method scales with bilinear interpolation, {@link FilterConfig#RESIZE_METHOD}
	 * with bicubic; either scales down in halving steps while the image shrinks by more than half.
	 */
	public static BufferedImage resize(BufferedImage src, FilterConfig method, FilterHints mode,
			int width, int height, BufferedImageOp... ops) {
		checkImage(src);
		if (width < 1 || height < 1) {
			throw new IllegalArgumentException();
		}
		int w = width;
		int h = height;
		if (mode != FilterHints.RESIZE_MODE) {
			final float ratio = (float) src.getHeight() / src.getWidth();
			if (src.getWidth() >= src.getHeight()) {
				h = Math.max(1, Math.round(width * ratio));
			} else {
				w = Math.max(1, Math.round(height / ratio));
			}
		}
		final Object interpolation = method == FilterConfig.RESIZE_METHOD
				? RenderingHints.VALUE_INTERPOLATION_BICUBIC : RenderingHints.VALUE_INTERPOLATION_BILINEAR;
		BufferedImage result = src;
		do {
			final int stepW = result.getWidth() > w * 2 ? result.getWidth() / 2 : w;
			final int stepH = result.getHeight() > h * 2 ? result.getHeight() / 2 : h;
			result = draw(result, stepW, stepH, interpolation);
		} while (result.getWidth() != w || result.getHeight() != h);
		return filtered(result, ops);
	}

	public static BufferedImage resize(BufferedImage src, FilterHints mode, int width, int height,
			BufferedImageOp... ops) {
		return resize(src, null, mode, width, height, ops);
	}

	public static BufferedImage resize(BufferedImage src, int width, int height, BufferedImageOp... ops) {
		return resize(src, null, FilterHints.DEFAULT, width, height, ops);
	}

	public static BufferedImage apply(BufferedImage src, FilterConfig method, FilterHints mode,
			int width, int height, BufferedImageOp... ops) {
		return resize(src, method, mode, width, height, ops);
	}

	public static BufferedImage filterTile(BufferedImage src, FilterHints mode, int width, int height,
			BufferedImageOp... ops) {
		return resize(src, null, mode, width, height, ops);
	}

	/** Scales the image so that its longer side takes the target size. */
	public static BufferedImage filter(BufferedImage src, FilterConfig method, int targetSize,
			BufferedImageOp... ops) {
		return resize(src, method, FilterHints.DEFAULT, targetSize, targetSize, ops);
	}

	public static BufferedImage applyOps(BufferedImage src, FilterHints mode, int targetSize,
			BufferedImageOp... ops) {
		return resize(src, null, mode, targetSize, targetSize, ops);
	}

	public static BufferedImage applyFilters(BufferedImage src, int targetSize, BufferedImageOp... ops) {
		return resize(src, null, FilterHints.DEFAULT, targetSize, targetSize, ops);
	}

	public static BufferedImage applyFilters(BufferedImage src, FilterConfig method, FilterHints mode,
			int targetSize, BufferedImageOp... ops) {
		return resize(src, method, mode, targetSize, targetSize, ops);
	}

	/** Applies the ops to the image. */
	public static BufferedImage apply(BufferedImage src, BufferedImageOp... ops) {
		checkImage(src);
		if (ops == null || ops.length == 0) {
			throw new IllegalArgumentException();
		}
		return filtered(src, ops);
	}

	/** Crops the given rectangle out of the image. */
	public static BufferedImage apply(BufferedImage src, int x, int y, int width, int height,
			BufferedImageOp... ops) {
		checkImage(src);
		if (x < 0 || y < 0 || width < 1 || height < 1
				|| x + width > src.getWidth() || y + height > src.getHeight()) {
			throw new IllegalArgumentException();
		}
		final BufferedImage dest = blank(src, width, height);
		final Graphics2D g = dest.createGraphics();
		g.drawImage(src, 0, 0, width, height, x, y, x + width, y + height, null);
		g.dispose();
		return filtered(dest, ops);
	}

	/** Crops the top left width x height of the image. */
	public static BufferedImage apply(BufferedImage src, int width, int height, BufferedImageOp... ops) {
		return apply(src, 0, 0, width, height, ops);
	}

	/** Surrounds the image with a border of the given width and color. */
	public static BufferedImage apply(BufferedImage src, int padding, Color color, BufferedImageOp... ops) {
		checkImage(src);
		if (padding < 1 || color == null) {
			throw new IllegalArgumentException();
		}
		final int w = src.getWidth() + padding * 2;
		final int h = src.getHeight() + padding * 2;
		final boolean alpha = color.getAlpha() != 255 || src.getColorModel().hasAlpha();
		final BufferedImage dest = new BufferedImage(w, h,
				alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = dest.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.drawImage(src, padding, padding, null);
		g.dispose();
		return filtered(dest, ops);
	}

	/** Surrounds the image with a black border of the given width. */
	public static BufferedImage pad(BufferedImage src, int padding, BufferedImageOp... ops) {
		return apply(src, padding, Color.BLACK, ops);
	}

	/** Turns or mirrors the image. */
	public static BufferedImage apply(BufferedImage src, TransformKind transform, BufferedImageOp... ops) {
		checkImage(src);
		if (transform == null) {
			throw new IllegalArgumentException();
		}
		final int w = src.getWidth();
		final int h = src.getHeight();
		final AffineTransform tx = new AffineTransform();
		boolean swap = false;
		switch (transform) {
		case CW_90:
			tx.translate(h, 0);
			tx.quadrantRotate(1);
			swap = true;
			break;
		case CW_180:
			tx.translate(w, h);
			tx.quadrantRotate(2);
			break;
		case CW_270:
			tx.translate(0, w);
			tx.quadrantRotate(3);
			swap = true;
			break;
		case FLIP_HORZ:
			tx.translate(w, 0);
			tx.scale(-1, 1);
			break;
		case FLIP_VERT:
			tx.translate(0, h);
			tx.scale(1, -1);
			break;
		}
		final BufferedImage dest = blank(src, swap ? h : w, swap ? w : h);
		final Graphics2D g = dest.createGraphics();
		g.drawImage(src, tx, null);
		g.dispose();
		return filtered(dest, ops);
	}

	private static void checkImage(BufferedImage src) {
		if (src == null) {
			throw new IllegalArgumentException();
		}
	}

	/** An empty RGB image, with alpha where the source has it. */
	private static BufferedImage blank(BufferedImage src, int width, int height) {
		return new BufferedImage(width, height, src.getTransparency() == Transparency.OPAQUE
				? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
	}

	private static BufferedImage draw(BufferedImage src, int width, int height, Object interpolation) {
		final BufferedImage dest = blank(src, width, height);
		final Graphics2D g = dest.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
		g.drawImage(src, 0, 0, width, height, null);
		g.dispose();
		return dest;
	}

	private static BufferedImage filtered(BufferedImage src, BufferedImageOp[] ops) {
		BufferedImage result = src;
		if (ops == null) {
			return result;
		}
		for (BufferedImageOp op : ops) {
			if (op == null) {
				continue;
			}
			// ops such as ConvolveOp fail on indexed and custom images: they get an RGB copy
			if (result.getType() != BufferedImage.TYPE_INT_RGB && result.getType() != BufferedImage.TYPE_INT_ARGB) {
				result = draw(result, result.getWidth(), result.getHeight(),
						RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
			}
			result = op.filter(result, null);
		}
		return result;
	}
}
