package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.GeomUtil;
import uibk.mtk.geom.Punkt2D;

/**
 *
 * Implementation of a graph that is represented by points with lines
 * between these points.
 *
 */
public class Graph2D extends Drawable2D
{
    /**
     * stroke which defines the appearance of the line representing the graph
     */
    protected Stroke stroke;
    /**
     * Points of the graph
     */
    protected Vector points = new Vector();
    /**
     * Dimensions of the graph
     */
    protected CoordinateRect2D limits = new CoordinateRect2D();
    /**
     * do we need to recalculate the limits of the graph
     */
    protected boolean limitsdirty = true;

    /**
     * Graph2D default constructor
     */
    public Graph2D()
    {
        color = Color.red;
        stroke = new BasicStroke();
    }

    /**
     * 
     * @param stroke stroke that is used to draw the graph
     */
    public void setStroke(Stroke stroke)
    {
        this.stroke = stroke;
    }

    /**
     * overrites the points in the graph with a vector containing new points
     * 
     * @param points vector containing points for the graph
     */
    public void setPoints(Vector points)
    {
        // The vector is kept by reference, so later changes made by the caller show up in the
        // graph.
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
        points.add(p);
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
        points.add(new Punkt2D(x, y));
        limitsdirty = true;
    }

    /**
    * recalculate the dimensions of the graph to prevent
    * that it is drawn out of the area
    */
    protected void recalcLimits()
    {
        // With no points the limits fall back to the fixed box -1..1 on both axes, so the view
        // never collapses to an empty area.
        if (points != null && points.size() > 0)
        {
            limits = GeomUtil.getLimits2D(points);
        }
        else
        {
            limits = new CoordinateRect2D(-1, 1, -1, 1);
        }
    }

    /**
     * clears the points vector
     */
    public void clearpoints()
    {
        // Limits are reset here directly, but limitsdirty is left as it is.
        points.clear();
        limits = new CoordinateRect2D(-1, 1, -1, 1);
    }

    /**
     * @return Vector containing the points of the graph
     */
    public Vector getPoints()
    {
        return points;
    }

    /**
     * @return number of points in the graph
     */
    public int getNumberPoints()
    {
        return points.size();
    }

    /**
     * @return dimensions of the graph, if the value is invalid it is recalculated
     */
    public CoordinateRect2D getLimits()
    {
        // Limits are computed lazily; every change to the point set only marks them dirty, and the
        // first read rebuilds them.
        if (limitsdirty)
        {
            recalcLimits();
        }
        // A clone is returned so callers can change the rectangle without touching the cached
        // limits.
        return (CoordinateRect2D) limits.clone();
    }

    /**
     * @see uibk.mtk.draw2d.base.Drawable2D#draw(BufferedImage, Graphics2D)
     */
    public void draw(BufferedImage framebuffer, Graphics2D g2)
    {
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(stroke);
        g2.setColor(color);
        // With n points, n-1 segments are drawn; a graph with fewer than two points draws nothing.
        for (int i = 0; i < points.size() - 1; i++)
        {
            Punkt2D start = (Punkt2D) points.elementAt(i);
            Punkt2D end = (Punkt2D) points.elementAt(i + 1);
            // A null entry splits the line: both segments touching it are skipped, leaving a gap
            // in the graph.
            if (start == null || end == null)
            {
                continue;
            }
            int startx = scene2d.xToPixel(start.x);
            int starty = scene2d.yToPixel(start.y);
            int endx = scene2d.xToPixel(end.x);
            int endy = scene2d.yToPixel(end.y);
            g2.setColor(color);
            g2.drawLine(startx, starty, endx, endy);
        }
        // The caller's stroke is restored so later drawables are not affected; the colour is left
        // changed.
        g2.setStroke(oldStroke);
    }
}
