/*
 * Turns a numeric id into a new GPUImage filter and, through FilterHolder, into a setter driven by
 * an integer percentage. A caller creates the filter with createFilter, wraps that same instance
 * in a FilterHolder, and calls adjust as a bar moves. Each adjuster keeps a reference to the
 * filter and rescales the percentage with range before calling one of its setters. Filters with no
 * matching branch in FilterHolder still render but ignore adjust.
 */
package com.bramerel.overlays.blendertool;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Makes the GPUImage filters of the enhance and effects screens from their numeric ids, and the
 * holders whose adjusters map a seek bar's 0..100 progress onto a filter's parameter.
 */
public class FilterFactory {

    /** Returns a new filter for the id; an unknown id gives a filter that changes nothing. */
    public static GPUImageFilter createFilter(Context context, int id) {
        // Every call makes a new instance, so two screens never share a filter's state. Ids that
        // are not listed here, such as 5, 6, 7 or 12, fall to the default case.
        switch (id) {
            case 1: return new GPUImageContrastFilter();
            case 2: return new GPUImageGrayscaleFilter();
            // The enhance screen's fourth bar (shadow) and effect 17 both lift the shadows.
            case 3:
            case 17: return new GPUImageHighlightShadowFilter();
            case 4: return new GPUImageSepiaToneFilter();
            case 8: return new GPUImageEmbossFilter();
            case 9: return new GPUImagePosterizeFilter();
            case 10: return new GPUImageGammaFilter();
            case 11: return new GPUImageBrightnessFilter();
            case 13: return new GPUImageHueFilter();
            case 14: return new GPUImagePixelationFilter();
            case 15: return new GPUImageSaturationFilter();
            case 16: return new GPUImageExposureFilter();
            case 18: return new GPUImageMonochromeFilter();
            case 20: return new GPUImageRGBFilter();
            case 21: return new GPUImageWhiteBalanceFilter();
            case 22: return new GPUImageVignetteFilter();
            case 23: return new GPUImageToneCurveFilter();
            case 48: return new GPUImageLookupFilter();
            case 49: return new GPUImageGaussianBlurFilter();
            case 53: return new GPUImageDilationFilter();
            case 54: return new GPUImageKuwaharaFilter();
            case 55: return new GPUImageRGBDilationFilter();
            case 57: return new GPUImageToonFilter();
            case 59: return new GPUImageBulgeDistortionFilter();
            case 65: return new GPUImageSwirlFilter();
            case 67: return new GPUImageFalseColorFilter();
            case 68: return new GPUImageColorBalanceFilter();
            case 69: return new GPUImageLevelsFilter();
            // A bare GPUImageFilter passes the image through unchanged, and FilterHolder gives it
            // no adjuster.
            default: return new GPUImageFilter();
        }
    }

    /** The value at the given percentage of the way from start to end: 50 gives the middle. */
    static float range(int percentage, float start, float end) {
        // Linear, and not clamped: range(50, -0.5f, 0.5f) is 0, and 150 would give a value past
        // end. The arithmetic is in float, because end - start is a float.
        return start + (end - start) * percentage / 100f;
    }

    /** A filter with its adjuster, which is null when the filter has no parameter to adjust. */
    public static class FilterHolder {
        /**
         * Set at most once, by the first instanceof branch that matches; left null for any filter
         * that no branch matches.
         */
        public FilterAdjuster adjuster;

