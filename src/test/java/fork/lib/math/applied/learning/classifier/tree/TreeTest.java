/*
 * Checks the decision trees: an ID3 tree is grown from a feature matrix and output vector,
 * printed, parsed back and evaluated; a C45 tree splits a numeric feature at a threshold; leaves
 * fall back to the most frequent output; and NodeSplit counts every class. HEAD names the two
 * feature columns in the printed text.
 */
package fork.lib.math.applied.learning.classifier.tree;

import static org.junit.Assert.assertEquals;

import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class TreeTest
{
	static final ArrayList<String> HEAD = new ArrayList<String>(Arrays.asList("a", "b"));
	
	@Test
	public void id3LearnsPrintsClassifiesAndParses() throws Exception
	{
		// The output is 1 only for row (2,4), so both features are needed.
		double[][] rows = {{1, 3}, {1, 4}, {2, 3}, {2, 4}};
		Vector outs = new Vector(0, 0, 0, 1);
		ID3Classifier cl = new ID3Node(new Matrix(rows), outs).getClassifier(HEAD);
		String text = cl.toString();
		// The first printed line names the feature at the root.
		assertEquals("a", text.split("\n")[0]);
		ID3Classifier parsed = ID3Classifier.parseClassifier(text, HEAD);
		// Printing the parsed tree must give the same text, so toString and parseClassifier form a
		// round trip.
		assertEquals(text, parsed.toString());
		for(int i = 0; i < rows.length; i++)
		{
			assertEquals(outs.get(i), cl.evaluate(new Vector(rows[i])), 0);
			assertEquals(outs.get(i), parsed.evaluate(new Vector(rows[i])), 0);
		}
	}
	
	@Test
	public void c45LearnsPrintsAndClassifies() throws Exception
	{
		C45Node n = new C45Node(new Matrix(new double[][]{{1, 10}, {2, 20}, {8, 30}, {9, 40}}), new Vector(0, 0, 1, 1));
		// Children are built by this explicit call before the classifier is taken.
		n.computeChildren();
		C45Classifier cl = n.getClassifier(HEAD);
		// Column a separates 1 and 2 from 8 and 9; the split lands at 5.0, midway between 2 and 8,
		// with open-ended intervals on both sides.
		assertEquals("a\n|  [-Infinity, 5.0] --> 0.0\n|  [5.0, Infinity] --> 1.0\n", cl.toString());
		assertEquals(0, cl.evaluate(new Vector(3, 99)), 0);
		// Only column a matters: 3 falls below 5 and 7 above it, whatever b is.
		assertEquals(1, cl.evaluate(new Vector(7, 0)), 0);
	}
	
	@Test
	public void leafTakesMostFrequentOutputWhenFeaturesRunOut() throws Exception
	{
		double[][] rows = {{1, 3}, {1, 4}, {2, 3}, {2, 4}, {2, 4}, {2, 4}};
		// Row (2,4) appears four times with outputs 1, 0, 1 and 1 wait
		ID3Classifier cl = new ID3Node(new Matrix(rows), new Vector(0, 0, 0, 1, 0, 1)).getClassifier(HEAD);
		assertEquals(1, cl.evaluate(new Vector(2, 4)), 0);
		assertEquals(0, cl.evaluate(new Vector(2, 3)), 0);
	}
	
	@Test
	public void mostFrequentOutputCountsEveryClass() throws Exception
	{
		ArrayList<NodeSplitCondition> conds = new ArrayList<NodeSplitCondition>();
		conds.add(new ID3Condition(1));
		conds.add(new ID3Condition(2));
		NodeSplit spl = new NodeSplit(new Vector(1, 1, 1, 2, 2), conds, new Vector(0, 0, 0, 1, 1));
		// Class 0 occurs three times and class 1 twice, so 0 wins.
		assertEquals(0, spl.mostFrequentOutput(), 0);
	}
}
