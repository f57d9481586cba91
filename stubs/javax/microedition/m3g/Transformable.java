// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public abstract class Transformable extends Object3D {
    private Transform transform;

    public void setTransform(Transform transform) {
        this.transform = transform;
    }
}
