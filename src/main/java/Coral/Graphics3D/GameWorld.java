/*
 * Wraps an M3G `World` with a shared background and an optional overlay rig. The three background
 * images are loaded once into static fields, and each later `updateBackground` call reuses the
 * world's `Background`. `render` must follow `setCameraRig` or `updateBackground`, because it uses
 * the static `background` those calls set. Each frame it picks an image from `Player.mode` and
 * `Player.variant` and sets the horizontal crop. When colour clearing is off, it also draws the
 * rig's group before the world itself is rendered.
 */
package Coral.Graphics3D;

import Coral.Game.GameCamera;
import Coral.Settings;
import MotoGP07Core.Session.Player;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.World;

public class GameWorld extends World {
   /**
    * Set by `setCameraRig`; `null` means `render` skips the overlay.
    */
   private CameraRig rig;
   private GameCamera activeCamera;
   public boolean colorClearDisabled;
   public static final int[] tempInts = new int[10];
   public static Image2D backgroundImage = null;
   public static Image2D nightBackgroundImage = null;
   public static Image2D wideBackgroundImage = null;
   public static Image backgroundBitmap = null;
   public static Image nightBitmap = null;
   public static Image wideBitmap = null;
   public static Background background = null;

   public void addEntity(Entity entity) {
      this.addChild(entity.getNode());
   }

   public void removeEntity(Entity entity) {
      this.removeChild(entity.getNode());
   }

   public void setCameraRig(CameraRig rig) {
      this.rig = rig;
      this.updateBackground(false);
   }

   public void updateBackground(boolean disableColorClear) {
      this.colorClearDisabled = disableColorClear;
      // If any of the three bitmaps fails to load, the catch swallows it and `backgroundImage`
      // stays `null`, so the next call tries again.
      if(backgroundImage == null) {
         try {
            backgroundBitmap = Image.createImage("/res/bg.png");
            nightBitmap = Image.createImage("/res/bgd.png");
            wideBitmap = Image.createImage("/res/bgw.png");
            // RGB drops any alpha in the bitmaps.
            backgroundImage = new Image2D(Image2D.RGB, backgroundBitmap);
            nightBackgroundImage = new Image2D(Image2D.RGB, nightBitmap);
            wideBackgroundImage = new Image2D(Image2D.RGB, wideBitmap);
         } catch (Exception ex) {
         }
      }

      // Reusing the world's current `Background` keeps one object, which `render` then changes
      // each frame.
      background = this.getBackground();
      if(background == null) {
         background = new Background();
      }

      // Turning the clear off keeps the overlay that `render` drew earlier in the same frame.
      if(this.colorClearDisabled) {
         background.setColorClearEnable(false);
      } else {
         background.setColorClearEnable(true);
         if(backgroundImage != null) {
            background.setImage(backgroundImage);
            // REPEAT on both axes makes a shifted crop wrap around the image.
            background.setImageMode(Background.REPEAT, Background.REPEAT);
         } else {
            // -1 is 0xFFFFFFFF as ARGB, which is opaque white.
            background.setColor(-1);
         }
      }

      this.setBackground(background);
   }

   public void render(Graphics3D g3d) {
      // pick the background image from the player's current mode and variant
      if(Player.mode == 2 && (Player.variant == 1 || Player.variant == 3)) {
         background.setImage(wideBackgroundImage);
      } else if(Player.mode == 2 && (Player.variant == 0 || Player.variant == 2)) {
         background.setImage(nightBackgroundImage);
      } else {
         background.setImage(backgroundImage);
      }

      // Shows a 240x320 window starting at column `backgroundOffsetX`; for example, an offset of
      // 100 shows columns 100 to 339, wrapping when they pass the image width.
      background.setCrop(Settings.backgroundOffsetX, 0, 240, 320);
      if(this.rig != null && this.colorClearDisabled) {
         this.rig.applyTransform(this, this.getCamera());
         // Immediate-mode rendering that uses the rig's own camera and the transform
         // `applyTransform` just filled.
         g3d.setCamera(this.rig.camera, this.rig.transform);
         g3d.render(this.rig.getGroup(), null);
      }

   }

   /**
    * Keeps the typed `GameCamera`, since `World`'s own getter returns a plain `Camera`.
    */
   public void setCamera(GameCamera camera) {
      this.activeCamera = camera;
      super.setActiveCamera(camera);
   }

   public GameCamera getCamera() {
      return this.activeCamera;
   }
}
