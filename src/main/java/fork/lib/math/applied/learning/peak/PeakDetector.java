/*
 * Combines both detectors to list the peak regions of a landscape. The EM detector makes one cut,
 * and each resulting piece goes to a height detector whose base cut is set to that EM threshold.
 * Its leaf regions are collected; if it finds none, the piece's own range is used when its width
 * lies within the EM width bounds. Regions in consecutive list positions are then merged when the
 * gap between them is at most joinGap. Everything runs from the constructor, so regs is complete
 * once construction returns.
 */
package fork.lib.math.applied.learning.peak;

import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.analgeo.euclidean.d2.Landscape2D;

import java.util.ArrayList;

public class PeakDetector {
	public Landscape2D data;
	public PeakDetectorParam par;
	public EMPeakDetectorParam emPar;
	public HeightPeakDetectorParam hPar;
	public ArrayList<Region> regs;
	
	public PeakDetector(Landscape2D data, PeakDetectorParam par, EMPeakDetectorParam emPar, HeightPeakDetectorParam hPar) throws Exception {
		this.data = data;
		this.par = par;
		this.emPar = emPar;
		this.hPar = hPar;
		init();
	}

	private void init() throws Exception {
		if(par == null){
			par = new PeakDetectorParam();
		}
		if(emPar == null){
			emPar = new EMPeakDetectorParam();
		}
		if(hPar == null){
			hPar = new HeightPeakDetectorParam();
		}
		regs = new ArrayList<>();
		start();
	}
	
	protected void start() throws Exception {
		EMPeakDetector emp = new EMPeakDetector(data,emPar);
		emp.start();
		ArrayList<EMPeakDetector> pds = emp.subs;
		// subs stays null when the threshold reaches the stop threshold
		for(int i=0;pds != null && i<pds.size();i++){
			Landscape2D dat = pds.get(i).data;
			// This writes into the shared hPar, so the caller's parameter object also sees baseThr
			// overwritten.
			hPar.baseThr=emp.thr;
			HeightPeakDetector hpd = new HeightPeakDetector(dat,hPar);
			ArrayList<Region> rs = hpd.getAllPeaks();
			if(!rs.isEmpty()){
				regs.addAll(rs);
			}else{
				if(emPar.satisfyMin(dat) && emPar.satisfyMax(dat)){
					regs.add(dat.getXRange());				
				}
			}
		}
		join(regs);
	}
	
	protected void join(ArrayList<Region> rs) {
		for(int i=0;i<rs.size()-1;i++){
			Region r = rs.get(i);
			Region rn = rs.get(i+1);
			// Only neighbours in the list are compared. Example: [200,399] then [410,500] have a
			// gap of 11, which is at most 20, so they become [200,500], and i-- rechecks the
			// merged region against the next one.
			if(rn.higherThan(r)){
				double dis = rn.low()-r.high();
				if(dis<=par.joinGap){
					try {
						Region ovl = new Region(r.low(),rn.high());
						rs.set(i,ovl);
						rs.remove(rn);
						i--;
					} catch (Exception re) {
						re.printStackTrace();
					}
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		// bins of width 10 over a low baseline, raised over [200, 399] and [600, 799]
		Landscape2D ls = new Landscape2D();
		for(int i=0;i<100;i++){
			double v = 2 + i%3;
			if((i>=20 && i<40) || (i>=60 && i<80)){
				v = 40 + i%5;
			}
			Region r = new Region(i*10,i*10+9);
			r.setAttribute(v);
			ls.add(r);
		}
		PeakDetector pd = new PeakDetector(ls,null,null,null);
		System.out.println(pd.regs);
	}
}
