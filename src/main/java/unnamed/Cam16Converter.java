/*
 * Converts colors into a CAM16-style appearance model under ViewingConditions.DEFAULT. fromArgb
 * takes a packed ARGB int through linearised sRGB, XYZ, LMS, adaptation, compression and opponent
 * axes to get hue, chroma, lightness and compressed coordinates. fromJch builds the same
 * Cam16Color fields directly from lightness, chroma and hue.
 */
package unnamed;

public abstract class Cam16Converter {

    public static Cam16Color fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        // The alpha byte is ignored. Each 0–255 channel is extracted by shift and mask, then
        // linearised by srgbChannelToY.
        float r = ColorUtils.srgbChannelToY(argb >> 16 & 0xFF);
        float g = ColorUtils.srgbChannelToY(argb >> 8 & 0xFF);
        float b = ColorUtils.srgbChannelToY(argb & 0xFF);

        double x = r * ColorUtils.srgbToXyzMatrix[0][0]
                 + g * ColorUtils.srgbToXyzMatrix[0][1]
                 + b * ColorUtils.srgbToXyzMatrix[0][2];
        double y = r * ColorUtils.srgbToXyzMatrix[1][0]
                 + g * ColorUtils.srgbToXyzMatrix[1][1]
                 + b * ColorUtils.srgbToXyzMatrix[1][2];
        double z = r * ColorUtils.srgbToXyzMatrix[2][0]
                 + g * ColorUtils.srgbToXyzMatrix[2][1]
                 + b * ColorUtils.srgbToXyzMatrix[2][2];

        float[] xyz = {(float) x, (float) y, (float) z};
        float lmsL = xyz[0] * ColorUtils.xyzToLmsMatrix[0][0] + xyz[1] * ColorUtils.xyzToLmsMatrix[0][1]
                + xyz[2] * ColorUtils.xyzToLmsMatrix[0][2];
        float lmsM = xyz[0] * ColorUtils.xyzToLmsMatrix[1][0] + xyz[1] * ColorUtils.xyzToLmsMatrix[1][1]
                + xyz[2] * ColorUtils.xyzToLmsMatrix[1][2];
        float lmsS = xyz[0] * ColorUtils.xyzToLmsMatrix[2][0] + xyz[1] * ColorUtils.xyzToLmsMatrix[2][1]
                + xyz[2] * ColorUtils.xyzToLmsMatrix[2][2];

        // Per-channel adaptation factors from the viewing conditions scale the cone responses
        // before compression.
        float lmsDl = viewingConditions.rgbD[0] * lmsL;
        float lmsDm = viewingConditions.rgbD[1] * lmsM;
        float lmsDs = viewingConditions.rgbD[2] * lmsS;

        float lmsAl = (float) Math.pow(viewingConditions.fl * Math.abs(lmsDl) / 100.0f, 0.42f);
        float lmsAm = (float) Math.pow(viewingConditions.fl * Math.abs(lmsDm) / 100.0f, 0.42f);
        float lmsAs = (float) Math.pow(viewingConditions.fl * Math.abs(lmsDs) / 100.0f, 0.42f);

        // Compression works on the absolute value and then restores the sign, so negative cone
        // responses map to negative outputs and a zero response gives zero.
        float aL = Math.signum(lmsDl) * 400.0f * lmsAl / (lmsAl + 27.13f);
        float aM = Math.signum(lmsDm) * 400.0f * lmsAm / (lmsAm + 27.13f);
        float aS = Math.signum(lmsDs) * 400.0f * lmsAs / (lmsAs + 27.13f);

        float a = ((-12.0f * aM) + (11.0f * aL) + aS) / 11.0f;
        float b2 = (aL + aM - (2.0f * aS)) / 9.0f;
        float u = ((20.0f * aL) + (20.0f * aM) + (21.0f * aS)) / 20.0f;
        float p2 = ((40.0f * aL) + (20.0f * aM) + aS) / 20.0f;
        float atan2 = (float) Math.atan2(b2, a);
        float atanDegrees = (atan2 * 180.0f) / 3.1415927f;
        // atan2 yields -180 to 180 degrees, so the hue is wrapped into 0 to 360; for example, -30
        // becomes 330.
        float hue = atanDegrees < 0.0f ? atanDegrees + 360.0f : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = (hue * 3.1415927f) / 180.0f;
        float ac = p2 * viewingConditions.nbb;
        float j = 100.0f * (float) Math.pow(ac / viewingConditions.aw, viewingConditions.c * viewingConditions.z);
        // Hues below 20.14 are shifted up by 360 before the eccentricity factor eHue is taken; for
        // example, 10 becomes 370.
        float huePrime = hue < 20.14 ? hue + 360.0f : hue;
        float eHue = ((float) Math.cos(huePrime * 3.1415927f / 180.0f + 2.0f) + 3.8f) * 0.25f;
        float t = eHue * 3846.1538f * viewingConditions.nc * viewingConditions.ncb
                * (float) Math.sqrt((b2 * b2) + (a * a)) / (u + 0.305f);
        // alpha is the chroma passed to Cam16Color. It scales with sqrt(j/100), so j = 0 gives
        // zero chroma.
        float alpha = (float) Math.pow(t, 0.9f)
                * ((float) Math.pow(1.64f - (float) Math.pow(0.29f, viewingConditions.n), 0.73f))
                * ((float) Math.sqrt(j / 100.0f));
        // j2 compresses lightness: j = 50 gives 85 / 1.35, about 62.96, while j = 100 gives 100.
        float j2 = (1.7f * j) / ((0.007f * j) + 1.0f);
        // 43.85965 is 1 / 0.0228, so c2 = ln(1 + 0.0228 · flRoot · alpha) / 0.0228. The a and b
        // values then split c2 along the hue angle.
        float c2 = ((float) Math.log((viewingConditions.flRoot * alpha * 0.0228f) + 1.0f)) * 43.85965f;
        return new Cam16Color(hue, alpha, j, j2, c2 * ((float) Math.cos(hueRadians)), c2 * ((float) Math.sin(hueRadians)));
    }

    /** Converts from {j, c, h} representation to {@link Cam16Color} */
    public static Cam16Color fromJch(float j, float c, float h) {
        // This uses the same compression as fromArgb, so c is treated as chroma. h is in degrees
        // and is converted to radians for the a/b split.
        float c2 = ((float) Math.log(ViewingConditions.DEFAULT.flRoot * c * 0.0228 + 1.0)) * 43.85965f;
        double hueRadians = 3.1415927f * h / 180.0f;
        float aStar = c2 * ((float) Math.cos(hueRadians));
        float bStar = c2 * ((float) Math.sin(hueRadians));
        float j2 = (1.7f * j) / ((0.007f * j) + 1.0f);
        // The uncompressed c is stored in the chroma slot, matching what fromArgb stores there.
        return new Cam16Color(h, c, j, j2, aStar, bStar);
    }
}
