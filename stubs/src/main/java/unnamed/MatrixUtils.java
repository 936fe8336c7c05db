// Stand-in for Kotlin's FloatArray.contentEquals under the name Matrix4's equals uses.
package unnamed;

public final class MatrixUtils {
    public static boolean equal(float[] a, float[] b) {
        return java.util.Arrays.equals(a, b);
    }
}
