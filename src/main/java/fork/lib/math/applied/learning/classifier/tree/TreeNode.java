package fork.lib.math.applied.learning.classifier.tree;

import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import fork.lib.math.applied.learning.classifier.Classifier;
import fork.lib.math.applied.stat.Distribution;
import fork.lib.math.applied.stat.FrequencyCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A node keeps its own matrix and outputs. unusedinds holds the column indices still open for
 * splitting below this node.
 */
public abstract class TreeNode {
	
	protected Matrix mat;
	protected Vector outs;
	protected HashSet<Integer> unusedinds;
	
	protected TreeNode parent = null;
	protected ArrayList<TreeNode> children = new ArrayList<TreeNode>();
	
	protected NodeSplitCondition cond;	
	
	protected int ind = -1;
	protected boolean ifLeaf = false;
	/**
	 * This value is meaningful only once ifLeaf is set.
	 */
	protected double leafVal = Double.NEGATIVE_INFINITY;
	
	public TreeNode(Matrix mat, Vector outputs,
			HashSet<Integer> unusedinds) throws Exception {
		this.mat = mat.clone();
		this.outs = outputs.clone();
		this.unusedinds = unusedinds;
		init();
	}
	
	public TreeNode(Matrix mat, Vector outputs) throws Exception {
		this(mat, outputs, null);
	}
	
	public TreeNode() {
	}
	
	/* This conversion function (has to) differ
	 * between discrete and binary splits */
	protected abstract ArrayList<ArrayList<NodeSplitCondition>>
	columnVectorToConditions(Vector column) throws Exception;
	
	public abstract Classifier getClassifier(ArrayList<String> head) throws Exception;
	
	protected abstract TreeNode childNode(Matrix mat, Vector outputs,
			HashSet<Integer> unusedinds) throws Exception;
	
	protected void init() throws Exception {
		/* remove rows whose values are all the same */
		for (int i=0; i<mat.rowNumber(); i++) {
			// A row whose entries all hold one value is dropped together with its output. i--
			// re-checks the row that shifts into index i.
			Distribution dis = mat.get(i).toDistribution();
			if (dis.keySize()==1) {
				mat.remove(i);
				outs.remove(i);
				i--;
			}
		}
		if (unusedinds==null) {
			// A null set means every column is still available.
			unusedinds = new HashSet<Integer>();
			for (int i=0; i<mat.columnNumber(); i++) {
				unusedinds.add(i);
			}
		}
	}
	
	public void computeChildren() throws Exception {
		
		/* if there are no more data (meaning that the information gain is zero), 
		 * this will not be a leaf, but there's nothing more to do */
		if (mat.isEmpty())
			return;
		
		/* if the unused indeces are exhausted, then this is set to a leaf node */	
		if (unusedinds.isEmpty()) {
			ifLeaf = true;
			leafVal = computeLeaf();
			return;
		}
		
		/* this should never be the case */
		if (isLeaf())
			return;
		
		/* computing information gains */
		double maxig = Double.NEGATIVE_INFINITY;
		NodeSplit maxspl = null;
		
		for (int i=0; i<mat.columnNumber(); i++) {
			
			if (!unusedinds.contains(i))
				continue;
			
			Vector colvec = mat.getColumn(i);
			
			ArrayList<ArrayList<NodeSplitCondition>> condss = columnVectorToConditions(colvec);
			
			for (ArrayList<NodeSplitCondition> conds : condss) {
			
				NodeSplit spl = new NodeSplit(colvec, conds, outs);
				
				double ig = spl.informationGain();
	
				// Strict > keeps the first of equal gains, so the lower column index wins ties.
				if (ig > maxig) {
					maxig = ig;
					ind = i;
					maxspl = spl;
				}
				
			}
			
		}
		
		/* if no children are to be added, this is set to a leaf node */
		if (!isRoot()) {
			// Only non-root nodes become leaves on zero gain; the root always splits.
			if (maxig == 0.) {
				ifLeaf = true;
				leafVal = maxspl.mostFrequentOutput();
				return;
			}
		}
		
		/* adding children to node */
		HashMap<Double, ArrayList<Integer>> clasinds = maxspl.classSplitIndeces();
		
		/* sorted keys */
		ArrayList<Double> ks = new ArrayList<Double>();
		ks.addAll(clasinds.keySet());
		// Children are added in ascending class value, which is the order evaluation tries their
		// conditions in.
		Collections.sort(ks);
		
		for (Double clasv : ks) {
			TreeNode ch = initChild(clasinds.get(clasv));
			
			ch.setCondition(maxspl.clasCond.get(clasv));
			
			children.add(ch);
		}
		
		/* set leaf if there is only one output possible */
		HashSet<Double> os = outputSet();
		// If every leaf below gives one output, this node becomes a leaf with it. Its children are
		// kept but skipped by isLeaf checks.
		if (os.size()==1) {
			ifLeaf = true;
			leafVal = os.iterator().next();
		}
		
	}
	
	public HashSet<Double> outputSet() {
		HashSet<Double> ret = new HashSet<Double>();
		appendOutputSet(ret);
		return ret;
	}
	
	protected void appendOutputSet(HashSet<Double> set) {
		if (isLeaf()) {
			set.add(leafVal);
			return;
		}
		for (TreeNode c : children)
			c.appendOutputSet(set);
	}
	
	public double entropy() {
		return NodeSplit.entropy(outs);
	}
	
	protected TreeNode initChild(ArrayList<Integer> cis) throws Exception {
		
		ArrayList<Vector> cms = new ArrayList<Vector>();
		ArrayList<Double> cos = new ArrayList<Double>();
		
		for (Integer ci : cis) {
			cms.add(mat.getRow(ci));
			cos.add(outs.get(ci));
		}
		
		// Each child gets its own set without the split column, so siblings do not affect each
		// other.
		HashSet<Integer> ninds = (HashSet<Integer>) unusedinds.clone();
		ninds.remove(ind);
		
		TreeNode dn = childNode(new Matrix(cms), new Vector(cos), ninds);
		
		dn.parent = this;
		
		// Zero-entropy outputs make the child a leaf at once instead of splitting further.
		if (dn.entropy()==0.) {
			dn.ifLeaf = true;
			dn.leafVal = dn.computeLeaf();
		} else {
			dn.computeChildren();
		}
		
		return dn;
		
	}
	
	protected double computeLeaf() throws Exception {
		return new FrequencyCount<Double>(outs).mostFrequentKey();
	}

	public void setCondition(NodeSplitCondition cond) {
		this.cond = cond;
	}
	
	public void setParent(TreeNode parent) {
		this.parent = parent;
	}
	
	public boolean isLeaf() {
		return ifLeaf;
	}
	
	public boolean isRoot() {
		return (parent==null);
	}
	
	public double leafValue() {
		return this.leafVal;
	}
		
}
