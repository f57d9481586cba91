// Stand-in for the phone's M3G renderer (JSR-184).
package javax.microedition.m3g;

import java.util.Vector;

public class Group extends Node {
    private final Vector children = new Vector();

    /**
     * Takes null; M3G throws NullPointerException.
     */
    public void addChild(Node child) {
        children.addElement(child);
    }

    public void removeChild(Node child) {
        children.removeElement(child);
    }

    public Node getChild(int index) {
        return (Node) children.elementAt(index);
    }
}
