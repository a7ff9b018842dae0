/*
 * Checks FrequencyCount: counting keys from varargs, removing one occurrence at a time, adding
 * with a count, sorting keys by count, iterating each key as often as it was counted, and printing
 * one key and count a line.
 */
package fork.lib.math.applied.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import org.junit.Test;

public class FrequencyCountTest {

	@Test
	public void countsKeys() throws Exception {
		FrequencyCount<String> fc = new FrequencyCount<String>("a", "b", "b", "c", "c", "c", "c");
		// Each remove takes one occurrence: c drops from 4 to 3 and a from 1 to 0, at which point
		// a is no longer a key.
		fc.remove("c");
		fc.remove("a");
		fc.add("d", 5);
		assertEquals(3, fc.keySize());
		assertEquals("d", fc.mostFrequentKey());
		// The counts are b 2, c 3 and d 5, so ascending count gives b, c, d.
		assertEquals(Arrays.asList("b", "c", "d"), fc.getKeysSortedByCounts());

		ArrayList<Object> all = new ArrayList<Object>();
		Iterator it = fc.iterator();
		while (it.hasNext()) all.add(it.next());
		// The iterator repeats each key as many times as it was counted.
		assertEquals(Arrays.asList("b", "b", "c", "c", "c", "d", "d", "d", "d", "d"), all);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// System.out is swapped to capture what print writes, and restored in finally even if
		// print throws.
		System.setOut(new PrintStream(out));
		try {
			fc.print();
		} finally {
			System.setOut(old);
		}
		String s = out.toString();
		assertTrue(s.contains("b\t2") && s.contains("c\t3") && s.contains("d\t5"));
		assertEquals(3, s.trim().split("\n").length);
	}
}
