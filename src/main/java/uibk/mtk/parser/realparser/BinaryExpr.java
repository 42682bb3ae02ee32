/*
 * Evaluates one node of a parsed expression tree that has two operands. The operator code picks 1
 * of 16 operations: arithmetic, power, atan2, max, min, six comparisons, and and or.
 */
package uibk.mtk.parser.realparser;

class BinaryExpr extends Expr
{
    /**
     * Operator code; only 0 to 15 give a value.
     */
    int rator;
    Expr rand0;
    Expr rand1;

    BinaryExpr(int rator, Expr rand0, Expr rand1)
    {
        this.rator = rator;
        this.rand0 = rand0;
        this.rand1 = rand1;
    }

    /**
     * Evaluates both operands, then applies the operator chosen by rator. Comparisons, and and or
     * give 1 for true and 0 for false; and and or count every value but 0 as true.
     */
    public double value()
    {
        // Both operands are evaluated before the switch, so and (14) and or (15) never skip the
        // second operand, unlike ConditionalExpr.
        double arg0 = rand0.value();
        double arg1 = rand1.value();
        switch(rator)
        {
        case 0:
            return arg0 + arg1;

        case 1:
            return arg0 - arg1;

        case 2:
            return arg0 * arg1;

        case 3:
            return arg0 / arg1;

        case 4:
            return Math.pow(arg0, arg1);

        case 5:
            // arg0 is the y and arg1 the x argument of atan2; for example, operands 1 and 0 give
            // pi/2.
            return Math.atan2(arg0, arg1);

        case 6:
            return Math.max(arg0, arg1);

        case 7:
            return Math.min(arg0, arg1);

        case 8:
            return arg0 < arg1 ? 1.0D : 0.0D;

        case 9:
            return arg0 <= arg1 ? 1.0D : 0.0D;

        case 10:
            // Exact double equality, so 0.1+0.2 compared with 0.3 gives 0.
            return arg0 == arg1 ? 1.0D : 0.0D;

        case 11:
            return arg0 != arg1 ? 1.0D : 0.0D;

        case 12:
            return arg0 >= arg1 ? 1.0D : 0.0D;

        case 13:
            return arg0 > arg1 ? 1.0D : 0.0D;

        case 14:
            return arg0 != 0.0D && arg1 != 0.0D ? 1.0D : 0.0D;

        case 15:
            return arg0 != 0.0D || arg1 != 0.0D ? 1.0D : 0.0D;
        }
        // A rator outside 0 to 15 ends here with a RuntimeException.
        throw new RuntimeException(Messages.getString("Expr.0"));        //$NON-NLS-1$
    }
}
