/*
 * Wraps one M3G Appearance, created with the wrapper and returned as is; update animates it at the
 * given time cast to int.
 */
package Coral.Graphics3D;

public class Appearance {
   private final javax.microedition.m3g.Appearance appearance = new javax.microedition.m3g.Appearance();

   public javax.microedition.m3g.Appearance getAppearance() {
      return this.appearance;
   }

   public void update(long currentTimeMillis, int deltaTimeMillis) {
      this.appearance.animate((int)currentTimeMillis);
   }
}
