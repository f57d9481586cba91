/*
 * Holds the M3G node given at construction, unchanged, for getNode to return.
 */
package Coral.Graphics3D;

import javax.microedition.m3g.Node;

public class Entity {
   private final Node node;

   public Entity(Node node) {
      this.node = node;
   }

   public Node getNode() {
      return this.node;
   }
}
