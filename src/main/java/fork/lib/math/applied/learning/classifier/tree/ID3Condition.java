/*
 * Split condition that holds only when a value equals the stored value exactly, printed as that
 * value.
 */
package fork.lib.math.applied.learning.classifier.tree;

public class ID3Condition extends NodeSplitCondition
{
	protected double v;
	
	public ID3Condition(double v)
	{
		this.v = v;
	}
	
	public boolean satisfy(double x)
	{
		return x == v;
	}
	
	public String toString()
	{
		return String.valueOf(v);
	}
}
