// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public class Mesh extends Node {
    private final Appearance[] appearances = new Appearance[1];

    /**
     * Takes null buffers; M3G throws NullPointerException.
     */
    public Mesh(VertexBuffer vertices, IndexBuffer submesh, Appearance appearance) {
        appearances[0] = appearance;
    }

    public void setAppearance(int index, Appearance appearance) {
        appearances[index] = appearance;
    }
}
