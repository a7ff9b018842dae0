/*
 * Keeps a step function over x as a list of regions, each carrying a Double value, with the list
 * kept in ascending x order. Every insertion goes through the overridden add, which drops
 * zero-valued regions, trims a region that reaches back into the last one and merges touching
 * regions of equal value. The constructors build regions between consecutive positions and then
 * sort them. Queries read the range, values and extremes, and applyThreshold splits the landscape
 * into runs above a threshold.
 */
package fork.lib.math.analgeo.euclidean.d2;

import fork.lib.math.algebra.Algebra1D;
import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.algebra.elementary.set.continuous.RegionsOp;

import java.util.ArrayList;
import java.util.HashSet;

public class Landscape2D extends ArrayList<Region> {

	/*
	 * x 오름차순으로 정렬된 값을 유지할 필요가 있다.
	 */

	 
	public Landscape2D() {
		
	}
	
	 

	/**
	 * Region i spans poss[i] to poss[i+1] with value vs[i], so n values give n-1 regions and the
	 * last value goes unused.
	 */
	public Landscape2D( ArrayList<Double> vs, ArrayList<Double> poss ) throws Exception {
		for( int i = 0; i < vs.size() - 1; i++ ) {
			Region r = new Region( poss.get(i), poss.get( i + 1 ) );
			r.setAttribute( vs.get(i) );
			add( r );
		}
		
		init();
	}

	public Landscape2D( ArrayList<Point> ps ) throws Exception {
		for( int i = 0; i < ps.size() - 1; i++ ) {
			Region r = new Region( ps.get(i).a(), ps.get(i + 1).a() );
			r.setAttribute( ps.get(i).b() );
			add( r );
		}
		
		init();
	}

	
	protected void init() throws Exception {
		sortByX();
	}


	public ArrayList<Region> getRegions() {
		return this;
	}



	/**
	 * A null attribute also yields false, because unboxing null to double throws.
	 */
	public static boolean checkNumeric( Region r ) {
		try {
			double d = (Double) r.attr();
		}catch( Exception ne ) {
			return false;
		}
		
		return true;
	}
	
	public void checkAllNumeric() throws Exception {
		for( int i = 0; i < this.size(); i++ ) {
			Region r = get(i);
			
			if( !checkNumeric( r ) ) {
				throw new Exception();
			}
		}
	}

	public void sortByX() throws Exception {
		// ArrayList.addAll copies the sorted regions back without passing through the overridden
		// add, so sorting never trims or merges.
		ArrayList<Region> sregs = RegionsOp.sortByLow( (ArrayList<Region>) this.clone() );
		this.clear();
		this.addAll( sregs );
	}

	/**
	 * Keeps the first occurrence of each region by Region's equals and hashCode, in the original
	 * order.
	 */
	public void removeDuplicate() {
		HashSet<Region> set = new HashSet<>();
		ArrayList<Region> al = new ArrayList<>();
		
		for( int i = 0; i < size(); i++ ) {
			Region r = get(i);
			
			if( !set.contains( r ) ) {
				al.add( r );
				set.add( r );
			}
		}
		
		this.clear();
		this.addAll( al );
	}

	/**
	 * For example, if the last region is [0,4] with value 2 and [3,8] with value 2 arrives, and it
	 * is not higherThan [0,4], it is cut to [5,8]. Since 5 equals 4+1 and the values match, the
	 * last entry becomes [0,8]. If building the cut region throws, nothing is added and false is
	 * returned.
	 */
	@Override
	public boolean add( Region r ) {
		
		Double v = (Double) r.attr();
		
		if( v == 0 ) {
			return true;
		}
		
		if( !this.isEmpty() ) {
			
			Region lr = get( size() - 1 );
			Region nr = null; // next region
			
			if( !r.higherThan( lr ) ) {
				try {
					nr = new Region(lr.high()+1, r.high() );
					nr.setAttribute( r.attr() );
				}catch( Exception re ) {
					return false;
				}
			}else {
				nr = r.clone();
			}
				
			if( nr.low() == lr.high()+1 ) {
				if( ((Double)lr.attr()).doubleValue() == ((Double)nr.attr()).doubleValue() ) {
					try {
						Region nnr = new Region( lr.low(), nr.high() );
						nnr.setAttribute( lr.attr() );
						set( size() -1, nnr );
					} catch (Exception e) {
					}
					
				}else {
					super.add( nr );
				}
			}else {
				super.add( nr );
			}
			
		}else {
			super.add(r);
		}
		
		return true;
	}


		
	/**
	 * Throws when r is not higherThan the current last region.
	 */
	public void addNoCheckNumeric( Region r ) throws Exception {
		if( !this.isEmpty() ) {

			if( !r.higherThan( get( this.size() - 1 ) ) ) {
				throw new Exception();
			}

			add(r);

		}else {
			add(r);
		}
	}
	
	
	public void addNoCheckOrder( Region r ) throws Exception {
		
		Double v = (Double) r.attr();
		
		if( v == 0 ) {
			return;
		}
		 
		add(r);
	}

	
	
	 

