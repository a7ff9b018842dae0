/*
 * Tests whether a point is inside a closed polygon by counting how many edges cross the vertical
 * ray above the point. A point on an edge counts as outside.
 */
package fork.lib.math.analgeo.euclidean.d2;

import fork.lib.math.algebra.elementary.function.Function;
import fork.lib.math.algebra.elementary.function.v1.polynomial.ConstantFunction;
import fork.lib.math.algebra.elementary.function.v1.polynomial.LinearFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Polygon {
	
	protected final List<Point> vertex;

	public Polygon( List<Point> verts ) throws Exception{
		vertex = Collections.unmodifiableList( verts );
		init();
	}

	public Polygon( double[][] verts ) throws Exception {
		List<Point> al = new ArrayList<>();
		
		for( int i = 0; i < verts.length; i++ ) {
			al.add( new Point( verts[i][0], verts[i][1] ) );
		}
		
		
		vertex = Collections.unmodifiableList( al );
		init();
	}



	
	/**
	 * Requires at least three vertices and no identical consecutive pair in list order.
	 */
	protected void init() throws Exception {
		if( vertex.size() < 3 ) {
			System.err.println( "Verteces less than 3: " + vertex.size() );
			throw new Exception();
		}
		
		for( int i = 0; i < vertex.size() - 1; i++ ) {
			if( vertex.get(i).equals( vertex.get(i + 1) ) ) {
				System.err.println( "Identical adjacent verteces: " + vertex.get(i) +"  and  "+ vertex.get(i+1) );
				throw new Exception();
			}
		}
		
	}
	
	public List<Point> verteces(){
		return vertex;
	}

	public int size() {
		return vertex.size();
	}
	

	public boolean contains( Point p ) throws Exception {
		int inter = 0;
		
		for( int i = 0; i < vertex.size(); i++ ) {

			Point v1 = vertex.get(i);
			// The last vertex wraps to the first to close the polygon.
			Point v2 = ((i < vertex.size() - 1) ? vertex.get( i + 1 ) : vertex.get(0));

			double ylow = Math.min( v1.b(), v2.b() );
			double yhigh = Math.max( v1.b(), v2.b() );

			Function fn = LinearFunction.line( v1, v2 );
            
            if( fn instanceof ConstantFunction ) { 
				ConstantFunction cons = (ConstantFunction) fn;
			
				// Here the function's value is compared with p's x. A point strictly between the
				// edge's y ends is on the edge.
				if( p.a().doubleValue() == cons.getY( 0 ) && p.b() > ylow && p.b() < yhigh ) {
					return false;
				}
			}else {
				double xlow = Math.min( v1.a(), v2.a() );
				double xhigh = Math.max( v1.a(), v2.a() );

				LinearFunction line = (LinearFunction ) fn;

				// The half-open x interval makes a vertex shared by two edges count only once.
				if( p.a() >= xlow && p.a() < xhigh ) {
					double y = line.getY( p.a() );
					
					if( y == p.b() ) {
						return false;
					}
					else if( y > p.b() ) {
						if( line.k() == 0 ) {
							inter++;
						}else if( y >= ylow && y <= yhigh ){
							inter++;
						}
					} 
				}
			}
		}
		
		System.out.println( inter );
		
		return inter % 2 == 1;
		
	}






	public static void main( String[] args ) throws Exception {
		
		Polygon g = new Polygon ( new double[][] { {0,0}, {0,10}, {5,0}} );
		
		System.out.println( g.contains( new Point( 3, 3.9 ) ) );

		
	}
}
