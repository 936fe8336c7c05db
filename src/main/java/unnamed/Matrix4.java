/*
 * 4x4 float matrix helpers. Element 12 and element 13 act as the x and y translation, and elements
 * 3, 7 and 15 form the perspective divisor. The static helpers work in place on raw float arrays
 * and return early when an array has fewer than 16 entries. Matrix4 wraps such an array for
 * equality, hashing and printing.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {
    /**
     * This array is mutable and exposed, so changing it after the matrix is used as a hash key
     * changes its hashCode.
     */
    public final float[] values;

    public Matrix4(float[] values) {
        this.values = values;
    }

    /**
     * Returns a new array on each call, so callers can modify the result freely.
     */
    public static float[] identity() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f,
                           0.0f, 1.0f, 0.0f, 0.0f,
                           0.0f, 0.0f, 1.0f, 0.0f,
                           0.0f, 0.0f, 0.0f, 1.0f};
    }

    // Maps a point packed as two float bit patterns (x high, y low) through the matrix.
    public static final long transformPacked(long point, float[] mat) {
        // The point is treated as z = 0, so entries 8 to 11 are never read.
        if (mat.length < 16) return point;
        float m0 = mat[0], m1 = mat[1], m3 = mat[3];
        float m4 = mat[4], m5 = mat[5], m7 = mat[7];
        float m12 = mat[12], m13 = mat[13], m15 = mat[15];
        // x comes from the high 32 bits and y from the low 32 bits, each read as raw float bits.
        float ix = Float.intBitsToFloat((int)(point >> 32));
        float iy = Float.intBitsToFloat((int)(point & 0xFFFFFFFFL));
        float w = m3 * ix + m7 * iy + m15;
        float inv = 1.0f / w;
        int invBits = Float.floatToRawIntBits(inv);
        // An exponent of all ones means inv is infinite or NaN, which happens when w is 0. The
        // factor is then forced to 0, so finite numerators give (0, 0). With the identity matrix
        // and point (2, 3), w is 1 and the result is (2, 3).
        if ((invBits & 0x7fffffff) >= 0x7f800000) {
            inv = 0.0f;
        }
        float outX = (m0 * ix + m4 * iy + m12) * inv;
        float outY = (m1 * ix + m5 * iy + m13) * inv;
        return (((long)Float.floatToRawIntBits(outX) << 32) |
                (Float.floatToRawIntBits(outY) & 0xFFFFFFFFL));
    }

    // Transforms the four corners and stores their bounding box back into b.
    public static final void transformBounds(float[] mat, Bounds b) {
        if (mat.length < 16) return;
        float m0 = mat[0], m1 = mat[1], m3 = mat[3];
        float m4 = mat[4], m5 = mat[5], m7 = mat[7];
        float m12 = mat[12], m13 = mat[13], m15 = mat[15];

        // The corners (l,t), (l,bo), (r,t) and (r,bo) are each projected with the same
        // zero-divisor guard as transformPacked.
        float l = b.left, t = b.top, r = b.right, bo = b.bottom;

        float w = m3 * l + m7 * t + m15;
        float inv = 1.0f / w;
        if ((Float.floatToRawIntBits(inv) & 0x7fffffff) >= 0x7f800000) inv = 0.0f;
        float nlX = (m0 * l + m4 * t + m12) * inv;
        float nlY = (m1 * l + m5 * t + m13) * inv;

        w = m3 * l + m7 * bo + m15;
        inv = 1.0f / w;
        if ((Float.floatToRawIntBits(inv) & 0x7fffffff) >= 0x7f800000) inv = 0.0f;
        float nbX = (m0 * l + m4 * bo + m12) * inv;
        float nbY = (m1 * l + m5 * bo + m13) * inv;

        w = m3 * r + m7 * t + m15;
        inv = 1.0f / w;
        if ((Float.floatToRawIntBits(inv) & 0x7fffffff) >= 0x7f800000) inv = 0.0f;
        float nrX = (m0 * r + m4 * t + m12) * inv;
        float nrY = (m1 * r + m5 * t + m13) * inv;

        w = m3 * r + m7 * bo + m15;
        inv = 1.0f / w;
        if ((Float.floatToRawIntBits(inv) & 0x7fffffff) >= 0x7f800000) inv = 0.0f;
        float nbrX = (m0 * r + m4 * bo + m12) * inv;
        float nbrY = (m1 * r + m5 * bo + m13) * inv;

        // The min and max are taken over all four projected corners, so rotation or perspective
        // can grow the box. A pure translation with m12 = 5 just shifts left and right by 5.
        b.left = Math.min(nlX, Math.min(nbX, Math.min(nrX, nbrX)));
        b.top = Math.min(nlY, Math.min(nbY, Math.min(nrY, nbrY)));
        b.right = Math.max(nlX, Math.max(nbX, Math.max(nrX, nbrX)));
        b.bottom = Math.max(nlY, Math.max(nbY, Math.max(nrY, nbrY)));
    }

    public static final void setIdentity(float[] mat) {
        if (mat.length < 16) return;
        mat[0] = 1; mat[1] = 0; mat[2] = 0; mat[3] = 0;
        mat[4] = 0; mat[5] = 1; mat[6] = 0; mat[7] = 0;
        mat[8] = 0; mat[9] = 0; mat[10] = 1; mat[11] = 0;
        mat[12] = 0; mat[13] = 0; mat[14] = 0; mat[15] = 1;
    }

    /**
     * Every element is copied into locals before any write, so left is overwritten in place and
     * right may even be the same array. Each left[4i+j] becomes the sum over k of left[4i+k] *
     * right[4k+j].
     */
    public static final void multiply(float[] left, float[] right) {
        if (left.length < 16 || right.length < 16) return;
        float l0 = left[0], l1 = left[1], l2 = left[2], l3 = left[3];
        float l4 = left[4], l5 = left[5], l6 = left[6], l7 = left[7];
        float l8 = left[8], l9 = left[9], l10 = left[10], l11 = left[11];
        float l12 = left[12], l13 = left[13], l14 = left[14], l15 = left[15];
        float r0 = right[0], r1 = right[1], r2 = right[2], r3 = right[3];
        float r4 = right[4], r5 = right[5], r6 = right[6], r7 = right[7];
        float r8 = right[8], r9 = right[9], r10 = right[10], r11 = right[11];
        float r12 = right[12], r13 = right[13], r14 = right[14], r15 = right[15];
        left[0] = l3*r12 + (l2*r8 + (l1*r4 + l0*r0));
        left[1] = l3*r13 + (l2*r9 + (l1*r5 + l0*r1));
        left[2] = l3*r14 + (l2*r10 + (l1*r6 + l0*r2));
        left[3] = l3*r15 + (l2*r11 + (l1*r7 + l0*r3));
        left[4] = l7*r12 + (l6*r8 + (l5*r4 + l4*r0));
        left[5] = l7*r13 + (l6*r9 + (l5*r5 + l4*r1));
        left[6] = l7*r14 + (l6*r10 + (l5*r6 + l4*r2));
        left[7] = l7*r15 + (l6*r11 + (l5*r7 + l4*r3));
        left[8] = l11*r12 + (l10*r8 + (l9*r4 + l8*r0));
        left[9] = l11*r13 + (l10*r9 + (l9*r5 + l8*r1));
        left[10] = l11*r14 + (l10*r10 + (l9*r6 + l8*r2));
        left[11] = l11*r15 + (l10*r11 + (l9*r7 + l8*r3));
        left[12] = l15*r12 + (l14*r8 + (l13*r4 + l12*r0));
        left[13] = l15*r13 + (l14*r9 + (l13*r5 + l12*r1));
        left[14] = l15*r14 + (l14*r10 + (l13*r6 + l12*r2));
        left[15] = l15*r15 + (l14*r11 + (l13*r7 + l12*r3));
    }

    /**
     * Only entries 12 to 15 change: each becomes the old row combination with (tx, ty, 0, 1). For
     * example, the identity with translate(3, 4) gives mat[12] = 3, mat[13] = 4 and mat[15] = 1.
     */
    public static final void translate(float[] mat, float tx, float ty) {
        if (mat.length < 16) return;
        mat[12] = mat[0]*tx + mat[4]*ty + mat[8]*0.0f + mat[12];
        mat[13] = mat[1]*tx + mat[5]*ty + mat[9]*0.0f + mat[13];
        mat[14] = mat[2]*tx + mat[6]*ty + mat[10]*0.0f + mat[14];
        mat[15] = mat[3]*tx + mat[7]*ty + mat[11]*0.0f + mat[15];
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Matrix4)) return false;
        return MatrixUtils.equal(this.values, ((Matrix4) o).values);
    }

    @Override
    public final int hashCode() {
        // The hash is derived from the array contents.
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        // Unlike the static helpers, this indexes up to values[15] with no length check, so it
        // needs at least 16 entries. It prints four rows of four values between bars.
        float[] values = this.values;
        return TextIndent.trim(StringFormatter.builder(
                        "\n            |", values[0], " ", values[1], " ").append(values[2]).append(" ").append(values[3]).append("|\n            |").append(values[4]).append(
                        " ").append(values[5]).append(" ").append(values[6]).append(" ").append(values[7]).append("|\n            |").append(values[8]).append(" ").append(values[9]).append(" ").append(values[10]).append(
                        " ").append(values[11]).append("|\n            |").append(values[12]).append(" ").append(values[13]).append(" ").append(values[14]).append(" ").append(values[15]).append("|\n        ").toString());
    }
}
