/*
 * Decision-tree node for continuous features. It provides candidate binary threshold splits for a
 * column and creates C45Node children for subtrees. It also wraps itself in a C45Classifier.
 */
package fork.lib.math.applied.learning.classifier.tree;

import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.applied.learning.classifier.Classifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class C45Node extends TreeNode
{
	
	public C45Node(Matrix mat, Vector outputs, HashSet<Integer> unusedinds) throws Exception
	{
		super(mat, outputs, unusedinds);
	}
	public C45Node(Matrix mat, Vector outputs) throws Exception
	{
		super(mat, outputs);
	}
	
	public C45Node()
	{
	
	}
	
	
	
	/**
	 * Each gap between adjacent sorted distinct values yields one candidate made of two regions
	 * split at the midpoint. Values {0, 2, 5} give thresholds 1 and 3.5, so there are two
	 * candidate lists of two conditions each.
	 */
	protected ArrayList<ArrayList<NodeSplitCondition>> columnVectorToConditions(Vector vec) throws Exception//I make an approximation here. The result may be wrong
	{
		HashSet<Double> uniq = new HashSet<Double>();
		
		for(Double v : vec)
		{
			if(!uniq.contains(v))
			{
				uniq.add(v);
			}
		}
		ArrayList<Double> uvs = new ArrayList<Double>();
		uvs.addAll(uniq);
		Collections.sort(uvs);
		
		
		// A column with one distinct value gets a single cut at 0.99 times that value. For 10 the
		// cut is 9.9, below the value; for -10 it is -9.9, above it. An empty column throws from
		// get(0).
		if(uvs.size() <= 1)
		{
			ArrayList<ArrayList<NodeSplitCondition>> ret = new ArrayList<ArrayList<NodeSplitCondition>>();
			ArrayList<NodeSplitCondition> conds = new ArrayList<NodeSplitCondition>();

			double v = uvs.get(0)*0.99;
			conds.add(new C45Condition(new Region(Double.NEGATIVE_INFINITY, v)));
			conds.add(new C45Condition(new Region(v, Double.POSITIVE_INFINITY)));
			ret.add(conds);
			return ret;
		}
		
		ArrayList<ArrayList<NodeSplitCondition>> ret = new ArrayList<ArrayList<NodeSplitCondition>>();
		
		for(int i = 0; i < uvs.size() - 1; i++)
		{
			double va = uvs.get(i);
			double vb = uvs.get(i+1);
			
			ArrayList<NodeSplitCondition> conds = new ArrayList<NodeSplitCondition>();
			
			conds.add(new C45Condition(new Region(Double.NEGATIVE_INFINITY, (va+vb)/2.)));
			conds.add(new C45Condition(new Region((va+vb)/2., Double.POSITIVE_INFINITY)));
			
			ret.add(conds);
			
			
			
		}
		return ret;
		
	}
	
	
	
	
	/**
	 * Does not compute children first, so callers run computeChildren beforehand, as main does.
	 */
	public C45Classifier getClassifier(ArrayList<String> head) throws Exception
	{
		return new C45Classifier(this, head);
	}
	
	protected TreeNode childNode(Matrix mat, Vector outs, HashSet<Integer> ninds) throws Exception
	{
		return new C45Node(mat, outs, ninds);
	}
	
	
	/**
	 * Grows a tree on six rows of three numeric features with binary labels and prints it. It then
	 * prints each row with its prediction and target.
	 */
	public static void main(String[] args) throws Exception
	{
		String[] heads = {"a", "b", "c"};
		Matrix mat = new Matrix
		(
			new double[][]
			{
				{1, 0, 12},
				{3, 0, 17},
				{8, 10, 0},
				{12, 5, 0},
				{22, 2, 2},
				{30, 15, 5}
			}	
		)
		;
		
		ArrayList<String> head = new ArrayList<String>();
		head.addAll(Arrays.asList(heads));
		
		Vector outs = new Vector(1., 0., 1., 0., 1., 0.);
		
		TreeNode dn = new C45Node(mat, outs);
		dn.computeChildren();
		Classifier cl = dn.getClassifier(head);
		System.out.println(cl);
		for(int i = 0; i < mat.rowNumber(); i++) 
		{
			Vector vec = mat.get(i);
			System.out.println(vec + "  " + cl.evaluate(vec) + "   t:" + outs.get(i));
		}
		
	}

}
//class C45Node
