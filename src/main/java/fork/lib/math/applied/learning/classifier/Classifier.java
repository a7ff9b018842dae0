/*
 * Contract for a trained model that maps a feature vector to a single number.
 */
package fork.lib.math.applied.learning.classifier;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;

public interface Classifier
{
	public double evaluate(Vector vec) throws Exception;
	
	public String toString();
}
//class Classifier
