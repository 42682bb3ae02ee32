package uibk.mtk.parser.realparser;

final class Factorial
{
    private Factorial()
    {
    }

    /**
     * n! for whole n >= 0, NaN otherwise; Infinity once the product leaves the double range.
     */
    static double factorial(double n)
    {
        if(Double.isNaN(n) || n < 0 || n != Math.floor(n))
            return Double.NaN;
        double result = 1.0D;
        // Stops once the product is infinite, so a huge n ends early; 171! is already Infinity.
        for(int i = 2; i <= n && !Double.isInfinite(result); i++)
            result *= i;
        return result;
    }
}
