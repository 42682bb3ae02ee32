package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.ToolTipable;

/**
 * Defines a point with coordinates in a mathematical plane
 * 
 */
public class MathPoint2D extends Drawable2D implements ToolTipable
{
    /**
     * x,y coordinates
     */
    protected double x, y;
    /**
     * radius of the circle
     */
    protected int radius = 1;
    protected boolean tooltipenabled = false;
    protected String toolTip = null;

    /**
     * creates a MathPoint2D at the origin
     */
    public MathPoint2D()
    {
    }

    /**
     * creates new MathPoint2D with x and y coordinates set to x and y
     * 
     * @param x x coordinate 
     * @param y y coordinate
     */
    public MathPoint2D(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * @return x coordinate
     */
    public double getX()
    {
        return x;
    }

    /**
     * @return y coordinate 
     */
    public double getY()
    {
        return y;
    }

    /**
     * set x coordinate
     * @param x x coordinate
     */
    public void setX(double x)
    {
        this.x = x;
    }

    /**
     * set y coordinate
     * @param y y coordinate
     */
    public void setY(double y)
    {
        this.y = y;
    }

    /**
     * set point (x|y)
     * @param x x coordinate
     * @param y y coordinate
     */
    public void setCoordinates(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#setToolTipText(java.lang.String)
     */
    public void setToolTipText(String tooltip)
    {
        toolTip = tooltip;
    }

    /**
     * set point coordinates
     * @param p coordinates
     */
    public void setCoordinates(Punkt2D p)
    {
        this.x = p.x;
        this.y = p.y;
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
    public void enableToolTip(boolean b)
    {
        tooltipenabled = b;
    }

    /**
     * @param r radius of the point
     */
    public void setRadius(int r)
    {
        radius = r;
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#tooltipcontains(int, int)
     */
    public boolean tooltipcontains(int xm, int ym)
    {
        int xp = scene2d.xToPixel(this.x);
        int yp = scene2d.yToPixel(this.y);
        // Hit test compares squared distances to avoid a square root: with radius 2 a pixel 1
        // right and 1 down (1+1=2 <= 4) hits, 2 right and 1 down (4+1=5) misses.
        if ((xm - xp) * (xm - xp) + (ym - yp) * (ym - yp) > radius * radius)
        {
            return false;
        }
        return true;
    }

    /**
     * @return Punkt2d object of the point
     */
    public Punkt2D getPunkt2D()
    {
        return new Punkt2D(x, y);
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#getToolTipText(java.awt.event.MouseEvent)
     */
    public String getToolTipText(MouseEvent ev)
    {
        if (toolTip == null)
        {
            // Without a set tooltip the text is the coordinates, e.g. "(1.0,2.5)".
            return "(" + x + "," + y + ")";
        }
        return toolTip;
    }

    /**
     * @see uibk.mtk.draw2d.base.Drawable2D#draw(BufferedImage, Graphics2D)
     */
    public void draw(BufferedImage framebuffer, Graphics2D g2)
    {
        g2.setColor(color);
        // The oval is 2r+1 pixels wide, centred on the point's pixel: with r=2 it spans 5 pixels,
        // from xp-2 to xp+2.
        g2.fillOval(scene2d.xToPixel(x) - radius, scene2d.yToPixel(y) - radius, 2 * radius + 1, 2 * radius + 1);
    }
}
