/*
 * A constant leaf of the expression tree; value() returns v.
 */
package uibk.mtk.parser.realparser;

class LiteralExpr extends Expr
{
    double v;

    LiteralExpr(double v)
    {
        this.v = v;
    }

    public double value()
    {
        return v;
    }
}
