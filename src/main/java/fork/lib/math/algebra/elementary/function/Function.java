/*
 * Empty base class; FunctionV1 extends it and LinearFunction.line returns it.
 */
package fork.lib.math.algebra.elementary.function;

public class Function {
}
