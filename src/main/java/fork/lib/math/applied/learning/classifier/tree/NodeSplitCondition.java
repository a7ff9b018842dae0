/*
 * Predicate on one feature value; NodeSplit assigns a row the index of a condition it satisfies.
 */
package fork.lib.math.applied.learning.classifier.tree;

public abstract class NodeSplitCondition
{
	public abstract boolean satisfy(double v) throws Exception;
	
	public abstract String toString();
}
//class NodeSplitCondition
