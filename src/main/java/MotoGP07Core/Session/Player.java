/*
 * Holds static mode and variant values that pick the world's background image.
 */
package MotoGP07Core.Session;

public class Player {
    public static int mode;
    public static int variant;
}
