package uibk.mtk.parser.realparser;

/**
 * A named value in an expression; setValue changes it for every later evaluation.
 */
public class Variable extends Expr
{
    String name;
    /**
     * 0 until setValue is called; every expression holding this object sees each change.
     */
    private double val;

    public Variable(String name)
    {
        this.name = name;
    }

    public void setValue(double value)
    {
        val = value;
    }

    public double value()
    {
        return val;
    }
}
