package uibk.mtk.draw2d.base;

import javax.swing.JComponent;

import uibk.mtk.geom.CoordinateRect2D;

/**
 * The part of the plane a panel shows, and its map to the panel's pixels. The map follows the
 * panel's current size; a margin around the limits keeps the points at the limits and the axis
 * labels inside the panel.
 */
public class Scene2D
{
    /**
     * Margins in pixels. The left one is widest, since the y labels are drawn left of the y axis.
     */
    public static final int MARGIN_LEFT = 50;
    public static final int MARGIN_RIGHT = 20;
    public static final int MARGIN_TOP = 20;
    public static final int MARGIN_BOTTOM = 25;
    /**
     * Limits are rounded outward to steps of about this percent of their range.
     */
    private static final double ROUND_PERCENT = 10;

    private final JComponent panel;
    private CoordinateRect2D limits = new CoordinateRect2D();
    private boolean roundx = true;

    public Scene2D(JComponent panel)
    {
        this.panel = panel;
    }

    /**
     * With false, setLimits keeps the x range as given and rounds y only.
     */
    public void enableRoundX(boolean roundx)
    {
        this.roundx = roundx;
    }

    public CoordinateRect2D getLimits()
    {
        // A copy, so callers can change the limits only through setLimits.
        return (CoordinateRect2D) limits.clone();
    }

    /**
     * Shows rect, rounded outward; a range of width 0 is widened by 1 on each side.
     */
    public void setLimits(CoordinateRect2D rect)
    {
        // Works on a copy, so rect stays as the caller gave it.
        CoordinateRect2D r = (CoordinateRect2D) rect.clone();
        // A zero range would make xToPixel and yToPixel divide by zero; 3..3 becomes 2..4.
        if (r.getXRange() == 0)
        {
            r.xmin -= 1;
            r.xmax += 1;
        }
        if (r.getYRange() == 0)
        {
            r.ymin -= 1;
            r.ymax += 1;
        }
        r.roundCoords(ROUND_PERCENT, roundx ? CoordinateRect2D.ROUND_XY : CoordinateRect2D.ROUND_Y);
        limits = r;
    }

    /**
     * Widens the limits only as far as needed to hold rect as well.
     */
    public void ensureLimits(CoordinateRect2D rect)
    {
        if (!limits.contains(rect))
        {
            // The union goes through setLimits, so it is widened and rounded like any other
            // limits.
            setLimits(limits.combine(rect));
        }
    }

    public int xToPixel(double x)
    {
        int width = panel.getWidth() - MARGIN_LEFT - MARGIN_RIGHT;
        // Example: limits 0..10 on a 400-pixel panel leave 330 pixels, so x=5 maps to 50+165=215.
        return MARGIN_LEFT + (int) Math.round((x - limits.xmin) / limits.getXRange() * width);
    }

    /**
     * y grows upward: ymax maps to the top margin.
     */
    public int yToPixel(double y)
    {
        int height = panel.getHeight() - MARGIN_TOP - MARGIN_BOTTOM;
        // Example: limits 0..5 on a 300-pixel panel leave 255 pixels, so y=0 maps to 20+255=275.
        return MARGIN_TOP + (int) Math.round((limits.ymax - y) / limits.getYRange() * height);
    }
}
