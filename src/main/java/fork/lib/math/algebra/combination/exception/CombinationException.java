/*
 * Checked exception with no fields, message or extra constructors.
 */
package fork.lib.math.algebra.combination.exception;

public class CombinationException extends Exception {
}
