package uibk.mtk.parser.realparser;

class ConditionalExpr extends Expr
{
    Expr test;
    Expr consequent;
    Expr alternative;

    ConditionalExpr(Expr test, Expr consequent, Expr alternative)
    {
        this.test = test;
        this.consequent = consequent;
        this.alternative = alternative;
    }

    /**
     * Evaluates only the branch that the test chooses; every test value but 0 counts as true.
     */
    public double value()
    {
        // A NaN test is not 0, so it chooses the consequent.
        if(test.value() != 0.0D)
            return consequent.value();
        return alternative.value();
    }
}
