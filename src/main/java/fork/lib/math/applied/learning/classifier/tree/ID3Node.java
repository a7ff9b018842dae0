/*
 * Decision-tree node for discrete features: every distinct column value becomes its own branch
 * condition, so each split is multiway. Children are ID3Node instances, and getClassifier grows
 * the tree on demand before wrapping it.
 */
package fork.lib.math.applied.learning.classifier.tree;

import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import fork.lib.math.applied.learning.classifier.Classifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class ID3Node extends TreeNode
{
	public ID3Node(Matrix mat, Vector outputs, HashSet<Integer> unusedinds) throws Exception
	{
		super(mat, outputs, unusedinds);
	}
	public ID3Node(Matrix mat, Vector outputs) throws Exception
	{
		super(mat, outputs);
	}
	public ID3Node()
	{
		
	}
	
	
	
	/**
	 * Returns one candidate made of one ID3Condition per distinct value, in HashSet iteration
	 * order, which sets the class numbers NodeSplit gives them. A column (0, 0, 1) yields
	 * conditions for 0 and 1.
	 */
	protected ArrayList<ArrayList<NodeSplitCondition>> columnVectorToConditions(Vector vec) throws Exception
	{
		ArrayList<NodeSplitCondition> conds = new ArrayList<NodeSplitCondition>();
		
		HashSet<Double> uniq = new HashSet<Double>();
		
		for(Double v : vec)
		{
			if(!uniq.contains(v))
			{
				uniq.add(v);
			}
		}
		
		for(Double v : uniq)
		{
			ID3Condition cond = new ID3Condition(v);
			conds.add(cond);
		}
		ArrayList<ArrayList<NodeSplitCondition>> ret = new ArrayList<ArrayList<NodeSplitCondition>>();
		ret.add(conds);
		return ret;
	}
	
	protected TreeNode childNode(Matrix mat, Vector outs, HashSet<Integer> ninds) throws Exception
	{
		return new ID3Node(mat, outs, ninds);
	}
	
	
	/**
	 * While ind is still -1, the node is first split via computeChildren.
	 */
	public ID3Classifier getClassifier(ArrayList<String> head) throws Exception
	{
		if(ind == -1) computeChildren();
		return new ID3Classifier(this, head);
	}
	/**
	 * Same as above, with a null header.
	 */
	public ID3Classifier getClassifier() throws Exception
	{
		return this.getClassifier(null);
	}

	/**
	 * Builds a tree on six rows of binary features with four output values and prints it.
	 */
	public static void main(String[] args) throws Exception
	{
		String[] heads = {"a", "b", "c"};
		Matrix mat = new Matrix
		(
			new double[][]
			{
				{1, 0, 0},
				{0, 0, 1},
				{0, 0, 1},
				{0, 0, 1},
				{0, 1, 0},
				{0, 1, 1}
			}	
		)
		;
		
		ArrayList<String> head = new ArrayList<String>();
		head.addAll(Arrays.asList(heads));
		
		TreeNode dn = new ID3Node(mat, new Vector(1., 0., 2., 3., 2., 0.));
		dn.computeChildren();
		Classifier cl = dn.getClassifier(head);
		System.out.println(cl);
	}
}
//class ID3Node
