package uibk.mtk.math;

/**
 * Small numerical helpers.
 */
public final class MathUtil
{
    private MathUtil()
    {
    }

    /**
     * Largest entry of a; Double.NEGATIVE_INFINITY for an empty array.
     */
    public static double max(double[] a)
    {
        // Starting at negative infinity gives the empty-array result. A NaN entry never wins,
        // since NaN > max is false.
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < a.length; i++)
            if (a[i] > max)
                max = a[i];
        return max;
    }

    /**
     * Smallest entry of a; Double.POSITIVE_INFINITY for an empty array.
     */
    public static double min(double[] a)
    {
        // NaN entries are passed over the same way, since no comparison with NaN is true.
        double min = Double.POSITIVE_INFINITY;
        for (int i = 0; i < a.length; i++)
            if (a[i] < min)
                min = a[i];
        return min;
    }

    /**
     * sqrt(x*x + y*y) without overflow or underflow on the way.
     */
    public static double hypot(double x, double y)
    {
        return Math.hypot(x, y);
    }
}
