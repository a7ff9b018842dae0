/*
 * Wraps a built TreeNode tree as a classifier. The constructor fixes the column names and renders
 * the tree once as indented text. evaluate walks down from the root and at each node picks the
 * first child whose split condition accepts the input's value at that node's column. The static
 * helpers strip and count the indentation prefix of such rendered lines.
 */
package fork.lib.math.applied.learning.classifier.tree;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import fork.lib.math.applied.learning.classifier.Classifier;

import java.util.ArrayList;
import java.util.List;

public class TreeClassifier implements Classifier {

	public static String
		IS = " --> ",
		CONDITION = " -- ",
		TAB = "|  ";
	
	protected TreeNode root;
	/**
	 * Column names, indexed by a node's ind; when none are given, init fills them with "0", "1",
	 * and so on up to the root matrix's column count.
	 */
	protected ArrayList<String> head = new ArrayList<String>();
	protected String str;
	
	public TreeClassifier(TreeNode tn) throws Exception {
		root = tn;
		init();
	}
	
	public TreeClassifier(TreeNode tn, List<String> head) throws Exception {
		root = tn;
		if (head != null)
			this.head.addAll(head);
		init();
	}
	
	protected void init() throws Exception {
		/* set the head if it is not set */
		if (head==null || head.isEmpty()) {
			head = new ArrayList<String>();
			for (int i=0; i<root.mat.columnNumber(); i++)
				head.add(Integer.toString(i));
		}
		/* append the tree to the string */
		StringBuilder sb = new StringBuilder();
		appendString(sb, root, "", "");
		str = sb.toString();
	}
	
	/**
	 * A leaf prints as tab + condition + " --> " + value; an inner node prints its column name,
	 * prefixed by " -- " except at the root, and each level deeper adds one "|  ".
	 */
	private void appendString(StringBuilder sb, TreeNode dn, String tab, String cond) {
		
		if (dn.isLeaf()) {
			sb.append(tab + cond + IS + dn.leafVal + "\n");
			return;
		}
		
		String condsuf = dn.isRoot() ? "" : CONDITION;

		sb.append(tab + cond + condsuf + head.get(dn.ind) + "\n");
		
		for (int i=0; i<dn.children.size(); i++) {
			TreeNode ch = dn.children.get(i);
			appendString(sb, ch, tab + TAB, ch.cond.toString());
		}
		
	}
	
	@Override
	public String toString() {
		// Returns the text built once in init, so later changes to the nodes are not reflected.
		return str;
	}

	@Override
	public double evaluate(Vector vec) throws Exception {
	
		return evaluateNode(this.root, vec);
		
	}
	
	private double evaluateNode(TreeNode n, Vector vec) throws Exception {
		
		if (n.isLeaf())
			return n.leafVal;
		
		double val = vec.elementAt(n.ind);
		
		for (int i=0; i<n.children.size(); i++) {
			NodeSplitCondition nodecond = n.children.get(i).cond;
			if (nodecond.satisfy(val)) {
				return evaluateNode(n.children.get(i), vec);
			}
		}
		
		// Reached only when no child's condition accepts the value, so the input gets NaN instead
		// of a class.
		return Double.NaN;
		
	}
	
	public static String parseLine(String l, int lvl) {
		return l.substring(lvl * TAB.length());
	}
	
	/**
	 * Counts the leading "|  " prefixes, e.g. "|  |  x" gives 2; parseLine at that level then
	 * strips 6 characters.
	 */
	public static int lineLevel(String l) {
		int ret = 0;
		while (l.indexOf(TAB)==0) {
			ret++;
			l = l.substring(TAB.length());
		}
		return ret;
	}
	
}
