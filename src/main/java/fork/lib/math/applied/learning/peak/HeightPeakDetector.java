/*
 * Splits a landscape into nested peaks using rising height cuts. The constructor cuts the whole
 * landscape at baseThr and makes each piece a child of a root Peak. Each child then tries evenly
 * spaced higher levels until one level splits it into two or more pieces; pieces wider than
 * minWidth become its children and recurse from that level. getAllPeaks collects the x range of
 * each leaf, widened up to its highest ancestor that has a single child.
 */
package fork.lib.math.applied.learning.peak;

import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.analgeo.euclidean.d2.Landscape2D;
import fork.lib.math.applied.stat.Distribution;

import java.util.ArrayList;

public class HeightPeakDetector {
	public Landscape2D data;
	public HeightPeakDetectorParam par;
	protected Peak root;
	
	public HeightPeakDetector(Landscape2D data, HeightPeakDetectorParam par) throws Exception{
		this.data = data;
		this.par = par;
		init();
	}
	
	protected void init() throws Exception {
		if(par == null){
			par = new HeightPeakDetectorParam();
		}
		root = new Peak(data);
		ArrayList<Landscape2D> breaks = data.applyThreshold(par.baseThr);
		for(int i=0;i<breaks.size();i++){
			root.children.add(new Peak(breaks.get(i)));
		}
		for(int i=0;i<root.children.size();i++){
			root.children.get(i).applyPeak(par.baseThr);
		}
	}
	
	public static ArrayList<Double> getThresholdLevels(Landscape2D data, double bthr, int n){
		Distribution dis = new Distribution(data.getValues());
		double max = dis.max();
		
		double range = max-bthr;
		// When the maximum value does not exceed bthr there is no level to try, so null is
		// returned.
		if(range<=0){
			return null;
		}
		
		// n levels spread over the lower two thirds of the range above bthr
		double v = bthr;
		// Example: bthr 10, max 40, n 10 gives step 30/10*2/3 = 2, so the levels are 12, 14, ...,
		// 30.
		double step = range/n*2.0/3.0;
		ArrayList<Double> ret = new ArrayList<>();
		for(int i=1;i<=n;i++){
			ret.add(v+step*i);
		}
		return ret;
	}
	
	public ArrayList<Region> getAllPeaks() {
		ArrayList<Region> ret = new ArrayList<>();
		appendPeak(ret,root);
		return ret;
	}
	
	protected void appendPeak(ArrayList<Region> peaks, Peak p) {
		if(p.isLeaf()){
			peaks.add(p.getHighestPar().toreg());
			return;
		}
		for(int i=0;i<p.children.size();i++){
			appendPeak(peaks, p.children.get(i));
		}
	}

	protected void joinPeaks() throws Exception {
	}
	
	class Peak {
		public Landscape2D ls;
		public Peak parent = null;
		public ArrayList<Peak> children = new ArrayList<Peak>();
		
		public Peak(Landscape2D peak){
			ls = peak;
		}
		
		public void applyPeak(double bthr) throws Exception {
			ArrayList<Double> thrs = getThresholdLevels(ls,bthr,par.nheight);
			for(int i=0;i<thrs.size();i++){
				double thr = thrs.get(i);
				ArrayList<Landscape2D> nlss = ls.applyThreshold(thr);
				// A level leaving one piece or none does not split the peak, so the next higher
				// level is tried.
				if(nlss.size()<=1){
					continue;
				}
				for(int j=0;j<nlss.size();j++){
					Peak np = new Peak(nlss.get(j));
					if(np.ls.getXRange().getRange() > par.minWidth){
						children.add(np);
						np.parent = this;
						np.applyPeak(thr);
					}
				}
				// Only the first splitting level is applied here; higher levels are explored by
				// the recursive calls.
				break;
			}
		}
		
		public boolean isLeaf(){
			return children.isEmpty();
		}
		
		public Peak getHighestPar() {
			Peak ret = this;
			// A parent has a single child when width filtering keeps only one piece or the base
			// cut yields one piece. Climbing such chains reports the widest enclosing range.
			while(ret.parent!=null && ret.parent.children.size()==1){
				ret = ret.parent;
			}
			return ret;
		}
		
		public Region toreg(){
			return ls.getXRange();
		}
		
		public void print(){
			printChildren("",this);
		}
		
		protected void printChildren(String tab, Peak p) {
			System.out.println(tab+p.ls.getXRange());
			if(isLeaf()){
				return;
			}
			for(int i=0;i<p.children.size();i++){
				printChildren(tab+"|  ",p.children.get(i));
			}
		}
	}
}
