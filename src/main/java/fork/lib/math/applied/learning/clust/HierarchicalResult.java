/*
 * Holds the merge tree under a root entry labelled "root" and writes it in Newick form. Both
 * writers recurse from the root, print each leaf by its ID and each inner node as a parenthesized,
 * comma-separated list of its children. Children come out in HashSet iteration order, so the order
 * of siblings is not fixed.
 */
package fork.lib.math.applied.learning.clust;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashSet;
import java.util.Iterator;

public class HierarchicalResult {

	public HierarchicalClusterEntry tree = new HierarchicalClusterEntry("root");
	public HierarchicalParam par;

	public HierarchicalResult(HierarchicalParam par) {
		this.par = par;
	}
	
	public String toNewickWithDistance() throws Exception {
		StringBuilder sb = new StringBuilder();
		appendNewickDist(sb, tree, null);
		return sb.toString();
	}
	
	protected void appendNewickDist(StringBuilder sb, HierarchicalClusterEntry n,
			HierarchicalClusterEntry parent) throws Exception {
		
		if (!n.hasChildren()) {
			sb.append(n.getID());
		} else {
			sb.append('(');
			HashSet<HierarchicalClusterEntry> set = n.getChildren();
			Iterator<HierarchicalClusterEntry> it = set.iterator();
			while (it.hasNext()) {
				appendNewickDist(sb, it.next(), n);
				sb.append(',');
			}
			// Drops the comma after the last child; a node reaches here only if it has at least
			// one child.
			sb.deleteCharAt(sb.length() - 1);
			sb.append(')');
		}
		if (parent != null) {
			/* distance to the parent, rounded to three significant digits */
			double dis = DistanceMatrix.getDistanceFromPar(n, parent, par.cpar);
			BigDecimal bd = new BigDecimal(dis);
			// Rounds to three significant digits, e.g. 12.3456 prints as 12.3 and 12345 prints as
			// 1.23E+4.
			String str = bd.round(new MathContext(3)).toString();
			sb.append(":");
			sb.append(str);
		}
		
	}
	
	public String toNewick() throws Exception {
		StringBuilder sb = new StringBuilder();
		appendNewick(sb, tree);
		return sb.toString();
	}
	
	protected void appendNewick(StringBuilder sb, HierarchicalClusterEntry n) throws Exception {
		
		// The joined IDs of inner nodes are never printed; only leaf IDs appear.
		if (!n.hasChildren())
			sb.append(n.getID());
		else {
			sb.append('(');
			HashSet<HierarchicalClusterEntry> set = n.getChildren();
			Iterator<HierarchicalClusterEntry> it = set.iterator();
			while (it.hasNext()) {
				appendNewick(sb, it.next());
				sb.append(',');
			}
			sb.deleteCharAt(sb.length() - 1);
			sb.append(')');
		}
	
	}
	
	public static void main(String[] args) throws Exception {
		
		HierarchicalClustering.main(args);
		
	}
	
}
