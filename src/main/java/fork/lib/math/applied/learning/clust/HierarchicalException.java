/*
 * A checked exception thrown when a merge names an entry that is no longer current.
 */
package fork.lib.math.applied.learning.clust;

public class HierarchicalException extends Exception {}
