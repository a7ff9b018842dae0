/*
 * A 2D point whose a() is x and whose b() is y.
 */
package fork.lib.math.analgeo.euclidean.d2;

public class Point extends Pair {

	public Point(double x, double y) {
		super(x, y);
		
	}
	
 

}
