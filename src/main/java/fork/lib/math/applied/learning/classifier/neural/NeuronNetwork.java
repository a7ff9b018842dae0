/*
 * A feed-forward network trained one sample at a time by backpropagation. evaluate pushes a vector
 * through the layers in list order and caches the input and the final output. computeError records
 * the target and the per-output error. backTrack then uses the cached target, the input and each
 * neuron's cached activations to set deltas and update weights. The three calls must run in that
 * order for each sample, because backTrack relies on state left by the other two.
 */
package fork.lib.math.applied.learning.classifier.neural;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NeuronNetwork extends ArrayList<NeuronLayer>
{
	
	/**
	 * Per-sample state shared by evaluate, computeError and backTrack; each stays null until the
	 * call that produces it runs.
	 */
	protected Vector value = null, err = null, input = null, target = null;
	protected double rate = 0.1;
	
	public NeuronNetwork(List<NeuronLayer> ls) throws Exception
	{
		this.addAll(ls);
	}
	public NeuronNetwork(NeuronLayer... ls) throws Exception
	{
		this(Arrays.asList(ls));
	}
	/**
	 * Layer i gets neuns[i] neurons, and their weight count equals the previous layer's size, with
	 * vecDim used for the first layer. For vecDim 2 and (3, 4, 1) this gives 3 neurons of 2
	 * weights, 4 of 3, and 1 of 4.
	 */
	public NeuronNetwork(int vecDim, List<Integer> neuns) throws Exception
	{
		int prevn = vecDim;
		for(int i = 0; i < neuns.size(); i++)
		{
			int neun = neuns.get(i);
			this.add(new NeuronLayer(prevn, neun));
			prevn = neun;
		}
	}
	
	
	public Vector evaluate(Vector vec) throws Exception
	{
		this.input = vec;
		// Null marks that no layer has run yet, so the first layer takes vec and later layers take
		// the previous output; with no layers the result is null.
		this.value = null;
		for(NeuronLayer nl : this)
		{
			if(this.value == null) this.value = nl.evaluate(vec);
			else this.value = nl.evaluate(this.value);
		}
		
		return this.value;
	}
	
	/**
	 * The error for output i is 0.5 * (value[i] - tar[i])^2, so output 0.8 against target 1 gives
	 * 0.02. A prior evaluate is needed, and tar must be no longer than the output vector.
	 */
	public Vector computeError(Vector tar) throws Exception
	{
		this.target = tar;
		this.err = new Vector();
		for(int i = 0; i < tar.size(); i++)
		{
			this.err.add(0.5*Math.pow(this.value.get(i) - tar.get(i), 2));//for sigmoid (output layer)
		}
		return this.err;
	}
	
	public void setLearningRate(double rate)
	{
		this.rate = rate;
	}
	
	/**
	 * All deltas are computed first, from the last layer back to the first, before any weight
	 * changes. Because of this, hidden deltas read the next layer's weights as they were during
	 * evaluate.
	 */
	public void backTrack() throws Exception
	{
		for(int i = this.size() - 1; i >= 0; i--)
		{
			NeuronLayer nl = this.get(i);
			if(i == this.size() - 1)
			{
				// Output neuron j is matched with target entry j.
				for(int j = 0; j < nl.size(); j++)
				{
					Neuron n = nl.get(j);
					n.computeDerivative(target.get(j));
				}
			}
			else 
			{
				for(int j = 0; j < nl.size(); j++)
				{
					Neuron n = nl.get(j);
					n.computeDerivative(this.get(i+1), j);
				}
			}
		}
		
		// Weight updates use the input for layer 0 and, for later layers, the previous layer's
		// activations cached by evaluate.
		for(int i = 0; i < this.size(); i++)
		{
			NeuronLayer lay = this.get(i);
			Vector prev = i == 0 ? this.input : this.get(i - 1).getActivatedValues();
			
			for(Neuron n : lay)
			{
				n.updateWeights(prev, this.rate);
			}
		}
	}
	
	public Vector getValue()
	{
		return this.value;
	}
	/**
	 * Total error summed over all outputs; computeError must have run first.
	 */
	public double getError()
	{
		double ret = 0;
		for(int i = 0; i < this.err.size(); i++) ret += this.err.get(i);
		return ret;
	}
	public Vector getInput()
	{
		return input;
	}
	public double getLearningRate()
	{
		return this.rate;
	}
	
	public void print()
	{
		System.out.println();
		for(int i = 0; i < this.size(); i++)
		{
			NeuronLayer lay = this.get(i);
			System.out.println("layer " + i + ":");
			for(int j = 0; j < lay.size(); j++)
			{
				System.out.println("   " + lay.get(j) + "  " + lay.get(j).bias);
			}
		}
	}
	
	/**
	 * Trains a 2-3-4-1 network on the four XOR patterns with learning rate 5 for 10000 passes,
	 * updating after every sample. It then prints the weights, biases and predictions.
	 */
	public static void main(String[] args) throws Exception
	{
		NeuronNetwork nw = new NeuronNetwork(2, Arrays.asList(3, 4, 1));
		
		nw.setLearningRate(5);
		for(int i = 0; i < nw.size(); i++)
		{
			NeuronLayer lay = nw.get(i);
			System.out.println("layer " + i + ":");
			for(int j = 0; j < lay.size(); j++)
			{
				System.out.println("   " + lay.get(j));
			}
		}
		
		Vector[] vecs = {new Vector(0., 0.), new Vector(0., 1.), new Vector(1., 0.), new Vector(1., 1.)};
		Vector[] ress = {new Vector(new double[]{0.}), new Vector(new double[]{1.}), new Vector(new double[]{1.}), new Vector(new double[]{0.})};
		
		for(int i = 0; i < 10000; i++)
		{
			for(int j = 0; j < vecs.length; j++)
			{
				nw.evaluate(vecs[j]);
				nw.computeError(ress[j]);
				
				nw.backTrack();
			}
		}
		System.out.println();
		for(int i = 0; i < nw.size(); i++)
		{
			NeuronLayer lay = nw.get(i);
			System.out.println("layer " + i + ":");
			for(int j = 0; j < lay.size(); j++)
			{
				System.out.println("   " + lay.get(j) + "  " + lay.get(j).bias);
			}
		}
		System.out.println();
		for(int i = 0; i < vecs.length; i++)
		{
			System.out.println(vecs[i] + "   " + nw.evaluate(vecs[i]));
		}
		
		
		
		
	}
	
}
//class NeuronNetwork
