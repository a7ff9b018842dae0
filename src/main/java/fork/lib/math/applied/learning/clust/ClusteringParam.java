/*
 * Holds the verbose flag and the optional per-coordinate weights used for distances.
 */
package fork.lib.math.applied.learning.clust;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;

public class ClusteringParam {
	
	public boolean
		ifVerbose = false,
		ifWeight = false;
	public Vector weight;
	
}
