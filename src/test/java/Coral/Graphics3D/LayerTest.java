/*
 * Tests Renderer3D, GameWorld and CameraRig against the stub M3G classes, reading private state
 * through field. Tests share the one Graphics3D and static state such as GameWorld.background,
 * GameCamera.matrix, Player and Settings, so one test's settings can reach the next. frames
 * restarts at zero because JUnit builds a new instance for each test.
 */
package Coral.Graphics3D;

import static org.junit.Assert.*;

import Coral.Game.GameCamera;
import Coral.Settings;
import MotoGP07Core.Session.Player;
import java.lang.reflect.Field;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.*;
import javax.microedition.midlet.MIDlet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public class LayerTest {
   /**
    * Empty MIDlet that startPhone has the headless emulator launch.
    */
   public static class Phone extends MIDlet {
      protected void startApp() {
      }

      protected void pauseApp() {
      }

      protected void destroyApp(boolean unconditional) {
      }
   }

   static final Graphics3D g3d = Graphics3D.getInstance();
   int frames;
   /**
    * Only counts, so a test can tell how many frames reached the world.
    */
   GameWorld counted = new GameWorld() {
      public void render(Graphics3D g3d) {
         frames++;
      }
   };

   /** What the stand-in renderer was given. */
   static Object field(Object o, String name) {
      // Climbs superclasses until one declares the name, swallowing each miss; an undeclared name
      // ends in NullPointerException once the walk passes Object.
      for(Class c = o.getClass(); ; c = c.getSuperclass()) {
         try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
         } catch (Exception ex) {
         }
      }
   }

   /**
    * Runs once before all tests and checks the background before the emulator starts; -1 is ARGB
    * 0xFFFFFFFF.
    */
   @BeforeClass
   public static void startPhone() {
      // Outside the phone the images can't load: white.
      new GameWorld().updateBackground(false);
      assertEquals(-1, field(GameWorld.background, "color"));
      System.setProperty("java.awt.headless", "true");
      Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", Phone.class.getName()});
   }

   /**
    * The later setViewport overrides the rectangle from initialize, the Graphics is bound only
    * while the world renders, and the world renders once.
    */
   @Test
   public void renderBindsSetsTheViewportRunsTheRigLayerAndReleases() {
      final Graphics graphics = new Graphics();
      Renderer3D renderer = new Renderer3D();
      renderer.initialize(1, 2, 3, 4);
      renderer.setViewport(5, 6, 7, 8);
      renderer.render(graphics, new GameWorld() {
         public void render(Graphics3D g3d) {
            assertSame(graphics, field(g3d, "target"));
            assertArrayEquals(new int[] {5, 6, 7, 8}, (int[])field(g3d, "viewport"));
            frames++;
         }
      });
      assertEquals(1, frames);
      assertNull(field(g3d, "target"));
   }

   /**
    * The throwing frame must not escape render, and the next counted frame proves the target was
    * released, since the stub refuses a second bind; frames ends at 2.
    */
   @Test
   public void aThrowingFrameIsSkippedAndAfterDisposeRenderFailsUntilInitialize() {
      Renderer3D renderer = new Renderer3D();
      renderer.initialize(0, 0, 9, 9);
      renderer.render(new Graphics(), new GameWorld() {
         public void render(Graphics3D g3d) {
            throw new IllegalStateException();
         }
      });
      renderer.render(new Graphics(), counted);
      g3d.setCamera(new Camera(), null);
      renderer.dispose();
      assertNull(field(g3d, "camera"));
      try {
         renderer.render(new Graphics(), counted);
         fail();
      } catch (NullPointerException expected) {
      }
      renderer.initialize(0, 0, 9, 9);
      renderer.render(new Graphics(), counted);
      assertEquals(2, frames);
   }

   /**
    * Adding makes the node child 0, removing empties the children, and setCamera also sets the
    * world's active camera.
    */
   @Test
   public void entitiesGoInAndOutAndTheCameraIsActive() {
      GameWorld world = new GameWorld();
      Entity entity = new Entity(new Group());
      world.addEntity(entity);
      assertSame(entity.getNode(), world.getChild(0));
      world.removeEntity(entity);
      assertTrue(((java.util.Vector)field(world, "children")).isEmpty());
      GameCamera camera = new GameCamera();
      world.setCamera(camera);
      assertSame(camera, world.getCamera());
      assertSame(camera, field(world, "camera"));
   }

   /**
    * The given background becomes GameWorld.background, repeating the day image on both axes
    * (REPEAT is 33); updateBackground(true) turns colour clearing off and keeps the day image.
    */
   @Test
   public void theWorldsBackgroundRepeatsTheDayImageOrClearsNoColour() {
      GameWorld world = new GameWorld();
      Background given = new Background();
      world.setBackground(given);
      world.setCameraRig(null);
      Image2D day = GameWorld.backgroundImage;
      assertNotNull(day);
      assertSame(given, GameWorld.background);
      assertSame(day, field(given, "image"));
      assertArrayEquals(new int[] {33, 33}, (int[])field(given, "imageMode"));
      world.updateBackground(true);
      assertEquals(false, field(given, "colorClear"));
      assertSame(day, GameWorld.backgroundImage);
   }

   /**
    * Mode 2 gives night for variants 0 and 2 and wide for variants 1 and 3; mode 1 with variant 4
    * gives day. The last crop starts at x 7, taken from Settings.backgroundOffsetX.
    */
   @Test
   public void renderPicksTheImageByPlayerModeAndVariantAndShiftsTheCrop() {
      GameWorld world = new GameWorld();
      world.updateBackground(false);
      Settings.backgroundOffsetX = 7;
      Image2D[] images = {GameWorld.nightBackgroundImage, GameWorld.wideBackgroundImage,
            GameWorld.nightBackgroundImage, GameWorld.wideBackgroundImage, GameWorld.backgroundImage};
      for(int i = 0; i < 5; ++i) {
         Player.mode = i < 4 ? 2 : 1;
         Player.variant = i;
         world.render(g3d);
         assertSame(images[i], field(GameWorld.background, "image"));
      }
      assertArrayEquals(new int[] {7, 0, 240, 320}, (int[])field(GameWorld.background, "crop"));
   }

   /**
    * The rig draws with no depth test or depth write but with alpha write, and puts its appearance
    * on the group's mesh.
    */
   @Test
   public void theRigIsDrawnWithoutDepthWithItsCameraFollowingTheMainCameraAlongItsOwnY() {
      CameraRig rig = new CameraRig(1, 2, 3, 4);
      Object mode = field(rig.appearance.getAppearance(), "compositingMode");
      assertEquals("falsefalsetrue", "" + field(mode, "depthTest") + field(mode, "depthWrite") + field(mode, "alphaWrite"));
      assertArrayEquals(new float[] {1, 2, 3, 4}, (float[])field(rig.camera, "perspective"), 0);
      Group group = new Group();
      Mesh mesh = new Mesh(null, null, null);
      group.addChild(mesh);
      rig.setGroup(group);
      assertSame(rig.appearance.getAppearance(), ((Object[])field(mesh, "appearances"))[0]);
      GameWorld world = new GameWorld();
      world.setCameraRig(rig);
      // a quarter turn about x: the camera's own y is the world's z
      float[] main = {1, 0, 0, 5, 0, 0, -1, 0, 0, 1, 0, 0, 0, 0, 0, 1};
      System.arraycopy(main, 0, GameCamera.matrix, 0, 16);
      world.render(g3d);
      // seen is the stub Transform's live array; the first render, before updateBackground(true),
      // leaves its x at 0, not 5.
      float[] seen = (float[])field(CameraRig.transform, "matrix");
      assertEquals(0, seen[3], 0);
      world.updateBackground(true);
      world.render(g3d);
      // Main is moved -0.1 along its own y: column 1 holds 0, 0, 1, 0, so only index 11 changes,
      // to 0 + 1 * -0.1.
      main[11] = -0.1F;
      assertArrayEquals(main, seen, 1e-6F);
      assertSame(CameraRig.transform, field(rig.camera, "transform"));
      assertSame(rig.camera, field(g3d, "camera"));
      // A zero at index 15 leaves the rig transform as it was, so the new x of 9 never shows.
      GameCamera.matrix[15] = 0;
      GameCamera.matrix[3] = 9;
      world.render(g3d);
      assertArrayEquals(main, seen, 1e-6F);
   }

   /**
    * 1000 + 33 = 1033: both arguments reach update unchanged, and only once.
    */
   @Test
   public void advanceAppearanceUpdatesTheRigAppearance() {
      CameraRig rig = new CameraRig(1, 1, 1, 9);
      rig.appearance = new Appearance() {
         public void update(long currentTimeMillis, int deltaTimeMillis) {
            frames += (int)currentTimeMillis + deltaTimeMillis;
         }
      };
      rig.advanceAppearance(1000L, 33);
      assertEquals(1033, frames);
   }
}
