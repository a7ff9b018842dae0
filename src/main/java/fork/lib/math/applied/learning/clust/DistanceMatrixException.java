/*
 * A checked exception thrown by DistanceMatrix lookups when no entry or minimum is found.
 */
package fork.lib.math.applied.learning.clust;

public class DistanceMatrixException extends Exception {}
