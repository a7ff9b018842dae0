/*
 * Tuning values for k-means; maxcycn caps the cycles start runs.
 */
package fork.lib.math.applied.learning.clust;

public class KMeansClusteringParam {
	public int maxcycn = 20;
}
