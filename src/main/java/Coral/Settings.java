/*
 * Holds the horizontal background offset that GameWorld uses as its crop x.
 */
package Coral;

public class Settings {
    public static int backgroundOffsetX;
}
