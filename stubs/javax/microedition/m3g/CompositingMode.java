// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

/**
 * Unlike M3G, where CompositingMode extends Object3D, this stub stands alone and only stores
 * flags, with no getters.
 */
public class CompositingMode {
    private boolean depthTest = true;
    private boolean depthWrite = true;
    private boolean alphaWrite = true;

    public void setDepthTestEnable(boolean enable) {
        depthTest = enable;
    }

    public void setDepthWriteEnable(boolean enable) {
        depthWrite = enable;
    }

    public void setAlphaWriteEnable(boolean enable) {
        alphaWrite = enable;
    }
}
