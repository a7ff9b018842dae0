/*
 * Maps an element to a double so Binning can test it against regions.
 */
package fork.lib.math.applied.stat;

public abstract class Quantifier<E>{
	public abstract double quantify(E e);
}
