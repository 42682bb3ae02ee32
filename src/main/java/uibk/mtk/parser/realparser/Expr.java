package uibk.mtk.parser.realparser;

/**
 * A parsed expression; value() evaluates it with the current values of its variables.
 */
public abstract class Expr
{
    /**
     * The input the expression was parsed from; Parser sets it on the whole expression only.
     */
    String formula;

    public abstract double value();

    public String toString()
    {
        // Null for a subexpression, since only the whole expression gets a formula.
        return formula;
    }

    static Expr makeLiteral(double v)
    {
        return new LiteralExpr(v);
    }

    static Expr makeApp1(int rator, Expr rand)
    {
        return new UnaryExpr(rator, rand);
    }

    static Expr makeApp2(int rator, Expr rand0, Expr rand1)
    {
        return new BinaryExpr(rator, rand0, rand1);
    }

    static Expr makeIfThenElse(Expr test, Expr consequent, Expr alternative)
    {
        return new ConditionalExpr(test, consequent, alternative);
    }

    /**
     * A postfix operator, such as the factorial (code 114), applied to rand.
     */
    static Expr makePost(int rator, Expr rand)
    {
        // Builds the same node class as makeApp1; rator alone tells a postfix operator from a
        // prefix one.
        return new UnaryExpr(rator, rand);
    }
}
