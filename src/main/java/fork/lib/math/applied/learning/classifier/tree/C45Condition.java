/*
 * Threshold test for continuous features: a value satisfies it when the wrapped Region contains
 * that value, and the condition prints as that region.
 */
package fork.lib.math.applied.learning.classifier.tree;

import fork.lib.math.algebra.elementary.set.continuous.Region;

public class C45Condition extends NodeSplitCondition
{
	protected Region reg;
	
	public C45Condition(Region reg) throws Exception
	{
		this.reg = reg;
	}
	
	public boolean satisfy(double v) throws Exception
	{
		return this.reg.contains(v);
	}
	
	public String toString()
	{
		return this.reg.toString();
	}
}
