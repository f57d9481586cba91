/*
 * Declares FloatMatrix as a plain public class with no members of its own.
 */
package Coral.Math.Float;

public class FloatMatrix {
}
