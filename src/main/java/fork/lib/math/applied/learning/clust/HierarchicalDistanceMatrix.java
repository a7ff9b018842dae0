package fork.lib.math.applied.learning.clust;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * After a merge, drops every distance involving the two merged entries and adds a row from the
 * merged entry to each current entry.
 */
public class HierarchicalDistanceMatrix extends DistanceMatrix {

	protected HierarchicalParam par;
	
	public HierarchicalDistanceMatrix(ArrayList<HierarchicalClusterEntry> ens,
			HierarchicalParam par) throws Exception {
		super(ens, par.cpar);
		this.par = par;
	}
	
	public void updateHierarchy(HierarchicalClusterEntry e1, HierarchicalClusterEntry e2,
			HierarchicalClusterEntry c) throws HierarchicalException, Exception, DistanceMatrixException {

		/* if either entry is no longer among the current entries (used in previous merges)
		 * then throws an exception! */
		if (!all.contains(e1) || !all.contains(e2)) {
			throw new HierarchicalException();
		}
		
		HierarchicalClusterEntry[] es = new HierarchicalClusterEntry[]{e1, e2};
		
		/* remove the two entries from all in the tree */
		for (int i=0; i<es.length; i++)
			all.remove(es[i]);
		
		/* update the distance matrix: drop the distances to the two merged entries */
		HierarchicalClusterEntry[] en1s = new HierarchicalClusterEntry[dis.keySet().size()];
		// Keys are copied first because rows are removed from dis in the second loop.
		dis.keySet().toArray(en1s);
		
		for (int i=0; i<en1s.length; i++) {	
			HierarchicalClusterEntry en1 = en1s[i];
			if (en1.equals(e1) || en1.equals(e2))
				continue;
			HashMap<HierarchicalClusterEntry, Double> hm2 = dis.get(en1);
			for (int j=0; j<es.length; j++) {
				HierarchicalClusterEntry en2 = es[j];
				if (hm2.containsKey(en2)) {
					// minds is cleared when its pair is removed, so getMinDistance rescans the
					// remaining distances.
					if (!minds.isEmpty()) {
						HashSet<HierarchicalClusterEntry> mvalset = minds.get(getMinDistance());
						/* invalidate minds if it holds the removed pair */
						if (mvalset.contains(en1) && mvalset.contains(en2)) {
							minds.clear();
						}
					}
					hm2.remove(en2);
				}
			}		
		}
		
		/* remove the rows of the two merged entries and invalidate minds
		 * if it refers to one of them */
		for (int i=0; i<en1s.length; i++) {	
			HierarchicalClusterEntry en1 = en1s[i];
			if (en1.equals(e1) || en1.equals(e2)) {
				dis.remove(en1);
				if (!minds.isEmpty()){
					if (getMinDistanceEntrySet().contains(en1))
						minds.clear();
				}
			}
		}
		
		double min;
		
		try {
			// If no pair remains, min is Double.MAX_VALUE, so any finite new distance becomes the
			// minimum.
			min = getMinDistance();
		} catch (DistanceMatrixException dme) {
			min = Double.MAX_VALUE;
		}
		
		HashMap<HierarchicalClusterEntry, Double> h =
				new HashMap<HierarchicalClusterEntry, Double>();
		
		Iterator<HierarchicalClusterEntry> ita = all.iterator();
		
		while (ita.hasNext()) {
			HierarchicalClusterEntry e = ita.next();
			double d = getDistance(e, c);
			if (d < min) {
				setMinds(d, e, c);
				min = d;
			}			
			h.put(e, d);
		}
		
		// The new row is stored only under c; getDistanceFor finds these distances from either
		// order.
		dis.put(c, h);
		
		/* set the new entry */
		all.add(c);
		
	}
	
}
