/*
 * Scores one candidate split of a feature column by information gain. Each row's value is mapped
 * to a class number, which is the list index of a condition the value satisfies. The outputs are
 * then grouped by class, and the gain is the output entropy minus the size-weighted entropy of the
 * groups. All of this runs once in the constructor; the accessors only read the stored results.
 */
package fork.lib.math.applied.learning.classifier.tree;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import fork.lib.math.applied.stat.Distribution;
import fork.lib.math.applied.stat.FrequencyCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NodeSplit
{
	protected Vector vec, outs;
	/**
	 * condClas and clasCond map each condition to its list index and back.
	 */
	protected HashMap<NodeSplitCondition, Double> condClas = new HashMap<NodeSplitCondition, Double>();// the class number
																										// starts from 0
	protected Vector clas;
	protected HashMap<Double, NodeSplitCondition> clasCond = new HashMap<Double, NodeSplitCondition>();
	protected double entropy, ig;
	protected HashMap<Double, Double> clasOut = new HashMap<Double, Double>();
	protected HashMap<Double, Vector> clasVec = new HashMap<Double, Vector>();

	public NodeSplit(Vector vec, List<NodeSplitCondition> conds, Vector outs) throws Exception
	{
		this.vec = vec;
		this.outs = outs;

		for (int i = 0; i < conds.size(); i++)
		{
			NodeSplitCondition c = conds.get(i);
			double v = i;
			condClas.put(c, v);
			clasCond.put(v, c);
		}
		init();
	}

	protected void init() throws Exception
	{
		entropy = entropy(outs);
		clas = computeClasses();
		this.ig = informationGain(clas, outs);// default information gain
											// (without using a measure)
	}

	protected Vector computeClasses() throws Exception
	{
		Vector ret = new Vector();
		for (Double v : vec)
		{
			// Rows that satisfy no condition keep class -1 and form their own group. The
			// conditions are tried in HashMap order, so when several hold, which index wins is not
			// fixed.
			double clas = -1.0;// remains unapplicable
			for (NodeSplitCondition cond : condClas.keySet())
			{
				if (cond.satisfy(v))
				{
					clas = condClas.get(cond);
					break;
				}
			}
			ret.add(clas);
		}
		return ret;
	}

	public Double informationGain()
	{
		return ig;
	}

	/**
	 * Example: outputs (1, 0, 1, 0) have entropy ln 2. Classes (0, 0, 1, 1) leave groups (1, 0)
	 * and (1, 0), each with entropy ln 2, so the gain is 0. Classes (0, 1, 0, 1) give pure groups
	 * and a gain of ln 2.
	 */
	private double informationGain(Vector clas, Vector outs)// get information gain of a split
	{
		for (int i = 0; i < clas.size(); i++)
		{
			Double v = clas.get(i);
			if (!this.clasVec.containsKey(v))
			{
				this.clasVec.put(v, new Vector());
			}
			this.clasVec.get(v).add(outs.get(i));
		}

		double ret = this.entropy;
		for (Double v : this.clasVec.keySet())
		{
			Vector vec = this.clasVec.get(v);
			ret -= entropy(vec) * vec.size() / (outs.size());
		}

		return ret;
	}

	/**
	 * Shannon entropy in nats: the sum over distinct values of p ln(1/p). Four outputs with two of
	 * each value give 2 * 0.5 * ln 2 ≈ 0.693; an empty vector gives 0.
	 */
	public static double entropy(Vector vec)
	{
		FrequencyCount<Double> fc = new FrequencyCount<Double>();
		for (Double v : vec)
		{
			fc.add(v);
		}

		double ret = 0;
		for (Double v : fc.keys())
		{
			int c = fc.getCount(v);
			ret += entropyForOutput((double) c / vec.size());
		}
		return ret;

	}

	public static double entropyForOutput(double frac)
	{
		// A fraction of 0 would give 0 * infinity, which is NaN.
		if (frac == 0.0 || frac == 1.0) return 0.0;
		return frac * Math.log(1.0 / frac);
	}

	/**
	 * Row indexes grouped by class number, with -1 included, in row order within each group.
	 */
	public HashMap<Double, ArrayList<Integer>> classSplitIndeces() throws Exception
	{
		HashMap<Double, ArrayList<Integer>> ret = new HashMap<Double, ArrayList<Integer>>();
		for (int i = 0; i < clas.size(); i++)
		{
			double v = clas.get(i);
			if (!ret.containsKey(v)) ret.put(v, new ArrayList<Integer>());
			ret.get(v).add(i);
		}
		return ret;
	}



	/**
	 * Majority output at this node, as reported by the output distribution.
	 */
	public double mostFrequentOutput()
	{
		Distribution dis = outs.toDistribution();
		return dis.mostFrequentKey();

	}

}
