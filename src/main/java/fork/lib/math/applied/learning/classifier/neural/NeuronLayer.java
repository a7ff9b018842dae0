/*
 * An ordered group of neurons that all read the same input vector. A neuron's position in the list
 * is the index that the next layer's weights use and that hidden-layer delta computation uses.
 */
package fork.lib.math.applied.learning.classifier.neural;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NeuronLayer extends ArrayList<Neuron>
{
	
	protected Vector deriv = new Vector();
	
	public NeuronLayer(List<Neuron> ns) throws Exception
	{
		addAll(ns);
	}
	public NeuronLayer(Neuron... ns) throws Exception
	{
		this(Arrays.asList(ns));
	}
	/**
	 * Builds n neurons with vecDim weights each, so vecDim must equal the size of the vector fed
	 * to this layer.
	 */
	public NeuronLayer(int vecDim, int n) throws Exception
	{
		for(int i = 0; i < n; i++) this.add(new Neuron(vecDim));
	}
	
	
	/**
	 * Output entry k is neuron k's activation; each neuron also caches its values here for later
	 * backpropagation.
	 */
	public Vector evaluate(Vector vec) throws Exception
	{
		Vector ret = new Vector();
		for(Neuron n : this) ret.add(n.evaluate(vec));
		return ret;
	}
	/**
	 * Reads the values cached by the last evaluate without recomputing them, so weight updates
	 * made since then do not change the result.
	 */
	public Vector getActivatedValues() throws Exception
	{
		Vector ret = new Vector();
		for(Neuron n : this) ret.add(n.getActivatedValue());
		return ret;
	}
	
	/**
	 * Feeds a fixed two-input vector through two hand-weighted layers of two sigmoid neurons and
	 * prints the final pair.
	 */
	public static void main(String[] args) throws Exception
	{
		
		
		//example:
		Neuron n11 = new Neuron(Arrays.asList(0.15, 0.2), 0.35, null),
			   n12 = new Neuron(Arrays.asList(0.25, 0.3), 0.35, null),
			   n21 = new Neuron(Arrays.asList(0.4, 0.45), 0.6, null),
			   n22 = new Neuron(Arrays.asList(0.5, 0.55), 0.6, null);
		
		NeuronLayer l1 = new NeuronLayer(n11, n12), l2 = new NeuronLayer(n21, n22);
		
		Vector vec = new Vector(0.05, 0.1);
		
		System.out.println(l2.evaluate(l1.evaluate(vec)));
		
		
		
		
		
	}
}
//class NeuronLayer
