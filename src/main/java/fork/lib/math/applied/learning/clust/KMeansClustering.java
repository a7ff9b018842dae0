/*
 * Groups the rows of a matrix into a fixed number of clusters by k-means. start first seeds one
 * single-vector cluster for each requested group: it picks a random row, then repeatedly adds the
 * row whose summed distance to all existing seeds is largest. Each cycle then recomputes the
 * cluster means from the current members and reassigns every row to its nearest mean. Cycles
 * repeat until no row changes cluster or the parameter's cycle cap is reached, and the resulting
 * clusters and per-row indexes stay in fields for the getters.
 */
package fork.lib.math.applied.learning.clust;

import fork.lib.base.collection.Table;
import fork.lib.base.file.io.txt.ReadTable;
import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;

import java.io.File;
import java.util.ArrayList;

public class KMeansClustering {
	protected Matrix mat;
	protected int nclus;
	protected KMeansClusteringParam par;
	/**
	 * Member vectors of each cluster. start seeds this only when it is empty, so filling it
	 * beforehand supplies custom seeds.
	 */
	protected ArrayList<ArrayList<Vector>> clusts = new ArrayList<ArrayList<Vector>>();
	/**
	 * Cluster index of each matrix row, stored as doubles and compared in cycle to detect
	 * convergence. It starts as an all-zero vector of row count.
	 */
	protected Vector clusinds;
	protected int cyclen = 1;
	
	public KMeansClustering(Matrix mat, int nclus) {
		this.mat = mat;
		this.nclus = nclus;
		init();
	}
	
	protected void init() {
		if (par == null) {
			par = new KMeansClusteringParam();
		}
		clusinds = Vector.zeroVector(mat.size());
	}
	
	public KMeansClusteringParam param() {
		return par;
	}
	
	public void start() throws Exception {
		if(clusts.isEmpty()){
			clusts = initClusts();
		}
		// n counts cycles already run, so with the default maxcycn of 20 the loop runs cycle at
		// most 20 times before breaking.
		int n=1;
		while(cycle()){
			n++;
			if(n>par.maxcycn){
				break;
			}
		}
	}
	
	protected boolean cycle() throws Exception {
		System.out.println("KMeans cycle: "+cyclen);
		ArrayList<ArrayList<Vector>> newclusts = new ArrayList<ArrayList<Vector>>();
		for(int i=0;i<clusts.size();i++){
			newclusts.add(new ArrayList<Vector>());
		}
		ArrayList<Vector> aves = new ArrayList<Vector>();
		ArrayList<Boolean> ifvalid = new ArrayList<Boolean>();
		for(ArrayList<Vector> arr:clusts){
			// An empty cluster keeps a placeholder mean flagged invalid, so positions in aves stay
			// aligned with clusts. It receives no members this cycle.
			if(arr.isEmpty()){
				aves.add(new Vector());
				ifvalid.add(false);
				continue;
			}
			aves.add(KMeansClustering.average(arr));
			ifvalid.add(true);
		}
		Vector newclusinds = new Vector();
		for(int i=0;i<mat.size();i++){
			Vector vec = mat.get(i);
			double mindis = Double.MAX_VALUE;
			// At least one cluster must be nonempty; otherwise minclusind stays -1 and the
			// newclusts.get below fails.
			int minclusind = -1;
			for(int j=0;j<aves.size();j++){
				if(!ifvalid.get(j)){
					continue;
				}
				Vector ave = aves.get(j);
				double dis = vec.distanceTo(ave);
				// Strict less-than sends ties to the lower cluster index.
				if(dis<mindis){
					mindis = dis;
					minclusind = j;
				}
			}
			newclusinds.add((double)minclusind);
			newclusts.get(minclusind).add(vec);
		}
		// true means some row changed cluster, which tells start to run another cycle.
		boolean ret = !clusinds.equals(newclusinds);
		clusinds = newclusinds;
		clusts = newclusts;
		cyclen++;
		return ret;
	}
	
	protected ArrayList<ArrayList<Vector>> initClusts() throws Exception {
		ArrayList<ArrayList<Vector>> ret = new ArrayList<ArrayList<Vector>>();
		// The first seed is random, so results can differ between runs.
		int iind = (int)Math.floor(Math.random()*mat.size());
		ArrayList<Vector> arr = new ArrayList<Vector>();
		arr.add(mat.get(iind));
		ret.add(arr);
		
		// Farthest-first seeding uses the first vector of each cluster as its seed. Example: with
		// seeds at 0 and 10 on a line, rows 5 and 12 score 10 and 14, so 12 becomes the next seed.
		while(ret.size()<nclus){
			double maxdis = 0.0;
			Vector maxvec = null;
			for(Vector vec:mat){
				double dis = 0.0;
				for(ArrayList<Vector> ars:ret){
					dis += ars.get(0).distanceTo(vec);
				}
				if(dis>maxdis){
					maxdis = dis;
					maxvec = vec;
				}
			}
			ArrayList<Vector> arr2 = new ArrayList<Vector>();
			arr2.add(maxvec);
			ret.add(arr2);
		}
		return ret;
	}
	
	/**
	 * Sums the vectors starting from the first one, then scales the sum by 1/count. The list must
	 * be nonempty.
	 */
	public static Vector average(ArrayList<Vector> vecs) throws Exception{
		Vector ret = null;
		for(Vector v:vecs){
			if(ret==null){
				ret = v;
			}else{
				ret = ret.add(v);
			}
		}
		ret = ret.multiplyScalar(1.0/vecs.size());
		return ret;
	}
	
	public ArrayList<ArrayList<Vector>> getClusters() {
		return clusts;
	}

	public Vector getClusterIndexes() {
		return clusinds;
	}
	
	/**
	 * Demo: reads a two-column numeric table into 2-D vectors and clusters them into four groups.
	 */
	public static void main(String[] args) throws Exception {
		File d = new File("G:/test");
		Table<String> tab = new ReadTable(new File(d+"/xy.txt")).getTable();
		Matrix mat = new Matrix();
		for(int i=0;i<tab.rowNumber();i++){
			ArrayList<String> row = tab.getRow(i);
			mat.add(new Vector(Double.parseDouble(row.get(0)),Double.parseDouble(row.get(1))));
		}
		KMeansClustering kk = new KMeansClustering(mat,4);
		kk.start();
	}
}
