/*
 * Represents a point or a cluster in hierarchical clustering: a vector, an optional label object
 * used as its ID, and a set of child entries that makes the entry a tree node. The distance
 * methods delegate to the vector, so an entry built from an object alone needs setVector before it
 * is compared.
 */
package fork.lib.math.applied.learning.clust;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;

import java.util.HashSet;

public class HierarchicalClusterEntry <O> {

	protected Vector vec;
	protected O obj;
	
	protected HashSet<HierarchicalClusterEntry> children;

	public HierarchicalClusterEntry(O o) {
		obj = o;
		init();
	}
	
	public HierarchicalClusterEntry(Vector vec) {
		this.vec = vec;
		init();
	}
	
	public HierarchicalClusterEntry(Vector vec, O obj) {
		this(vec);
		this.obj = obj;
	}
	
	private void init() {
		children = new HashSet<HierarchicalClusterEntry>();
	}
	
	public void setVector(Vector v) {
		this.vec = v;
	}
	
	public double distanceTo(HierarchicalClusterEntry en) throws Exception {
		return distanceTo(en.getVector());
	}
	
	public double distanceTo(Vector v) throws Exception {
		return vec.distanceTo(v);
	}
	
	public double weightedDistanceTo(Vector v, Vector wei) throws Exception {
		return vec.weightedDistanceTo(v, wei);
	}
	
	public double weightedDistanceTo(HierarchicalClusterEntry en, Vector wei)
	throws Exception {
		return weightedDistanceTo(en.getVector(), wei);
	}
	
	public Vector getVector() {
		return this.vec;
	}
	
	public String getID() {
		if (obj==null)
			return "";
		return obj.toString();
	}
	
	public boolean hasChildren() {
		return !children.isEmpty();
	}
	
	public void addChild(HierarchicalClusterEntry n) {
		this.children.add(n);
	}
	
	/**
	 * Returns the live set, which HierarchicalClustering edits directly to rebuild the result
	 * tree's children.
	 */
	public HashSet<HierarchicalClusterEntry> getChildren() {
		return this.children;
	}
	
}
