/*
 * Every effect reads all pixels of EditingActivity.savedBitmap into an int array. perPixel then
 * changes them one by one, chosen by a kind code and up to three numbers, while convolve applies a
 * 3x3 kernel. A mutable copy of the source receives the new pixels and is shown in the ImageView.
 * The public methods only choose the kind, kernel and numbers. savedBitmap must be set before any
 * call. Each channel is clamped to 0 to 255 and the original alpha is kept.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.Random;

import tools.kart.diwaliphotoeditor.activity.EditingActivity;

/**
 * The photo effects of EditingActivity1. Each one is computed afresh from
 * EditingActivity.savedBitmap, so effects do not stack and applyNone gives the photo back.
 */
public class ImageEffects {
    /**
     * These are the kind codes for perPixel's switch. Any code without a case, INVERT included,
     * falls to the default branch, which inverts.
     */
    private static final int SPECKS = 0, SATURATE = 1, SHADE = 2, TONE = 3, DEPTH = 4, INVERT = 5;
    /**
     * One shared generator, so each SPECKS call scatters a different pattern.
     */
    private static final Random random = new Random();

    public static void applyNone(ImageView view) {
        view.setImageBitmap(EditingActivity.savedBitmap);
    }

    public static void applyFlea(ImageView view) {
        perPixel(view, SPECKS, 0, 0, 0);
    }

    public static void applySaturationFilter2(ImageView view) {
        // Example: pixel (200,100,50) has grey 59.8+58.7+5.7 = 124.2. That gives r = 124.2+75.8*2
        // = 275.8, clamped to 255; g = 124.2-24.2*2 = 75.8, which becomes 75; and b = 124.2-74.2*2
        // = -24.2, clamped to 0.
        perPixel(view, SATURATE, 2, 0, 0);
    }

    public static void applyShadingFilter(ImageView view) {
        // Red is kept, green scaled by 0.75 and blue by 0.4: (200,200,200) becomes (200,150,80).
        perPixel(view, SHADE, 1f, 0.75f, 0.4f);
    }

    public static void applySnow(ImageView view) {
        perPixel(view, SPECKS, 1, 0, 0);
    }

    public static void applySepiaToningEffect1(ImageView view) {
        // A pixel of grey 100 becomes (140,120,80).
        perPixel(view, TONE, 40, 20, -20);
    }

    public static void applySepiaToningEffect2(ImageView view) {
        perPixel(view, TONE, 10, 30, 15);
    }

    public static void applySepiaToningEffect3(ImageView view) {
        perPixel(view, TONE, 10, 10, 35);
    }

    public static void applyColorDepth3(ImageView view) {
        // Steps of 64 leave four levels per channel; 130/64 = 2.03, which truncates to 2, giving
        // 128.
        perPixel(view, DEPTH, 64, 0, 0);
    }

    public static void applyGrey(ImageView view) {
        perPixel(view, TONE, 0, 0, 0);
    }

    public static void applyInvert(ImageView view) {
        perPixel(view, INVERT, 0, 0, 0);
    }

    public static void applyEmboss(ImageView view) {
        // The kernel sums to 0, so a flat area comes out as the offset 127, a mid grey, and only
        // edges differ.
        convolve(view, new int[]{-1, 0, -1, 0, 4, 0, -1, 0, -1}, 127);
    }

    public static void applyEngrave(ImageView view) {
        // This kernel also sums to 0 (-2+2), so flat areas become 95.
        convolve(view, new int[]{-2, 0, 0, 0, 2, 0, 0, 0, 0}, 95);
    }

    public static void applyMeanRemoval(ImageView view) {
        // This kernel sums to 1 (9-8), so flat areas keep their colour with no offset, while edges
        // are sharpened.
        convolve(view, new int[]{-1, -1, -1, -1, 9, -1, -1, -1, -1}, 0);
    }

    // Positions 14-16 are past the end of effectNames; they only show the photo.
    public static void applyEffect14(ImageView view) {
        applyNone(view);
    }

    public static void applyEffect15(ImageView view) {
        applyNone(view);
    }

    public static void applyEffect16(ImageView view) {
        applyNone(view);
    }

    /**
     * SPECKS: one pixel in 20 becomes white (p=1) or a random colour (p=0). SATURATE: channels
     * move away from grey by the factor p. SHADE: channels are scaled by p, q, s. TONE: grey plus
     * the offsets p, q, s. DEPTH: channels rounded down to steps of p. INVERT: the negative.
     */
    private static void perPixel(ImageView view, int kind, float p, float q, float s) {
        Bitmap src = EditingActivity.savedBitmap;
        int w = src.getWidth(), h = src.getHeight();
        // Holds w*h ints for the whole photo; with the copy in show, a large photo needs several
        // full-size buffers at once.
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            float r = Color.red(px[i]), g = Color.green(px[i]), b = Color.blue(px[i]);
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            switch (kind) {
                case SPECKS:
                    // Each pixel has a 1-in-20 chance of being replaced.
                    if (random.nextInt(20) == 0) {
                        // p=1 (applySnow) makes the speck white; p=0 (applyFlea) draws each
                        // channel separately, giving a random colour.
                        r = p > 0 ? 255 : random.nextInt(256);
                        g = p > 0 ? 255 : random.nextInt(256);
                        b = p > 0 ? 255 : random.nextInt(256);
                    }
                    break;
                case SATURATE:
                    r = grey + (r - grey) * p;
                    g = grey + (g - grey) * p;
                    b = grey + (b - grey) * p;
                    break;
                case SHADE:
                    r *= p;
                    g *= q;
                    b *= s;
                    break;
                case TONE:
                    r = grey + p;
                    g = grey + q;
                    b = grey + s;
                    break;
                case DEPTH:
                    // The int cast truncates; channels are never negative, so this rounds down.
                    r = (int) (r / p) * p;
                    g = (int) (g / p) * p;
                    b = (int) (b / p) * p;
                    break;
                default:
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
            }
            px[i] = Color.argb(Color.alpha(px[i]), clamp(r), clamp(g), clamp(b));
        }
        show(view, src, px);
    }

    /** 3x3 convolution with the given kernel (row by row) plus offset; edges repeat. */
    private static void convolve(ImageView view, int[] kernel, int offset) {
        Bitmap src = EditingActivity.savedBitmap;
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Sums start at the offset, so it is added once per output pixel, before the nine
                // weighted neighbours.
                int r = offset, g = offset, b = offset;
                for (int k = 0; k < 9; k++) {
                    // Clamping the neighbour's row and column repeats edge pixels: at x = 0 the
                    // left-hand taps read column 0 again.
                    int yy = Math.min(h - 1, Math.max(0, y + k / 3 - 1));
                    int xx = Math.min(w - 1, Math.max(0, x + k % 3 - 1));
                    int c = in[yy * w + xx];
                    r += kernel[k] * Color.red(c);
                    g += kernel[k] * Color.green(c);
                    b += kernel[k] * Color.blue(c);
                }
                // Results go to a separate array, so values already changed never feed a
                // neighbour's sum.
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), clamp(r), clamp(g), clamp(b));
            }
        }
        show(view, src, out);
    }

    private static int clamp(float v) {
        // Clamps first, then truncates, so 254.9 becomes 254 and -3 becomes 0.
        return (int) Math.min(255, Math.max(0, v));
    }

    private static void show(ImageView view, Bitmap src, int[] px) {
        // setPixels works only on a mutable bitmap, so the pixels go into a copy and savedBitmap
        // itself is never written.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        view.setImageBitmap(result);
    }
}
