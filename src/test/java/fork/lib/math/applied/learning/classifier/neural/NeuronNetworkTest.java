/*
 * Checks a two-layer network of two neurons each: one forward pass and its error against
 * hand-worked values, one weight update by backTrack, and that repeated rounds of evaluate,
 * computeError and backTrack, called in that order, cut the error.
 */
package fork.lib.math.applied.learning.classifier.neural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import java.util.Arrays;
import org.junit.Test;

public class NeuronNetworkTest
{
	@Test
	public void evaluatesAndTrainsByBackTracking() throws Exception
	{
		NeuronNetwork nw = new NeuronNetwork(
			new NeuronLayer(new Neuron(Arrays.asList(0.15, 0.2), 0.35, null), new Neuron(Arrays.asList(0.25, 0.3), 0.35, null)),
			new NeuronLayer(new Neuron(Arrays.asList(0.4, 0.45), 0.6, null), new Neuron(Arrays.asList(0.5, 0.55), 0.6, null)));
		nw.setLearningRate(0.5);
		Vector in = new Vector(0.05, 0.1), tar = new Vector(0.01, 0.99);
		
		Vector out = nw.evaluate(in);
		assertEquals(0.75136507, out.get(0), 1e-8);
		assertEquals(0.77292847, out.get(1), 1e-8);
		nw.computeError(tar);
		double err0 = nw.getError();
		// Half the summed squared differences: ((0.01 - 0.7514)^2 + (0.99 - 0.7729)^2) / 2 is
		// about 0.29837.
		assertEquals(0.298371109, err0, 1e-9);
		
		nw.backTrack();
		// Indexing is layer, then neuron, then weight: the first output weight moves down from 0.4
		// and the first hidden weight down from 0.15 after one update.
		assertEquals(0.35891648, nw.get(1).get(0).get(0), 1e-8);
		assertEquals(0.14978072, nw.get(0).get(0).get(0), 1e-8);
		for(int i = 0; i < 100; i++)
		{
			nw.evaluate(in);
			nw.computeError(tar);
			nw.backTrack();
		}
		nw.evaluate(in);
		nw.computeError(tar);
		// After 101 updates in all, the error must be under a tenth of the first one.
		assertTrue(nw.getError() < err0 / 10);
	}
}
