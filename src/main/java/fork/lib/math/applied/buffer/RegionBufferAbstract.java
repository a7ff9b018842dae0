/*
 * Keeps a sliding window of regions that overlap a target. The window is extended left by
 * keepLeft, and the regions come in order from nextRegion. Targets should come in ascending order,
 * since regions already consumed are not fetched again.
 */
package fork.lib.math.applied.buffer;

import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.util.ArrayList;

public abstract class RegionBufferAbstract {
	protected ArrayList<Region> blist;
	public int keepLeft = 0;
	
	public RegionBufferAbstract() {
		init();
	}
	
	private void init() {
		blist = new ArrayList<>();
	}

	/**
	 * Pulls new overlapping regions first, then drops stale ones from the front. The returned list
	 * is the live buffer itself.
	 */
	public ArrayList<Region> reloadAndGetList( Region r ) throws Exception {
		appendRight( r );
		removeLeft( r );
		
		return blist;
	}
	
	
	protected void removeLeft( Region r ) {
		
		while( !blist.isEmpty() ) {
			Region lowr = blist.get( 0 );
			
			// Front regions lying entirely below target.low minus keepLeft are discarded.
			if( lowr.lowerThan( r.low() - keepLeft ) ) {
				blist.remove( 0 );
			}else {
				break;
			}
		}
	}
	
	protected void appendRight( Region r ) throws Exception {
		while( true ) {
			Region nr = nextRegion();
			if( nr == null ) {
				return;
			}

			// The first region above the target stops the pull and is pushed back below.
			if( nr.higherThan( r ) ) {
				break;
			}
			
			if( keepLeft != 0 ) {
				if( nr.overlapsWith( new Region(r.low() - keepLeft, r.high()) )) {
					blist.add( nr );
				}
			}else {
				if( nr.overlapsWith( r ) ) {
					blist.add( nr );
				}
			}

		}

		doRegionHigherThanTarget();
	}



	protected void doRegionHigherThanTarget() {}
	
	
	protected abstract Region nextRegion() throws Exception;
}
