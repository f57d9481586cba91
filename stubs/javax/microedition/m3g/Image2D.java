// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public class Image2D {
    public static final int RGB = 99;

    public Image2D(int format, Object image) {
    }
}
