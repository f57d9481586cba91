// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

public class VertexBuffer {
}
