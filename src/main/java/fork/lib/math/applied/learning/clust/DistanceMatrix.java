/*
 * Stores pairwise distances between clustering entries and tracks the closest pair. init fills a
 * triangular map in which each entry maps only to the entries after it in the list, so the last
 * entry has no row, and it records the minimum as it goes. minds caches a single distance key with
 * its pair; callers read it through getMinDistance, which rescans the whole map once the cache has
 * been cleared. Distances are plain or weighted vector distances, as the ClusteringParam selects.
 */
package fork.lib.math.applied.learning.clust;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class DistanceMatrix {
	
	protected ArrayList<HierarchicalClusterEntry> ens;
	
	protected HashMap<HierarchicalClusterEntry, HashMap<HierarchicalClusterEntry, Double>> dis;
	protected HashSet<HierarchicalClusterEntry> all;
	/**
	 * Holds at most one key, the current minimum distance, mapped to the two entries at that
	 * distance; setMinds clears it before each put.
	 */
	protected HashMap<Double, HashSet<HierarchicalClusterEntry>> minds;

	private ClusteringParam par;
	
	public DistanceMatrix(ArrayList<HierarchicalClusterEntry> ens,
			ClusteringParam par) throws Exception {
		this.ens = ens;
		this.par = par;
	}

	public void init() throws Exception {

		minds = new HashMap<Double, HashSet<HierarchicalClusterEntry>>(1);
		
		all = new HashSet<HierarchicalClusterEntry>();
		
		dis = new HashMap<HierarchicalClusterEntry, HashMap<HierarchicalClusterEntry,
		Double>>();

		double min = Double.MAX_VALUE;
		
		for (int i=0; i<ens.size()-1; i++) {
			
			HierarchicalClusterEntry e1 = ens.get(i);
			
			HashMap<HierarchicalClusterEntry, Double> vs = new HashMap<HierarchicalClusterEntry, Double>();
				for (int j=i+1; j<ens.size(); j++) {
					HierarchicalClusterEntry e2 = ens.get(j);
		
					double d = getDistance(e1, e2);
					// The strict comparison keeps the first pair found on ties, e.g. distances 3,
					// 1, 1 keep the pair that gave the first 1.
					if (d < min) {
						setMinds(d, e1, e2);
						min = d;
					}
					vs.put(e2, d);
				}
			dis.put(e1, vs);
			
		}
		
		// all lists every entry, including the last one, which owns no row in dis.
		for (int i=0; i<ens.size(); i++)
			all.add(ens.get(i));
		
	}
	
	protected void setMinds(double d, HierarchicalClusterEntry e1, HierarchicalClusterEntry e2) {
		minds.clear();
		HashSet<HierarchicalClusterEntry> set = new HashSet<HierarchicalClusterEntry>();
		set.add(e1);
		set.add(e2);
		minds.put(d, set);
	}
	
	/**
	 * Rescans every stored distance to rebuild minds; minds is only reset by setMinds, so the
	 * final exception fires only when minds was already empty and no distance below
	 * Double.MAX_VALUE was found.
	 */
	public void updateMinds() throws DistanceMatrixException {
		
		if (dis.isEmpty())
			throw new DistanceMatrixException();
		
		Iterator<HierarchicalClusterEntry> i1 = dis.keySet().iterator();
		
		double min = Double.MAX_VALUE;
		
		while (i1.hasNext()) {
			HierarchicalClusterEntry e1 = i1.next();
			HashMap<HierarchicalClusterEntry, Double> hm = dis.get(e1);
			
			Iterator<HierarchicalClusterEntry> i2 = hm.keySet().iterator();
			
			while (i2.hasNext()) {
				
				HierarchicalClusterEntry e2 = i2.next();
				double v = hm.get(e2);
								
				if (v<min) {
					setMinds(v, e1, e2);
					min = v;
				}
				
			}
		}
		
		if (minds.isEmpty())
			throw new DistanceMatrixException();

	}
	
	/**
	 * Returns the cached minimum, rebuilding it once when it is empty; if the rebuild finds
	 * nothing, the result is Double.MAX_VALUE instead of an exception.
	 */
	public double getMinDistance() throws DistanceMatrixException {
		
		if (dis.isEmpty())
			throw new DistanceMatrixException();
		
		if (minds.isEmpty()) {
			try {
				updateMinds();
				return getMinDistance();
			} catch (DistanceMatrixException e) {
				return Double.MAX_VALUE;
			}		
		}
			
		Double[] vs = new Double[minds.keySet().size()];
		minds.keySet().toArray(vs);
	
		if (vs.length != 1)
			throw new DistanceMatrixException();
		
		return vs[0];
		
	}
	
	public HierarchicalClusterEntry[] getMinDistanceEntries() throws DistanceMatrixException {
		HashSet<HierarchicalClusterEntry> h = getMinDistanceEntrySet();
		HierarchicalClusterEntry[] ret = new HierarchicalClusterEntry[h.size()];
		h.toArray(ret);
		return ret;
	}
	
	public HashSet<HierarchicalClusterEntry> getMinDistanceEntrySet() throws DistanceMatrixException {
		return minds.get(getMinDistance());
	}
	
	/**
	 * Looks the pair up in either order, because each distance is stored under only one of the two
	 * entries' rows.
	 */
	public double getDistanceFor(HierarchicalClusterEntry e1,
			HierarchicalClusterEntry e2) throws DistanceMatrixException {
		
		if (dis.containsKey(e1)) {
			HashMap<HierarchicalClusterEntry, Double> h = dis.get(e1);
			if (h.containsKey(e2)) {
				return h.get(e2);
			} else {
				throw new DistanceMatrixException();
			}
		} else if (dis.containsKey(e2)) {
			HashMap<HierarchicalClusterEntry, Double> h = dis.get(e2);
			if (h.containsKey(e1))
				return h.get(e1);
			else
				throw new DistanceMatrixException();
		} else
			throw new DistanceMatrixException();
		
	}
	
	protected double getDistance(HierarchicalClusterEntry en1, HierarchicalClusterEntry en2)
			throws Exception {
		return getDistanceFromPar(en1, en2, par);
	}
	
	public static double getDistanceFromPar(HierarchicalClusterEntry en1,
			HierarchicalClusterEntry en2, ClusteringParam par) throws Exception {
		if (par.ifWeight) {
			return en1.weightedDistanceTo(en2, par.weight);
		} else {
			return en1.distanceTo(en2);
		}
	}
	
	public static void main(String[] args) throws Exception {
		HierarchicalClustering.main(args);
	}
	
}
