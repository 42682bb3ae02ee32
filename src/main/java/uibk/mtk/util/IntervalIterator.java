package uibk.mtk.util;

/**
 * Runs through an interval [a,b] in a number of intermediate points.
 */
public class IntervalIterator
{
    private final double a;
    private final double b;
    private final int number;

    /**
     * Stores the bounds and the count as given, without checking or ordering them.
     */
    public IntervalIterator(double a, double b, int number)
    {
        this.a = a;
        this.b = b;
        this.number = number;
    }
}
