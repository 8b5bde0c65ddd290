/*
 * Runs image operations asynchronously on one shared fixed-size thread pool. Each submit method
 * first calls ensureExecutor, which replaces the static executor when it is null, shut down or
 * terminated. It then wraps its arguments in a task object and returns the Future the pool gives
 * back. The pool size is read once from a system property in the static initializer and defaults
 * to 2. Class initialization fails if the size is below 1.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImagingOpException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class AsyncImageOps {
	/**
	 * Fixed when the class loads; every executor created later uses this same count.
	 */
	public static final int threadCount;
	public static final java.lang.String THREAD_COUNT_PROPERTY = "imgscalr.async.threadCount";
	public static ExecutorService executor;
	/**
	 * Builds a new pool whose threads come from a ThreadFactoryBase; it does nothing to any
	 * executor that existed before.
	 */
	public static ExecutorService createDefaultExecutor() {
		return newExecutor(new ThreadFactoryBase());
	}
	// Recreates the shared executor when it is missing or no longer usable.
	public static void ensureExecutor() {
		// An executor that is shut down but not yet terminated is also replaced, since it would
		// reject new tasks.
		if (executor == null || executor.isShutdown()
			|| executor.isTerminated()) {
			executor = createDefaultExecutor();
		}
	}
	/**
	 * The declared exceptions are unchecked; per the ExecutorService contract, failures inside the
	 * task surface only through Future.get as an ExecutionException, and submit itself may throw
	 * RejectedExecutionException.
	 */
	public static Future<BufferedImage> submitOps(BufferedImage image, int size,
			BufferedImageOp... ops) throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ScaledOpsTask(image, size, ops));
	}
	public static Future<BufferedImage> submitFilters(BufferedImage image,
			BufferedImageOp... ops) throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageOpTask(image, ops));
	}
	public static Future<BufferedImage> submitWithTwoInts(BufferedImage image,
			int width, int height, BufferedImageOp... ops)
			throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new FilterTask2(image, width, height, ops));
	}
	public static Future<BufferedImage> submitWithTransform(BufferedImage image, TransformKind transform,
			BufferedImageOp... ops) throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageOpTask5(image, transform, ops));
	}
	public static Future<BufferedImage> submitWithConfigAndHints(BufferedImage image,
			FilterConfig config, FilterHints hints, int width, int height,
			BufferedImageOp... ops) throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageOpTask2(image, config, hints, width, height, ops));
	}
	public static Future<BufferedImage> submitWithColor(BufferedImage image,
			int amount, Color color, BufferedImageOp... ops)
			throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageFilterTask(image, amount, color, ops));
	}
	public static Future<BufferedImage> submitWithInt(BufferedImage image, int size,
			BufferedImageOp... ops) throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageOpsTask(image, size, ops));
	}
	public static Future<BufferedImage> submitWithConfig(BufferedImage image,
			FilterConfig config, int size, BufferedImageOp... ops)
			throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new FilterTask(image, config, size, ops));
	}
	public static Future<BufferedImage> submitWithHintsAndSize(BufferedImage image,
			FilterHints hints, int width, int height, BufferedImageOp... ops)
			throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		// Uses the same FilterTask class as submitWithConfig, through a constructor taking hints,
		// width and height instead of config and size.
		return executor.submit(new FilterTask(image, hints, width, height, ops));
	}
	public static Future<BufferedImage> submitRect(BufferedImage image,
			int x, int y, int width, int height,
			BufferedImageOp... ops) throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageTask(image, x, y, width, height, ops));
	}
	public static Future<BufferedImage> submitRegion(BufferedImage image,
			FilterConfig config, int width, int height, BufferedImageOp... ops) {
		ensureExecutor();
		return executor.submit(new RegionTask(image, config, width, height, ops));
	}
	public static Future<BufferedImage> submitWithSize(BufferedImage image, int width,
			int height, BufferedImageOp... ops)
			throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageOpTask3(image, width, height, ops));
	}
	public static Future<BufferedImage> submitPipeline(BufferedImage image,
			FilterConfig config, FilterHints hints, int size, BufferedImageOp... ops)
			throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageFilterTask2(image, config, hints, size, ops));
	}
	public static Future<BufferedImage> submitWithHints(BufferedImage image,
			FilterHints hints, int size, BufferedImageOp... ops)
			throws java.lang.IllegalArgumentException,
			java.awt.image.ImagingOpException {
		ensureExecutor();
		return executor.submit(new ImageOpTask4(image, hints, size, ops));
	}
	/**
	 * Returns null until ensureExecutor has run or the field has been assigned, because nothing
	 * sets executor eagerly.
	 */
	public static ExecutorService getExecutor() {
		return executor;
	}
	/**
	 * Rejects a null factory before calling Executors, so the caller gets IllegalArgumentException
	 * rather than the library's own error.
	 */
	public static ExecutorService newExecutor(ThreadFactory factory)
			throws java.lang.IllegalArgumentException {
		if (factory == null) {
			throw new java.lang.IllegalArgumentException(ErrorMessages.decode(""));
		}
		return Executors.newFixedThreadPool(threadCount, factory);
	}
	static {
		// Integer.getInteger returns the default 2 when the property is absent or is not a valid
		// integer.
		threadCount = java.lang.Integer.getInteger(THREAD_COUNT_PROPERTY, 2);
		// A zero or negative count throws during static initialization, which surfaces as
		// ExceptionInInitializerError and leaves the class unusable.
		if (threadCount < 1) {
			throw new java.lang.RuntimeException(
					WriterFactory.xorReverse("")
							+ threadCount
							+ ErrorMessages.decode(""));
		}
	}
}
