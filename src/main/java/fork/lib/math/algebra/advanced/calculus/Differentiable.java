package fork.lib.math.algebra.advanced.calculus;

import fork.lib.math.algebra.elementary.function.Function;

/**
 * Implementations hand back their derivative as a separate Function object.
 */
public interface Differentiable {
    /**
     * Return the derivative function of the current object
     */
    public Function getDerivative();
}
