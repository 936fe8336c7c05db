/*
 * Color-space helpers that convert L* lightness to sRGB ARGB through CIE XYZ with the D65 white
 * point, plus a StaticLayout factory. lstarToArgb clamps the extremes and hands the XYZ-to-ARGB
 * step to XyzConverter. labToArgb does the whole path itself, using xyzToSrgbMatrix and
 * linearToSrgbChannel. srgbChannelToY goes the other way for a single channel, giving its linear
 * value on a 0..100 scale. The matrices and the white point are public mutable arrays read by
 * these methods, so writing into them changes every later conversion.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Utility class for converting lstar colors.
 */
public abstract class ColorUtils {

  public static final float[][] xyzToLmsMatrix = {
    {0.401288f, 0.650173f, -0.051461f},
    {-0.250268f, 1.204414f, 0.045854f},
    {-0.002079f, 0.048952f, 0.953127f}
  };
  public static final float[][] lmsToXyzMatrix = {
    {1.8620678f, -1.0112547f, .14918678f},
    {0.38752654f, 0.62144744f, -0.00897398f},
    {-0.01584150f, -0.03412294f, 1.0499644f}
  };

  // D65 white point, in X, Y, Z component order.
  public static final float[] whitePointD65 = new float[] {95.047f, 100.0f, 108.883f};

  /**
   * Convert L* to ARGB, represented as an integer.
   *
   * <p>ARGB represents a color using 32 bits as follows:
   *
   * <p>* [0,7]: Blue
   *
   * <p>* [8,15]: Green
   *
   * <p>* [16,23]: Red
   *
   * <p>* [24,31]: Alpha
   *
   * @param lstar L* in L*a*b*
   * @return an integer, ARGB representation of the color.
   */
  public static int lstarToArgb(float lstar) {
    // L* below 1 returns opaque black and L* above 99 returns opaque white, with no conversion.
    if (lstar < 1) {
      return 0xff000000;
    } else if (lstar > 99) {
      return 0xffffffff;
    }
    final float fy = (lstar + 16) / 116;
    final float y = lstar > 8f ? fy * fy * fy : (lstar / 903.2963f);
    float xz = fy * fy * fy;
    if (!(xz > 0.008856452f)) {
      xz = (fy * 116.0f - 16.0f) / 903.2963f;
    }
    final float xW = whitePointD65[0];
    final float yW = whitePointD65[1];
    final float zW = whitePointD65[2];
    return XyzConverter.toArgb(xz * xW, y * yW, xz * zW);
  }

  // Converts an L* value with a* = b* = 0 to an opaque ARGB color.
  public static int labToArgb(double l) {
    double fy = (l + 16.0) / 116.0;
    double fx = fy;
    double fz = fy;
    // This is the same L* to XYZ path as lstarToArgb, in double precision, but there is no clamp
    // for L* outside 1..99 beyond the per-channel clamp to 0..255.
    double yNorm = l > 8.0 ? (fy * fy * fy) : (l / 903.2962962962963);
    double xNorm = (fx * fx * fx) > 0.008856451679035631 ? (fx * fx * fx) : (l / 903.2962962962963);
    double zNorm = (fz * fz * fz) > 0.008856451679035631 ? (fz * fz * fz) : (l / 903.2962962962963);
    float[] fArr = whitePointD65;
    double x = xNorm * fArr[0];
    double y = yNorm * fArr[1];
    double z = zNorm * fArr[2];
    // Each channel is one row of xyzToSrgbMatrix times (x, y, z), still on the 0..100 scale that
    // linearToSrgbChannel divides out.
    double r = (y * xyzToSrgbMatrix[0][1]) + (x * xyzToSrgbMatrix[0][0]) + (z * xyzToSrgbMatrix[0][2]);
    double g = (y * xyzToSrgbMatrix[1][1]) + (x * xyzToSrgbMatrix[1][0]) + (z * xyzToSrgbMatrix[1][2]);
    double b = (y * xyzToSrgbMatrix[2][1]) + (x * xyzToSrgbMatrix[2][0]) + (z * xyzToSrgbMatrix[2][2]);
    // -16777216 is 0xFF000000, so alpha is always fully opaque. Each channel is masked to 8 bits
    // and shifted into its R, G or B position.
    return (-16777216) | ((linearToSrgbChannel(r) & 255) << 16) | ((linearToSrgbChannel(g) & 255) << 8) | (linearToSrgbChannel(b) & 255);
  }

  public static final double[][] srgbToXyzMatrix = {
      {0.41233895, 0.35762064, 0.18051042},
      {0.2126, 0.7152, 0.0722},
      {0.01932141, 0.11916382, 0.95034478}
  };

  public static final double[][] xyzToSrgbMatrix = {
      {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
      {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
      {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}
  };

  /**
   * Divides by 100 and applies the sRGB transfer curve, which is linear up to 0.0031308 and uses
   * exponent 1/2.4 above that. It then scales to 0..255, rounds and clamps. Example: c = 18.42
   * gives about 0.466 and channel 119.
   */
  public static int linearToSrgbChannel(double c) {
    double v = c / 100.0;
    v = v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 0.4166666666666667) - 0.055;
    int i = (int) Math.round(v * 255.0);
    if (i < 0) return 0;
    if (i > 255) return 255;
    return i;
  }

  /**
   * Inverts the sRGB curve for one 0..255 channel and returns linear light times 100, so 255 gives
   * 100 and 0 gives 0.
   */
  public static float srgbChannelToY(int c) {
    float v = c / 255.0f;
    v = v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4f);
    return v * 100.0f;
  }

  /**
   * The layout covers text from index 0 up to start, so start acts as the end index and must lie
   * within 0..length. tru is used as the ellipsized width. Line spacing is fixed at add 0 and
   * multiply 1, and indents are cleared before the version-specific settings run.
   */
  public static StaticLayout createStaticLayout(CharSequence charSequence, TextPaint textPaint, int width, int start, TextDirectionHeuristic textDirectionHeuristic, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt truncateAt, int tru, int justificationMode, boolean includePad, int breakStrategy, int leftIndent, int rightIndent, int hyphenationFrequency) {
    if (start < 0) {
      ArgumentChecks.fail("invalid start value");
    }
    int length = charSequence.length();
    if (start < 0 || start > length) {
      ArgumentChecks.fail("invalid end value");
    }
    if (maxLines < 0) {
      ArgumentChecks.fail("invalid maxLines value");
    }
    if (width < 0) {
      ArgumentChecks.fail("invalid width value");
    }
    if (tru < 0) {
      ArgumentChecks.fail("invalid ellipsizedWidth value");
    }
    StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence, 0, start, textPaint, width);
    obtain.setTextDirection(textDirectionHeuristic);
    obtain.setAlignment(alignment);
    obtain.setMaxLines(maxLines);
    obtain.setEllipsize(truncateAt);
    obtain.setEllipsizedWidth(tru);
    obtain.setLineSpacing(0.0f, 1.0f);
    obtain.setIncludePad(includePad);
    obtain.setBreakStrategy(breakStrategy);
    obtain.setHyphenationFrequency(hyphenationFrequency);
    obtain.setIndents(null, null);
    obtain.setJustificationMode(justificationMode);
    // The version gates run in ascending order, so a newer release applies every helper at or
    // below its level. leftIndent and rightIndent are used only from API 33.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Api28Impl.apply(obtain);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      Api33Impl.apply(obtain, leftIndent, rightIndent);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      Api35Impl.apply(obtain);
    }
    return obtain.build();
  }
}
