/*
 * Checked exception type for peak detection; it adds no fields or messages.
 */
package fork.lib.math.applied.learning.peak;

public class PeakException extends Exception {

}
