/*
 * Evaluates a one-operand node of an expression tree. value() computes the operand first and then
 * applies the function chosen by rator. The codes are the ones Parser assigns: 100 to 113 are Math
 * functions, 109 is negation and 114 is factorial.
 */
package uibk.mtk.parser.realparser;

class UnaryExpr extends Expr
{
    int rator;
    Expr rand;

    UnaryExpr(int rator, Expr rand)
    {
        this.rator = rator;
        this.rand = rand;
    }

    public double value()
    {
        double value = rand.value();
        switch(rator)
        {
        case 100:
            return Math.abs(value);

        case 101:
            return Math.acos(value);

        case 102:
            return Math.asin(value);

        case 103:
            return Math.atan(value);

        case 104:
            return Math.ceil(value);

        case 105:
            return Math.cos(value);

        case 106:
            return Math.exp(value);

        case 107:
            return Math.floor(value);

        case 108:
            return Math.log(value);

        case 110:
            // Math.round returns a long, which is widened back to double; halves round upward, so
            // -2.5 gives -2.
            return Math.round(value);

        case 111:
            return Math.sin(value);

        case 112:
            return Math.sqrt(value);

        case 113:
            return Math.tan(value);

        case 109:
            return -value;

        case 114:
        	return Factorial.factorial(value);
        }
        // Reached only when rator is none of the codes handled above.
        throw new RuntimeException(Messages.getString("Expr.0"));        //$NON-NLS-1$
    }
}
