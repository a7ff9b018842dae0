/*
 * Wraps the shared ClusteringParam for hierarchical clustering runs.
 */
package fork.lib.math.applied.learning.clust;

public class HierarchicalParam {

	public ClusteringParam cpar = new ClusteringParam();
	
}
