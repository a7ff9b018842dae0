/*
 * Settings EM reads: the cycle cap, the stop threshold on BIC change, and whether the constructor
 * starts the run.
 */
package fork.lib.math.applied.optim.em;

public class EMParam {

    public int maxCycle = 50;
    public double llhThr = Math.pow(10, -10);
    public boolean autoStart = true;
}
