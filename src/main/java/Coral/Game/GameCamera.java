package Coral.Game;

import javax.microedition.m3g.Camera;

public class GameCamera extends Camera {
    /** The main camera's transform, row-major; all zeros until the game sets it. */
    public static final float[] matrix = new float[16];
}
