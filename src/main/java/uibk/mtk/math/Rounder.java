package uibk.mtk.math;

/**
 * Moves values outward to round numbers: multiples of a step of 1, 2 or 5 times a power of ten.
 */
public final class Rounder
{
    /**
     * Relative tolerance, so a value that already is a multiple of the step stays where it is.
     */
    private static final double TOLERANCE = 1e-9;

    private Rounder()
    {
    }

    /**
     * The largest step of 1, 2 or 5 times a power of ten that is not above dist (dist > 0).
     */
    public static double getRoundStep(double dist)
    {
        // Example: dist 0.37 gives power 0.1. Since 5*0.1 > 0.37 but 2*0.1 fits, the step is 0.2.
        double power = Math.pow(10, Math.floor(Math.log10(dist)));
        if (5 * power <= dist)
            return 5 * power;
        if (2 * power <= dist)
            return 2 * power;
        return power;
    }

    /**
     * The smallest multiple of the round step for dist that is not below value; dist 0 or not
     * finite leaves value as it is.
     */
    public static double getUpperRoundValue(double value, double dist)
    {
        // !(dist > 0) also catches NaN, which fails every comparison.
        if (!(dist > 0) || Double.isInfinite(dist))
            return value;
        double step = getRoundStep(dist);
        // TOLERANCE keeps 0.30000000000000004 with step 0.1 at 0.3 instead of moving it up to 0.4.
        return Math.ceil(value / step - TOLERANCE) * step;
    }

    /**
     * The largest multiple of the round step for dist that is not above value; dist 0 or not
     * finite leaves value as it is.
     */
    public static double getLowerRoundValue(double value, double dist)
    {
        if (!(dist > 0) || Double.isInfinite(dist))
            return value;
        double step = getRoundStep(dist);
        return Math.floor(value / step + TOLERANCE) * step;
    }
}
