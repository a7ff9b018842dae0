/*
 * Converts an object array into a same-length double array by parsing each element's text form.
 */
package fork.lib.base.format.collection;

public class FormatOp1D {

    /**
     * Returns each element's numeric value.
     */
    public static double[] objToDouble(Object[] os) {
        double[] ret = new double[os.length];
        for (int i = 0; i < os.length; i++) {
            // A null element throws NullPointerException and non-numeric text throws
            // NumberFormatException.
            ret[i] = Double.parseDouble(os[i].toString());
        }
        return ret;
    }
}
