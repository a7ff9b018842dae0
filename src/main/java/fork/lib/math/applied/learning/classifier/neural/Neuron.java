/*
 * A single weighted unit: the Neuron is its own weight vector. It adds a bias and passes the sum
 * through an activation function, which is sigmoid by default. evaluate caches the value before
 * activation and the activated value, and the delta computations and updateWeights read these
 * later, so evaluate must run on the current sample before backpropagation. Deltas are stored in
 * deriv, and the previous layer's neurons read them back through getDerivative.
 */
package fork.lib.math.applied.learning.classifier.neural;

import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import fork.lib.math.algebra.elementary.function.v1.FunctionV1;

import java.util.Arrays;
import java.util.List;

public class Neuron extends Vector
{

	protected FunctionV1 func = null;//f(z)
	/**
	 * Negative infinity marks an unset bias; init turns it into 1.0.
	 */
	protected double bias = Double.NEGATIVE_INFINITY;
	protected double valBefore = 0.0;
	protected double val = 0.0;
	protected double deriv;//dEout/dneti
	
	public Neuron(List<Double> vs, Double bias, FunctionV1 func) throws Exception
	{
		super(vs);
		this.func = func;
		this.bias = bias;
		init();
	}
	public Neuron(Double... vs) throws Exception
	{
		this(Arrays.asList(vs), 0.0, null);
	}
	public Neuron(int n) throws Exception
	{
		this(Vector.sequence(0., 1., n), 0.0, null);
	}
	
	
	protected void init() throws Exception
	{
		if(this.bias == Double.NEGATIVE_INFINITY)
		{
			this.bias = 1.0;
		}
		if(func == null)
		{
			func = defaultActivationFunction();
		}
	}
	
	public static FunctionV1 defaultActivationFunction() throws Exception
	{
		return new FunctionV1()
		{
			@Override
			public double getY(double x)
			{
				return 1.0/(1 + Math.exp(-x));//sigmoid function
			}
		};
	}
	
	public double evaluate(Vector vec) throws Exception
	{
		this.valBefore = innerProduct(vec) + this.bias;
		this.val = this.func.getY(this.valBefore);
		
		return this.val;
	}
	
	public double getInactivatedValue()
	{
		return this.valBefore;
	}
	
	public double getActivatedValue()
	{
		return this.val;
	}
	
	public double getDerivative()
	{
		return this.deriv;
	}
	
	/**
	 * Output-layer delta for squared error with sigmoid: (val - tar) times the sigmoid slope val(1
	 * - val). With val 0.75 and tar 1 this gives -0.25 * 0.75 * 0.25 = -0.046875.
	 */
	public double computeDerivative(double tar)//target
	{
		this.deriv = (val - tar)*val*(1-val);//for sigmoid function (output layer only)
		return this.deriv;
	}
	
	/**
	 * Hidden-layer delta. lay is the next layer, whose deltas must already be set. ind is this
	 * neuron's position in its own layer and selects the matching incoming weight of each
	 * next-layer neuron. The sum is scaled by this neuron's sigmoid slope.
	 */
	public double computeDerivative(NeuronLayer lay, int ind)
	{
		this.deriv = 0.0;
		for(Neuron n : lay)
		{
			this.deriv += n.get(ind)*n.getDerivative()*val*(1 - val);
		}
		return this.deriv;
	}
	
	/**
	 * Gradient step: weight i drops by rate * deriv * prev[i], where prev holds the inputs this
	 * neuron saw. For example, rate 0.5, deriv 0.1 and input 2 lower the weight by 0.1. The bias
	 * acts as a weight on a constant input of 1. prev needs at least size() entries.
	 */
	public void updateWeights(Vector prev, double rate)//rate : learning rate
	{
		for(int i = 0; i < this.size(); i++)
		{
			double ov = this.get(i);
			double nv = ov - rate*this.deriv*prev.get(i);
			this.set(i, nv);
		}
		this.bias -= rate*this.deriv;
	}
	/**
	 * Runs the network demo.
	 */
	public static void main(String[] args) throws Exception
	{
		NeuronNetwork.main(args);
	}
}
//class Neuron
