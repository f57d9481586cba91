// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public class Graphics3D {
    private static final Graphics3D instance = new Graphics3D();
    private Object target;
    private int[] viewport;
    private Camera camera;
    private Transform cameraTransform;

    private Graphics3D() {
    }

    public static Graphics3D getInstance() {
        return instance;
    }

    public void bindTarget(Object target) {
        if (this.target != null) {
            throw new IllegalStateException("target already bound");
        }
        this.target = target;
    }

    public void releaseTarget() {
        target = null;
    }

    public void setViewport(int x, int y, int width, int height) {
        viewport = new int[] {x, y, width, height};
    }

    public void setCamera(Camera camera, Transform transform) {
        this.camera = camera;
        cameraTransform = transform;
    }

    public void resetLights() {
    }

    /**
     * Draws and checks nothing; M3G throws IllegalStateException with no bound target or no active
     * camera.
     */
    public void render(World world) {
    }

    public void render(Node node, Transform transform) {
    }
}
