// Example: the game's part, run in the phone emulator.
import Coral.Game.GameCamera;
import Coral.Graphics3D.*;
import Coral.Settings;
import MotoGP07Core.Session.Player;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.*;
import javax.microedition.midlet.MIDlet;

public class ExampleMIDlet extends MIDlet {
    protected void startApp() {
        Renderer3D renderer = new Renderer3D();
        // Matches the 240 by 320 image whose Graphics the loop draws into.
        renderer.initialize(0, 0, 240, 320);
        GameWorld world = new GameWorld();
        world.setCamera(new GameCamera());
        world.addEntity(new Entity(new Group()));
        // Field of view 60, aspect 0.75 = 240 / 320, near 0.1 and far 100, passed to the rig
        // camera's perspective.
        CameraRig rig = new CameraRig(60, 0.75F, 0.1F, 100);
        Group backdrop = new Group();
        backdrop.addChild(new Mesh(new VertexBuffer(), null, null));
        rig.setGroup(backdrop);
        world.setCameraRig(rig);
        float[] main = GameCamera.matrix;
        // Row-major identity, with index 11 (row 2, column 3) as a z translation of 5; with a zero
        // at index 15 the rig keeps its old transform.
        main[0] = main[5] = main[10] = main[15] = 1;
        main[11] = 5;
        // Mode 2 with odd variant 1 picks the wide background image.
        Player.mode = 2;
        Player.variant = 1;
        Settings.backgroundOffsetX = 16;
        Graphics graphics = Image.createImage(240, 320).getGraphics();
        for (int frame = 0; frame < 4; frame++) {
            if (frame == 2) {
                world.updateBackground(true);
            }
            // Wall-clock time and a 33 ms step go unchanged to the rig's Appearance.update.
            rig.advanceAppearance(System.currentTimeMillis(), 33);
            renderer.render(graphics, world);
        }
        renderer.dispose();
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
