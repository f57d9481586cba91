// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

/** Row-major 4x4 matrix; postTranslate multiplies from the right. */
public class Transform {
    private final float[] matrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public void set(float[] matrix) {
        System.arraycopy(matrix, 0, this.matrix, 0, 16);
    }

    public void postTranslate(float tx, float ty, float tz) {
        for (int row = 0; row < 16; row += 4) {
            matrix[row + 3] += matrix[row] * tx + matrix[row + 1] * ty + matrix[row + 2] * tz;
        }
    }
}
