/*
 * Maximises a linear objective with a tableau simplex method. The constructor builds tableau mat0
 * with an objective row of 1, the negated objective and zeros, followed by one row per constraint
 * holding 0, its coefficients, an identity slack part and its right-hand side. start pivots a copy
 * until the objective row has no negative entry, printing the tableau at each step, and then reads
 * the basic values into resvec. The accessors read resvec, so start must run first.
 */
package fork.lib.math.applied.optim.linear;

import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;

public class SimplexMethod {

    //maximise z
    //then normal constraint
    //then ensure everything >=0

    //------------------------------------------//
    //variables
    //------------------------------------------//
    protected Matrix mat0;
    /**
     * Working tableau, which stays null until start copies mat0 into it.
     */
    protected Matrix matcurr;
    protected int varnum;
    protected int slacknum;
    /**
     * Set once row 0 has no negative entry, which ends the loop in start.
     */
    protected boolean ifstop;
    /**
     * Holds values read per tableau column: Z first, then the decision variables, then the slacks.
     */
    protected Vector resvec;

    //------------------------------------------//
    //initialisation
    //------------------------------------------//

    public SimplexMethod(Vector tarvec,
                         Matrix constrs,
                         Vector rhs) throws Exception {
        //initialise
        mat0 = new Matrix();
        matcurr = null;
        ifstop = false;
        resvec = new Vector();

        //objective function
        //0 first value
        //
        Vector objRow = new Vector();

        // Z variable
        objRow.add(1.0);

        // Objective coefficients, negated
        for (Double d : tarvec)
            objRow.add(-d);

        // Zeros for the slack columns and the right-hand side
        for (int i = 0; i < constrs.size() + 1; i++)
            objRow.add(0.0);

        // For tarvec (2.5, 3.0) and three constraints this row is [1, -2.5, -3, 0, 0, 0, 0].
        mat0.add(objRow);

        //constraints
        for (int i = 0; i < constrs.size(); i++) {
            Vector vec = constrs.get(i);
            Vector constrRow = new Vector();

            // Value in column 1 is 0 for every row
            constrRow.add(0.0);

            // The coefficients must have the same length as tarvec so that the slack columns line
            // up across rows.
            for (Double d : vec)
                constrRow.add(d);

            // Add the ones and zeros diagonal
            for (int j = 0; j < constrs.size(); j++) {
                // Slack i sits in column varnum + 1 + i and is set to 1 only in its own row.
                if (i == j)
                    constrRow.add(1.0);
                else
                    constrRow.add(0.0);
            }

            constrRow.add(rhs.get(i));
            mat0.add(constrRow);
        }
        varnum = tarvec.size();
        slacknum = constrs.size();
    }

    //------------------------------------------//
    //main
    //------------------------------------------//

    public void start() throws Exception {

        // Cloning keeps mat0 as the starting tableau.
        if (matcurr == null)
            matcurr = mat0.clone();
        matcurr.print();
        System.out.println();

        while (ifstop == false) {
            nextCycle();
        }

        resvec = computeResultVector(matcurr);
    }

    protected void nextCycle() throws Exception {
        //select the column holding the most negative value as pivot column
        int pivcol = -1;
        {
            double pivcolmin = Double.POSITIVE_INFINITY;
            // Skips the right-hand-side column and picks the most negative row-0 entry, taking the
            // leftmost on ties.
            for (int i = 0; i < matcurr.columnNumber()-1; i++) {
                Vector colvec = matcurr.getColumn(i);
                double min = colvec.get(0);

                if (min < pivcolmin) {
                    pivcolmin = min;
                    pivcol = i;
                }
            }
        }

        //select minimum positive ratio to determine the pivot row
        int pivrow = -1;
        {
            double pivrowmin = Double.POSITIVE_INFINITY;
            for (int i = 0; i < matcurr.rowNumber(); i++) {
                Vector rowvec = matcurr.get(i);
                // The ratio is the right-hand side over the pivot-column entry, so 10 over 5 gives
                // 2. Only positive ratios below the best so far count, so zero, negative, infinite
                // and NaN ratios never choose a row.
                double v = rowvec.get(rowvec.size() - 1) / rowvec.get(pivcol);

                if ((v > 0) && (v < pivrowmin)) {
                    pivrow = i;
                    pivrowmin = v;
                }
            }
        }

        System.out.println("pcol:"+pivcol+"  prow"+pivrow);

        //divide every element in pivot row to make pivot 1
        Vector pivvec = matcurr.get(pivrow).divideScalar(matcurr.getRow(pivrow).get(pivcol));

        //use pivot row to make elements 0 in pivot column
        for (int i = 0; i < matcurr.size(); i++) {
            Vector vec = matcurr.get(i);
            if (i != pivrow) {
                // Row i loses vec[pivcol] times the normalised pivot row, which zeroes its
                // pivot-column entry; an entry of -3 adds three pivot rows.
                Vector nvec = vec.add(pivvec.multiplyScalar(-vec.get(pivcol)));
                matcurr.set(i,nvec);
            } else {
                // The pivot row becomes the normalised row, with 1 in the pivot column.
                matcurr.set(i,pivvec);
            }
        }
        //stopping rule
        if(matcurr.get(0).min()>=0){
            // The row-0 minimum includes the right-hand-side entry too.
            ifstop = true;
        }
        matcurr.print();
        System.out.println();
    }

    protected static Vector computeResultVector(Matrix mat) throws Exception {
        Vector ret = new Vector();
        for (int i = 0; i < mat.columnNumber(); i++) {
            Vector col = mat.getColumn(i);
            // A column counts as basic when its largest entry and its sum are both exactly 1.0.
            // Its value is the right-hand side of the row holding that 1.0, and every other column
            // reads 0.
            if (col.max() == 1.0 && col.sum() == 1.0) {
                for (int j = 0; j < col.size(); j++) {
                    if (col.get(j) == 1.0) {
                        Vector row = mat.getRow(j);
                        ret.add(row.get(row.size() - 1));
                    }
                }
            } else {
                ret.add(0.0);
            }
        }
        return ret;
    }

    //------------------------------------------//
    //accessor
    //------------------------------------------//

    public double getMaximumValue() {
        // Reads the Z value that column 0 yields from row 0.
        return resvec.get(0);
    }

    public Vector getMaximisedParameters() throws Exception {
        // Returns the decision-variable values, skipping Z at index 0.
        return resvec.subset(1, varnum + 1);
    }

    //------------------------------------------//
    //test function
    //------------------------------------------//

    public static void main(String[] args) throws Exception {
        // Test problem that maximises 2.5x + 3y over three constraint rows with right-hand sides
        // 10, 3 and 20.
        Vector tarvec = new Vector(2.5, 3.0);
        Matrix mat = new Matrix(new double[][]{{-3, -5}, {-2, -1}, {-1, -1}});
        Vector rhs = new Vector(10.0, 3.0, 20.0);
        SimplexMethod ss = new SimplexMethod(tarvec, mat, rhs);
        ss.start();
        System.out.println(ss.getMaximumValue());
        System.out.println(ss.getMaximisedParameters());
    }
}