	/**
	 * Each region passes through add, then the whole list is re-sorted by x.
	 */
	public void addAll( Landscape2D ls ) throws Exception {
		for( int i = 0; i < ls.size(); i++ ) {
			this.add( ls.get(i) );
		}
		
		this.init();
	}
	
	public void addAllNoSort( Landscape2D ls ) throws Exception {
		for( int i = 0; i < ls.size(); i++ ) {
			this.add( ls.get(i) );
		}
	}
	
	
	
	public Region getXRange() {
		if( this.isEmpty() ) {
			return null;
		}

		
		try {
			return new Region( this.get(0).low(), this.get(size() - 1).high() );
		} catch (Exception re) {
			re.printStackTrace();
			return null;
		}
	}

	public double getYRange() {
		ArrayList<Double> vs = getValues();
		return Algebra1D.maxOf( vs ) - Algebra1D.minOf( vs );
	}

	public ArrayList<Double> getValues() {
		ArrayList<Double> ret = new ArrayList<>( this.size() );
		
		for( int i = 0; i < this.size(); i++ ) {
			// Values are parsed from the attribute's string form, so any attribute that prints as
			// a number works here.
			ret.add( Double.parseDouble( this.get(i).attr().toString() ) );
		}
	
		return ret;
	}

	public double getMaxValue() {
		return  Algebra1D.maxOf( getValues() );
	}

	public double getMinValue() {
		return  Algebra1D.minOf( getValues() );
	}



	public double getWidth() {
		return getXRange().getRange();
	}

	/**
	 * Groups regions whose values exceed thr into separate landscapes. A group ends at a region at
	 * or below thr, or at a gap of 10 or more from the previous region. With thr 1 and touching
	 * values 2, 3, 0.5, 4, the result is [2,3] and [4].
	 */
	public static ArrayList<Landscape2D> applyThreshold( Landscape2D data, double thr ) throws Exception {
		ArrayList<Landscape2D> ret = new ArrayList<>();

		ArrayList<Region> rs = data;

		Landscape2D buf = new Landscape2D();

		if( rs.isEmpty() ) return ret;
		
		Region pr = rs.get(0);
		
		if( (Double) pr.attr() > thr ) {
			buf.add( pr );
		}
		
		for( int i = 1; i < rs.size(); i++ ) {
			Region r = rs.get(i);
			

			// The distance is measured from the previous region even when that region was below
			// the threshold.
			if( r.distanceFrom( pr ) < 10.0 ) { // near the previous region
				if( (Double) r.attr() > thr ) {
					buf.add( r );
				}
				else {
					if( !buf.isEmpty() ) {
						ret.add( buf );
						buf = new Landscape2D();
					}
				}
			}else { // discontinuity without region contact
				if( !buf.isEmpty() ) {
					ret.add( buf );
					buf = new Landscape2D();
				}

				
				if( (Double) r.attr() > thr ) {
					buf.add( r );
				}
			}

			pr = r;
		}
		
		if( !buf.isEmpty() ) {
			ret.add( buf );
		}
		
		return ret;
	}

	 

	public ArrayList<Landscape2D> applyThreshold( double thr ) throws Exception {
		return applyThreshold( this, thr );
	}

	 
}
