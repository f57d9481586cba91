// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public class Appearance extends Object3D {
    private CompositingMode compositingMode;

    public void setCompositingMode(CompositingMode compositingMode) {
        this.compositingMode = compositingMode;
    }
}
