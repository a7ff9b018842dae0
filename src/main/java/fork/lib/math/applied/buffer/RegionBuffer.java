/*
 * Walks an ArrayList of regions in order for the region buffer, using an index that starts at -1.
 */
package fork.lib.math.applied.buffer;

import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.util.ArrayList;

public class RegionBuffer extends RegionBufferAbstract{
	
	protected ArrayList<Region> regs;
	protected int ind;
	
	public RegionBuffer( ArrayList<Region> regs ) {
		this.regs = regs;
		init();
	}
	
	protected void init() {
		this.ind = -1;
	}

	@Override
	protected Region nextRegion() throws Exception {
		ind++;
		
		if( regs == null || ind >= regs.size() ) {
			return null;
		}
		
		return regs.get( ind );
	}

	@Override
	protected void doRegionHigherThanTarget() {
		// Unreads the overshooting region so the next call returns it again.
		ind--;
	}
	
	
}
