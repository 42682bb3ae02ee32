package uibk.mtk.math;

import uibk.mtk.util.IntervalIterator;

/**
 * The class Interval implements a real interval.
 */
public class Interval
{
    /**
     * Constructs an Interval.
     * @param a double, left boundary
     * @param b double, right boundary
     */
    public Interval(double a, double b)
    {
        this.a = a;
        this.b = b;
    }

    /**
     * Tests whether this Interval is valid.
     * (A valid interval satisfies a <= b.)
     * @return boolean
     */
    public boolean isInterval()
    {
        // Only a > b is rejected, so a == b (a single point) counts as valid; a NaN boundary also
        // passes because comparisons with NaN are false.
        if ( a > b )
            return false;
        else
            return true;
    }

    /**
     * Tests whether this Interval represents a real Interval (i.e., satisfies a < b).
     * @return boolean
     */
    public boolean isRealInterval()
    {
        // Requires a strictly shorter left boundary, so a degenerate point interval [2,2] is valid
        // but not real.
        if ( isInterval() && a < b )
            return true;
        else
            return false;
    }

    /**
     * Returns the length of this Interval.
     * @return double, the length of the Interval
     */
    public double getLength()
    {
        return (b - a);
    }

    /**
     * Converts Interval to string.
     * @return String, the String representation of the Interval
     */
    public String toString()
    {
        return "["+ String.valueOf(a) +","+ String.valueOf(b)+"]";
    }

    /**
     * Checks whether the Interval contains a point.
     * @param x double, the point to be checked
     * @return boolean, true, if x is in the Interval, otherwise false
     */
    public boolean contains(double x)
    {
        // Written as negated comparisons so both ends are included; a NaN x passes both tests and
        // is reported as contained.
        if ( !(x < a) && !(x > b)  )
            return true;
        else
            return false;
    }

    /**
     * Returns an IntervalIterator to iterate this interval.
     * @param number the number of the intermediate points of the interval
     * @return IntervalIterator
     */
    IntervalIterator getIntervalIterator(int number)
    {
        return new IntervalIterator(a, b, number);
    }

    public Object clone()
    {
      // Returns a fresh Interval with the same boundaries; changing the public fields of the copy
      // leaves this one untouched.
      return new Interval(a, b);
    }
    /**
     * The left boundary of this Interval
     */
    public double a;

    /**
     * The right boundary of this Interval
     */
    public double b;
}
