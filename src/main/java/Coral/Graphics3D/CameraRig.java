/*
 * Holds a second camera and a node group that are drawn as an overlay on top of the scene. The
 * constructor builds a compositing mode with depth test and depth write off, and `setGroup` hands
 * that appearance to the group's first mesh. Each frame `GameWorld.render` calls `applyTransform`,
 * which copies the shared `GameCamera.matrix` plus a vertical offset into the static `transform`,
 * and then renders the group with this camera.
 */
package Coral.Graphics3D;

import Coral.Game.GameCamera;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Transform;

public class CameraRig {
    /**
     * Its `getAppearance()` result gets the compositing mode and is put on the group's mesh, so
     * `update` changes what the overlay shows.
     */
    public Appearance appearance = new Appearance();
    public GameCamera camera;
    /**
     * Static, so every rig shares one transform, and each new rig replaces it.
     */
    public static Transform transform;
    private static Group group;
    public static float cameraYOffset = -0.1F;

    public CameraRig(float fovy, float aspect, float near, float far) {
        CompositingMode compositingMode = new CompositingMode();
        // With depth test off the overlay draws whatever the depth buffer holds, and with depth
        // write off it leaves no depth behind for later geometry.
        compositingMode.setDepthTestEnable(false);
        compositingMode.setDepthWriteEnable(false);
        compositingMode.setAlphaWriteEnable(true);
        this.appearance.getAppearance().setCompositingMode(compositingMode);
        this.camera = new GameCamera();
        this.camera.setPerspective(fovy, aspect, near, far);
        transform = new Transform();
    }

    public static void setCameraYOffset(float cameraYOffset) {
        CameraRig.cameraYOffset = cameraYOffset;
    }

    public void setGroup(Group g) {
        group = g;
        // Assumes child 0 is a `Mesh`; any other node type fails the cast.
        if (group != null) {
            ((Mesh) group.getChild(0)).setAppearance(0, this.appearance.getAppearance());
        }
    }

    public void advanceAppearance(long currentTimeMillis, int deltaTimeMillis) {
        this.appearance.update(currentTimeMillis, deltaTimeMillis);
    }

    public void applyTransform(GameWorld world, GameCamera camera) {
        // only follow the shared camera matrix once it holds a valid transform
        if (GameCamera.matrix[15] == 1.0F) {
            transform.set(GameCamera.matrix);
            // A post-translation moves along the camera's own Y axis, so the default -0.1 lowers
            // the view slightly.
            transform.postTranslate(0.0F, cameraYOffset, 0.0F);
            this.camera.setTransform(transform);
        }
    }

    public Group getGroup() {
        return group;
    }
}
