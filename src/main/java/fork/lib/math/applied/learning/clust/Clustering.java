/*
 * Declares an empty class with no fields or methods.
 */
package fork.lib.math.applied.learning.clust;

public class Clustering {

	}
