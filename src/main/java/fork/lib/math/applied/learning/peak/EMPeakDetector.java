/*
 * Finds peaks in a 2-D landscape by recursive thresholding. threshold fits a two-component normal
 * mixture to the landscape's values by EM and uses the lower-mean component's mean plus two
 * standard deviations as a cut. When that cut is below stopThr, getNextLevel splits the landscape
 * at the cut, keeps the pieces that are wide enough, and wraps each in a child detector that
 * shares these parameters. Children call start themselves only when startRecursive is set; the
 * resulting tree, linked through subs and parent, is walked by printAll and printLeaf.
 */
package fork.lib.math.applied.learning.peak;

import fork.lib.math.algebra.elementary.function.v1.distr.DistributionFunction;
import fork.lib.math.algebra.elementary.function.v1.distr.NormalDistribution;
import fork.lib.math.algebra.elementary.function.v1.distr.NormalDistributionParam;
import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.analgeo.euclidean.d2.Landscape2D;
import fork.lib.math.applied.optim.em.EM;
import fork.lib.math.applied.optim.em.EMResultEntry;
import fork.lib.math.applied.stat.Distribution;

import java.util.ArrayList;

public class EMPeakDetector {
	public Landscape2D data;
	protected EMPeakDetectorParam par;
	public double thr;
	/**
	 * Stays null until start runs with thr below stopThr; after that it holds the accepted
	 * sub-landscapes.
	 */
	public ArrayList<EMPeakDetector> subs;
	public EMPeakDetector parent;
	
	public EMPeakDetector(Landscape2D data, EMPeakDetectorParam par) throws Exception{
		this.data = data;
		this.par = par;
		init();
	}
	
	private void init(){
		if(par == null){
			par = new EMPeakDetectorParam();
		}
	}
	
	public void start() throws Exception{
		thr = threshold();
		if(thr<par.stopThr){
			subs = getNextLevel();
		}
	}
	
	protected double threshold()throws Exception{
		Distribution d = new Distribution(data.getValues());
		// Both mixture components start as standard normals before EM fits them.
		DistributionFunction[] fn = new DistributionFunction[]{new NormalDistribution(0,1),new NormalDistribution(0,1)};
		EM em = new EM(d,fn,null);
		EMResultEntry res = em.getOptimalResultEntry();
		double mm = Double.POSITIVE_INFINITY;
		double ms = Double.POSITIVE_INFINITY;
		if(res!=null){
			ArrayList<DistributionFunction> distrs = res.distrs;
			for(int i=0;i<distrs.size();i++){
				DistributionFunction df = distrs.get(i);
				// The cast requires every fitted component to be a normal distribution.
				NormalDistributionParam param = (NormalDistributionParam) df.param();
				if(param.mu < mm){
					mm = param.mu;
					ms = param.sigma;
				}
			}
			// Example: fitted means 5 and 30 with sigmas 3 and 10 give 5 + 3*2 = 11.
			return mm + ms*2.0;
		}
		// With no EM result, returning stopThr makes start skip splitting, because thr is then not
		// below stopThr.
		return par.stopThr;
	}
	
	public ArrayList<EMPeakDetector> getNextLevel() throws Exception {
		ArrayList<EMPeakDetector> ret = new ArrayList<>();
		ArrayList<Landscape2D> subdata = data.applyThreshold(thr);
		
		for(int i=0;i<subdata.size();i++){
			Landscape2D sub = subdata.get(i);
			if(par.satisfyMin(sub)){
				EMPeakDetector npd = new EMPeakDetector(sub,par);
				npd.parent = this;
				if(par.startRecursive){
					npd.start();
				}
				ret.add(npd);
			}
		}
		return ret;
	}
	
	public void printAll(){
		printAll(this,"");
	}
	
	/**
	 * Prints each node's x range, truncated to int, with its threshold, indenting each child level
	 * three spaces deeper.
	 */
	protected void printAll(EMPeakDetector p, String tag) {
		Region reg = p.data.getXRange();
		ArrayList<EMPeakDetector> spds = p.subs;
		double sthr = p.thr;
		int l = (int)reg.low();
		int h = (int)reg.high();
		System.out.println(tag+" "+l+" - "+h+"  thr: "+sthr);
		tag=tag+"   ";
		if(spds != null){
			for(int i=0;i<spds.size();i++){
				printAll(spds.get(i),tag);
			}
		}
	}

	public void printLeaf(String tag) {
		printLeaf(tag,this);
	}
	
	/**
	 * Leaves always print. An inner node prints after its leaves only when its width is within
	 * maxWidth, checked with this detector's parameters.
	 */
	protected void printLeaf(String t, EMPeakDetector p) {
		Region reg = p.data.getXRange();
		ArrayList<EMPeakDetector> spds = p.subs;
		int l = (int)reg.low();
		int h = (int)reg.high();
		if(spds == null || spds.size()<=0){
			System.out.println(t+"\t"+l+"\t"+h);
		}else{
			for(int i=0;i<spds.size();i++){
				printLeaf(t,spds.get(i));
			}
			if(par.satisfyMax(p.data)){
				System.out.println(t+"\t"+l+"\t"+h);		
			}
		}
	}
}
