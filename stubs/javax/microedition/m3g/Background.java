// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public class Background {
    public static final int REPEAT = 33;

    private boolean colorClear = true;
    private int color;
    private Image2D image;
    private int[] imageMode;
    private int[] crop;

    public void setColorClearEnable(boolean enable) {
        colorClear = enable;
    }

    public void setColor(int argb) {
        color = argb;
    }

    public void setImage(Image2D image) {
        this.image = image;
    }

    public void setImageMode(int modeX, int modeY) {
        imageMode = new int[] {modeX, modeY};
    }

    /**
     * Negative sizes are stored here; M3G throws IllegalArgumentException for a negative width or
     * height.
     */
    public void setCrop(int x, int y, int width, int height) {
        crop = new int[] {x, y, width, height};
    }
}