        /**
         * The adjuster captures this filter instance, so adjusting changes the very object the
         * caller applies.
         */
        public FilterHolder(final GPUImageFilter filter) {
            if (filter instanceof GPUImageContrastFilter) {
                // 50 gives 1, the midpoint of 0..2, so a centred bar sits at the middle of the
                // range.
                adjuster = p -> ((GPUImageContrastFilter) filter).setContrast(range(p, 0f, 2f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                // Centred at 0: progress 50 gives 0, and the ends give -0.5 and 0.5.
                adjuster = p -> ((GPUImageBrightnessFilter) filter).setBrightness(range(p, -0.5f, 0.5f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = p -> ((GPUImageSaturationFilter) filter).setSaturation(range(p, 0f, 2f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                // Only the shadows are driven; highlights keep whatever value the filter already
                // has.
                adjuster = p -> ((GPUImageHighlightShadowFilter) filter).setShadows(range(p, 0f, 1f));
            } else if (filter instanceof GPUImageSepiaToneFilter) {
                adjuster = p -> ((GPUImageSepiaToneFilter) filter).setIntensity(range(p, 0f, 1f));
            } else if (filter instanceof GPUImageEmbossFilter) {
                adjuster = p -> ((GPUImageEmbossFilter) filter).setIntensity(range(p, 0f, 4f));
            } else if (filter instanceof GPUImagePosterizeFilter) {
                // The cast truncates: 50 gives 1 + 49 * 0.5 = 25.5, which becomes 25 levels; 100
                // gives 50, and 0 gives 1.
                adjuster = p -> ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(p, 1f, 50f));
            } else if (filter instanceof GPUImageGammaFilter) {
                adjuster = p -> ((GPUImageGammaFilter) filter).setGamma(range(p, 0f, 3f));
            } else if (filter instanceof GPUImageHueFilter) {
                // 25 gives 90, and the full bar sweeps 0 to 360.
                adjuster = p -> ((GPUImageHueFilter) filter).setHue(range(p, 0f, 360f));
            } else if (filter instanceof GPUImagePixelationFilter) {
                adjuster = p -> ((GPUImagePixelationFilter) filter).setPixel(range(p, 1f, 100f));
            } else if (filter instanceof GPUImageExposureFilter) {
                // Centred at 0: 50 gives 0, and the ends give -2 and 2.
                adjuster = p -> ((GPUImageExposureFilter) filter).setExposure(range(p, -2f, 2f));
            } else if (filter instanceof GPUImageMonochromeFilter) {
                adjuster = p -> ((GPUImageMonochromeFilter) filter).setIntensity(range(p, 0f, 1f));
            } else if (filter instanceof GPUImageRGBFilter) {
                // Only the red channel is adjusted; green and blue keep their current values.
                adjuster = p -> ((GPUImageRGBFilter) filter).setRed(range(p, 0f, 1f));
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                // 50 gives 5000, the middle of the 2000..8000 span.
                adjuster = p -> ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(p, 2000f, 8000f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                adjuster = p -> ((GPUImageVignetteFilter) filter).setVignetteStart(range(p, 0f, 1f));
            } else if (filter instanceof GPUImageGaussianBlurFilter) {
                adjuster = p -> ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(p, 0f, 1f));
            } else if (filter instanceof GPUImageToonFilter) {
                adjuster = p -> ((GPUImageToonFilter) filter).setLineSize(range(p, 0f, 5f));
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                adjuster = p -> ((GPUImageBulgeDistortionFilter) filter).setRadius(range(p, 0f, 1f));
            } else if (filter instanceof GPUImageSwirlFilter) {
                adjuster = p -> ((GPUImageSwirlFilter) filter).setAngle(range(p, 0f, 2f));
            } else if (filter instanceof GPUImageColorBalanceFilter) {
                // Red and green midtones get the same value and blue gets 0, so 40 gives {0.4,
                // 0.4, 0}.
                adjuster = p -> ((GPUImageColorBalanceFilter) filter).setMidtones(
                        new float[] {range(p, 0f, 1f), range(p, 0f, 1f), 0f});
            } else if (filter instanceof GPUImageLevelsFilter) {
                // Only the first argument moves, from 0 to 0.5 (20 gives 0.1); the other two stay
                // at 1.
                adjuster = p -> ((GPUImageLevelsFilter) filter).setMin(range(p, 0f, 0.5f), 1f, 1f);
            }
        }

        /**
         * Does nothing for a filter without an adjuster, so callers can call it for any holder
         * without checking first.
         */
        public void adjust(int percentage) {
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }

        /** Sets the filter's parameter from a progress of 0..100. */
        public interface FilterAdjuster {
            /**
             * Takes the bar's progress as an int; range rescales it to the filter's own units.
             */
            void adjust(int percentage);
        }
    }
}
