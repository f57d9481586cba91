/*
 * Drives M3G rendering of a `GameWorld` into a 2D `Graphics` target. `initialize` gets the
 * `Graphics3D` singleton and must run before `render`. The viewport lives in static fields, so
 * every instance shares it. Each frame binds the target and sets the viewport. It then lets the
 * world draw its background and overlay before the retained-mode render, and releases the target
 * at the end.
 */
package Coral.Graphics3D;

import Coral.Math.Float.FloatMatrix;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Graphics3D;

public class Renderer3D {
   private static int frameCounter = 0;
   private static boolean ready = true;
   private static int viewportX;
   private static int viewportY;
   private static int viewportWidth;
   private static int viewportHeight;
   private Graphics3D graphics3D;
   private static FloatMatrix matrixHelper = new FloatMatrix();

   public void initialize(int xPosition, int yPosition, int width, int height) {
      this.graphics3D = Graphics3D.getInstance();
      viewportX = xPosition;
      viewportY = yPosition;
      viewportWidth = width;
      viewportHeight = height;
   }

   /**
    * After this, `initialize` must run again before `render`, since the reference is cleared.
    */
   public void dispose() {
      this.graphics3D.setCamera(null, null);
      this.graphics3D.resetLights();
      this.graphics3D = null;
   }

   public void render(Graphics graphic, GameWorld world) {
      Graphics3D g3d = this.graphics3D;
      g3d.bindTarget(graphic);
      // Values from `initialize` or `setViewport` take effect here, once per frame.
      g3d.setViewport(viewportX, viewportY, viewportWidth, viewportHeight);

      try {
         // Updates the background and draws the rig overlay first, so the world render lands on
         // top of it.
         world.render(g3d);
         g3d.render(world);
      } catch (Exception ex) {
         // a failed frame is skipped
      } finally {
         // In `finally`, so the target is released even when a frame throws; otherwise the next
         // `bindTarget` would find it still bound.
         g3d.releaseTarget();
      }
   }

   public void setViewport(int xPosition, int yPosition, int width, int height) {
      viewportX = xPosition;
      viewportY = yPosition;
      viewportWidth = width;
      viewportHeight = height;
   }
}
