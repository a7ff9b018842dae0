/*
 * Feeds a Landscape2D's regions one at a time to the region buffer through a moving index. Static
 * helpers integrate region values over a target range, or sample them at each integer position in
 * it.
 */
package fork.lib.math.analgeo.euclidean.d2;

import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.applied.buffer.RegionBufferAbstract;

import java.util.ArrayList;

public class Landscape2DBuffer extends RegionBufferAbstract {
	public Landscape2D ls2d;
	/**
	 * Starts at -1 so the first nextRegion call returns element 0.
	 */
	protected int curInd = -1;

	public Landscape2DBuffer(Landscape2D al) {
		ls2d = al;
	}

	public Landscape2DBuffer( ArrayList<Point> ps ) throws Exception {
		ls2d = new Landscape2D( ps );
	}

	@Override
	protected Region nextRegion() throws Exception {
		curInd++;
		if( ls2d == null || curInd >= ls2d.size() ) {
			return null;
		}

		return ls2d.getRegions().get( curInd );
	}

	@Override
	protected void doRegionHigherThanTarget() {
		// Steps back so the region that overshot the target is returned again on the next call.
		curInd--;
	}





	/**
	 * Counts overlap length plus one, treating endpoints as inclusive integer positions. Region
	 * [2,5] with value 3 against target [4,10] overlaps over range 1, giving (1+1)*3 = 6.
	 */
	public static double getArea( ArrayList<Region> regs, Region tarr ) throws Exception {
		double area = 0;
		
		for( int i = 0; i < regs.size(); i++ ) {
			Region r = regs.get(i);
			if( r.overlapsWith( tarr ) ) {
				double at = (double) r.attr();

				area += ( r.overlap( tarr ).getRange() + 1 ) * at;
			}
		}
		
		return area;
	}

	/**
	 * Uses the plain overlap length, so the [2,5] example above gives 1*3 = 3.
	 */
	public static double getAreaDouble( ArrayList<Region> regs, Region tarr ) throws Exception {
		double area = 0;
		
		for( int i = 0; i < regs.size(); i++ ) {
			Region r = regs.get(i);
			if( r.overlapsWith( tarr ) ) {
				area += r.overlap( tarr ).getRange() * (double) r.attr();
			}
		}
		
		return area;
	}

	/**
	 * Returns one value per integer from tarr.low to tarr.high, using a single forward pointer
	 * that expects regs sorted by position. Positions not covered stay 0. For target [10,13] and
	 * region [11,12] with value 5, the result is 0, 5, 5, 0.
	 */
	public static double[] getLandscape( ArrayList<Region> regs, Region tarr ) throws Exception {
		double[] ret = new double[ (int)tarr.getRange() + 1 ];

		if( regs == null || regs.isEmpty() ) {
			return ret;
		}

		
		int ind = 0;
		Region r = null;
		
		for( int i = (int) tarr.low(); i <= (int) tarr.high(); i++ ) {
			
			
			r = regs.get(ind);
			
			while( r.high() < i ) {
				ind++;
				// Once the regions run out, the remaining positions are left at 0.
				if( ind >= regs.size() ) {
					return ret;
				}
				r = regs.get(ind);
			}

			if( r.contains( i ) ) {
				ret[ i - (int)tarr.low() ] = (double) r.attr();
			}
		} 

		return ret;
	}




	public static void main(String[] args) throws Exception {

		int value = 3;
		System.out.println( (double) value );
		

	}

}
