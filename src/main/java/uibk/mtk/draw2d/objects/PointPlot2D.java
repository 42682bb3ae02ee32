package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.ToolTipable;

/**
 * Implementation of a point plot.
 * supports tooltips and singular drawing configurations for points
 *
 */
public class PointPlot2D extends Graph2D implements ToolTipable
{
    protected Color linecolor;
    protected int pointradius;
    protected boolean tooltipenabled;
    /**
     * points of the graph represented by MathPoint2D objects
     */
    protected Vector points = new Vector();
    /**
     * if true points are connected with lines
     */
    boolean connectpoints = false;

    /**
     * enables or disables connecting the points with lines
     * 
     * @param enable enable or disable the feature
     */
    public void connectPoints(boolean enable)
    {
        connectpoints = enable;
    }

    /**
     * 
     * @param pointradius radius of the points in the array
     */
    public void setPointRadius(int pointradius)
    {
        this.pointradius = pointradius;
    }

    /**
     * @param linecolor color of the line
     */
    public void setLineColor(Color linecolor)
    {
        this.linecolor = linecolor;
    }

    /**
     * @param pointcolor color of the point
     */
    public void setColor(Color pointcolor)
    {
        // New colour is pushed to every existing point, so points always match the plot colour.
        super.setColor(pointcolor);
        for (int i = 0; i < points.size(); i++)
        {
            ((MathPoint2D) points.elementAt(i)).setColor(pointcolor);
        }
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#tooltipcontains(int, int)
     */
    public boolean tooltipcontains(int x, int y)
    {
        int ct = points.size();
        for (int i = 0; i < ct; i++)
        {
            MathPoint2D p = (MathPoint2D) points.elementAt(i);
            if (p.tooltipcontains(x, y))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#getToolTipText(java.awt.event.MouseEvent)
     */
    public String getToolTipText(MouseEvent ev)
    {
        int size = points.size();
        for (int i = 0; i < size; i++)
        {
            MathPoint2D p = (MathPoint2D) points.elementAt(i);
            if (p.tooltipcontains(ev.getX(), ev.getY()))
            {
                return "(" + p.getX() + "," + p.getY() + ")";
            }
        }
        return null;
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#setToolTipText(java.lang.String)
     */
    public void setToolTipText(String tooltip)
    {
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#isToolTipEnabled()
     */
    public boolean isToolTipEnabled()
    {
        return tooltipenabled;
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#enableToolTip(boolean)
     */
    public void enableToolTip(boolean enabled)
    {
        tooltipenabled = enabled;
    }

    /**
     * @see uibk.mtk.draw2d.base.Drawable2D#setMathPanel2D(uibk.mtk.draw2d.base.MathPanel2D)
     */
    public void setMathPanel2D(MathPanel2D panel)
    {
        super.setMathPanel2D(panel);
        int ct = points.size();
        for (int i = 0; i < ct; i++)
        {
            ((Drawable2D) points.elementAt(i)).setMathPanel2D(panel);
        }
    }

    /**
     * Creates a new point plot object.
     */
    public PointPlot2D()
    {
        linecolor = Color.blue;
        color = Color.red;
        pointradius = 2;
        stroke = new BasicStroke(1);
        tooltipenabled = true;
    }

    /**
     * Sets points to a new set of points
     * 
     * @param x x-coordinates of the plot points
     * @param y y-coordinates of the plot points
     */
    public void setPoints(double[] x, double[] y)
    {
        points.clear();
        // y must be at least as long as x; extra y values are ignored.
        for (int i = 0; i < x.length; i++)
        {
            addMathPoint(x[i], y[i]);
        }
        limitsdirty = true;
    }

    /**
     * Each point takes the current panel, radius and colour; later changes to radius do not reach
     * existing points.
     */
    private void addMathPoint(double x, double y)
    {
        MathPoint2D mp = new MathPoint2D(x, y);
        mp.setMathPanel2D(panel);
        mp.setRadius(pointradius);
        mp.setColor(color);
        points.add(mp);
    }

    /**
     * @see uibk.mtk.draw2d.base.Drawable2D#draw(BufferedImage, Graphics2D)
     */
    public void draw(BufferedImage framebuffer, Graphics2D g2)
    {
        int size = points.size();
        for (int i = 0; i < size; i++)
        {
            Drawable2D d = (Drawable2D) points.elementAt(i);
            // A hidden point also drops the segment starting at it, but the segment ending at it
            // is still drawn.
            if (d.isVisible())
            {
                // The segment to the next point is drawn before the point itself, so points sit on
                // top of the lines.
                if (i < size - 1)
                {
                    MathPoint2D start = (MathPoint2D) points.elementAt(i);
                    MathPoint2D end = (MathPoint2D) points.elementAt(i + 1);
                    g2.setColor(linecolor);
                    // Stroke and colour are set only when a segment may follow, and the caller's
                    // stroke is not restored.
                    g2.setStroke(stroke);
                    if (connectpoints)
                    {
                        g2.drawLine(scene2d.xToPixel(start.getX()), scene2d.yToPixel(start.getY()), scene2d.xToPixel(end
                                .getX()), scene2d.yToPixel(end.getY()));
                    }
                }
                d.draw(framebuffer, g2);
            }
        }
    }

    /**
     * overrites the points in the graph with a vector containing new points
     * 
     * @param points vector containing points for the graph
     */
    public void setPoints(Vector points)
    {
        this.points = points;
        this.limitsdirty = true;
    }

    /**
     * adds a point to the points-array
     * 
     * @param p new point
     */
    public void addPoint(Punkt2D p)
    {
        addMathPoint(p.x, p.y);
        limitsdirty = true;
    }

    /**
     * adds a point to the points-array
     * 
     * @param x x-coordinate
     * @param y y-coordinate
     */
    public void addPoint(double x, double y)
    {
        addMathPoint(x, y);
        limitsdirty = true;
    }

    /**
    * recalculate the dimensions of the graph to prevent
    * that it is drawn out of the area
    */
    protected void recalcLimits()
    {
        if (points != null && points.size() > 0)
        {
            limits = getLimits(points);
        }
        else
        {
            limits = new CoordinateRect2D(-1, 1, -1, 1);
        }
    }

    /**
     * get the minimum and maximum x and y coordinates of the plot points vector
     * to display the place where the points are in the graphic
     * @param points Vector containing the plot points
     * @return CoordineRect2D object with correct dimensions
     */
    public static CoordinateRect2D getLimits(Vector points)
    {
        // Starting from the infinities means any finite coordinate replaces them; if every entry
        // is null the result keeps the infinities.
        double maximumx = Double.NEGATIVE_INFINITY, maximumy = Double.NEGATIVE_INFINITY;
        double minimumx = Double.POSITIVE_INFINITY, minimumy = Double.POSITIVE_INFINITY;
        for (int i = 0; i < points.size(); i++)
        {
            // Null entries are skipped; every other entry must be a MathPoint2D.
            if (points.elementAt(i) != null && ((MathPoint2D) points.elementAt(i)).x > maximumx)
            {
                maximumx = ((MathPoint2D) points.elementAt(i)).x;
            }
        }
        for (int i = 0; i < points.size(); i++)
        {
            if (points.elementAt(i) != null && ((MathPoint2D) points.elementAt(i)).y > maximumy)
            {
                maximumy = ((MathPoint2D) points.elementAt(i)).y;
            }
        }
        for (int i = 0; i < points.size(); i++)
        {
            if (points.elementAt(i) != null && ((MathPoint2D) points.elementAt(i)).x < minimumx)
            {
                minimumx = ((MathPoint2D) points.elementAt(i)).x;
            }
        }
        for (int i = 0; i < points.size(); i++)
        {
            if (points.elementAt(i) != null && ((MathPoint2D) points.elementAt(i)).y < minimumy)
            {
                minimumy = ((MathPoint2D) points.elementAt(i)).y;
            }
        }
        return new CoordinateRect2D(minimumx, maximumx, minimumy, maximumy);
    }
}
