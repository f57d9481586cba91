// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public class World extends Group {
    private Background background;
    private Camera camera;

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    /**
     * Takes null; M3G throws NullPointerException.
     */
    public void setActiveCamera(Camera camera) {
        this.camera = camera;
    }
}
