/*
 * Runs agglomerative clustering. It repeatedly takes the closest pair from a
 * HierarchicalDistanceMatrix, merges it into a new entry at the midpoint of their vectors, and
 * records the merge in a HierarchicalResult tree. A default HierarchicalParam is created when none
 * is given. start must be called before getResult holds any merges.
 */
package fork.lib.math.applied.learning.clust;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;

import java.util.ArrayList;

public class HierarchicalClustering {

	protected ArrayList<HierarchicalClusterEntry> data;
	
	public HierarchicalParam par;
	
	protected HierarchicalDistanceMatrix dis;
	
	protected HierarchicalResult res;
	
	public HierarchicalClustering(ArrayList<HierarchicalClusterEntry> data)
	throws Exception {
		this.data = data;
		init();
	}

	public HierarchicalClustering(ArrayList<HierarchicalClusterEntry> data,
			HierarchicalParam param) throws Exception {
		this.data = data;
		this.par = param;
		init();
	}
	
	private void init() throws Exception {
		
		if (this.par==null)
			this.par = new HierarchicalParam();
		
		dis = new HierarchicalDistanceMatrix(data, par);
		
		res = new HierarchicalResult(par);
	
	}
	
	public void start()
			throws Exception, DistanceMatrixException, HierarchicalException {

		dis.init();
		
		int no = 0;
		
		while (dis.all.size() >= 2) {
			
			HierarchicalClusterEntry[] es = dis.getMinDistanceEntries();
			
			// The merged entry's vector is (a + b) * 0.5 and its ID joins both IDs with "_", e.g.
			// "1" and "2" give "1_2".
			HierarchicalClusterEntry c = new HierarchicalClusterEntry(
					es[0].getVector().add(es[1].getVector())
					.multiplyScalar(.5),
					es[0].getID() + "_" + es[1].getID());

			for (int i=0; i<es.length; i++)
				c.addChild(es[i]);
			
			if (par.cpar.ifVerbose)
				System.out.println("# " + no);
			
			addToTree(es, c);
			
			// The final pair is merged without updating the matrix, and the root then takes that
			// last cluster's vector.
			if (dis.all.size() <= 2) {
				res.tree.setVector(c.getVector());
				break;
			}
			
			dis.updateHierarchy(es[0], es[1], c);
			
			no++;
			
		}
		
	}
	
	/**
	 * Replaces the merged entries among the root's children with their new parent, so the root's
	 * children are the clusters formed so far that have not been merged again.
	 */
	protected void addToTree(HierarchicalClusterEntry[] ns, HierarchicalClusterEntry nave) {
		
		for (int i=0; i<ns.length; i++) {
			if (res.tree.getChildren().contains(ns[i]))
				res.tree.getChildren().remove(ns[i]);
		}
		
		res.tree.addChild(nave);
		
	}
	
	public HierarchicalResult getResult() {
		return res;
	}
	
	/** example **/
	public static void main(String[] args) throws Exception {
		
		// Five 3-D points labelled "1" to "5" are clustered with coordinate weights 0, 1, 1, and
		// verbose output prints each merge number.
		double vss[][] =
		{
			{ 1., 0., 0. },{ 0., 10., 1. },{ 50., 9., 9. },{ 50., 20., 10. },{ 150., 10., 9. }
		};
		
		Vector wei = new Vector(0., 1., 1.);	

		ArrayList<HierarchicalClusterEntry> al = new ArrayList<HierarchicalClusterEntry>();
		
		for (int i=0; i<vss.length; i++) {
			HierarchicalClusterEntry<String> en = new HierarchicalClusterEntry<String>(
				new Vector(vss[i]), Integer.toString(i+1));
			
			al.add(en);
			
		}
				
		HierarchicalClustering cl = new HierarchicalClustering(al);
		cl.par.cpar.ifVerbose = true;
		cl.par.cpar.ifWeight = true;
		cl.par.cpar.weight = wei;
		
		cl.start();
		
		System.out.println(cl.getResult().toNewick());
		
	}
	
}
