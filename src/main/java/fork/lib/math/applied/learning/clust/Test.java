/*
 * Small HashSet demo: the duplicate add is ignored, so after the remove only the two longer
 * strings print, in hash order.
 */
package fork.lib.math.applied.learning.clust;

import java.util.HashSet;
import java.util.Iterator;

public class Test {
	public static void main(String[] args) throws Exception {
		HashSet s  = new HashSet();
		s.add("aaa");
		s.add("aaa");
		s.add("aaabb");
		s.add("aaabbb");
		s.remove("aaa");
		Iterator it = s.iterator();
		while(it.hasNext()){
			System.out.println(it.next());
		}
		
	}
}
