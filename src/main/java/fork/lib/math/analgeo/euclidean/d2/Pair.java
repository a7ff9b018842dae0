/*
 * A pair of Doubles that prints as "a, b".
 */
package fork.lib.math.analgeo.euclidean.d2;

public class Pair extends fork.lib.base.collection.Pair<Double,Double>{
	
	public Pair( Double x, Double y ) {
		super(x,y);
	}

	public String toString() {
		return a + ", " + b;
	}




}
