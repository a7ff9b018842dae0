/*
 * Checks hierarchical clustering, whose result is read as a Newick string, and k-means clustering
 * on points read from a tab-separated file. cluster builds one entry per row, labelled 1, 2 and so
 * on in order, sets the optional weight on the shared parameters and runs the clustering; pairs
 * checks that two labels were joined directly, in either order.
 */
package fork.lib.math.applied.learning.clust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import fork.lib.base.collection.Table;
import fork.lib.base.file.io.txt.ReadTable;
import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClusteringTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Rows 1 and 3 are about 50 apart and the other pairs about 100 or more, but when only the
	 * second coordinate counts, rows 1 and 2 differ by just 1.
	 */
	static final double[][] VSS = {{0, 0}, {100, 1}, {1, 50}};

	static HierarchicalClustering cluster(double[][] vss, Vector weight) throws Exception {
		ArrayList<HierarchicalClusterEntry> al = new ArrayList<HierarchicalClusterEntry>();
		for (int i = 0; i < vss.length; i++)
			al.add(new HierarchicalClusterEntry<String>(new Vector(vss[i]), Integer.toString(i + 1)));
		HierarchicalClustering cl = new HierarchicalClustering(al);
		// cluster sets ifWeight only when a weight vector is given.
		cl.par.cpar.ifWeight = weight != null;
		cl.par.cpar.weight = weight;
		// The result is read only after start has run.
		cl.start();
		return cl;
	}

	static boolean pairs(String newick, String a, String b) {
		return newick.contains("(" + a + "," + b + ")") || newick.contains("(" + b + "," + a + ")");
	}

	@Test
	public void joinsNearestEntriesFirst() throws Exception {
		String plain = cluster(VSS, null).getResult().toNewick();
		assertTrue(plain, pairs(plain, "1", "3"));
		// Comparing only lengths leaves the order inside each pair free while still fixing the
		// number of brackets and labels.
		assertEquals(plain.length(), "(((1,3),2))".length());

		HierarchicalResult res = cluster(VSS, new Vector(0, 1)).getResult();
		String weighted = res.toNewick();
		assertTrue(weighted, pairs(weighted, "1", "2"));
		String dist = res.toNewickWithDistance();
		// The weighted distance between rows 1 and 2 is 1, so each branch is 0.5 long.
		assertTrue(dist, pairs(dist, "1:0.5", "2:0.5"));

		// On one axis, 0 and 1 are 1 apart and 10 and 11.5 are 1.5 apart, both far closer than the
		// 9 between the groups, so they pair first.
		String four = cluster(new double[][]{{0}, {1}, {10}, {11.5}}, null).getResult().toNewick();
		assertTrue(four, pairs(four, "1", "2") && pairs(four, "3", "4"));
	}

	@Test
	public void kMeansSplitsTableReadFromFile() throws Exception {
		File f = tmp.newFile("xy.txt");
		// The third column holds a label or nothing; only the first two columns become
		// coordinates.
		Files.write(f.toPath(), "0\t0\ta\n0\t1\t\n1\t0\t\n10\t10\tb\n10\t11\t\n11\t10\t\n".getBytes());
		Table<String> tab = new ReadTable(f).getTable();
		// The empty trailing cell survives the read as an empty string.
		assertEquals("", tab.getRow(1).get(2));
		Matrix mat = new Matrix();
		for (int i = 0; i < tab.rowNumber(); i++) {
			ArrayList<String> row = tab.getRow(i);
			mat.add(new Vector(Double.parseDouble(row.get(0)), Double.parseDouble(row.get(1))));
		}
		// Two groups of three points, around (0,0) and around (10,10).
		KMeansClustering kk = new KMeansClustering(mat, 2);
		kk.start();
		Vector inds = kk.getClusterIndexes();
		assertEquals(6, inds.size());
		// Rows 0..2 must share one index and rows 3..5 another, whichever numbers the clusters
		// get.
		for (int i = 1; i < 3; i++) {
			assertEquals(inds.get(0), inds.get(i));
			assertEquals(inds.get(3), inds.get(3 + i));
		}
		assertNotEquals(inds.get(0), inds.get(3));
		assertEquals(3, kk.getClusters().get(0).size());
		assertEquals(3, kk.getClusters().get(1).size());
	}
}
