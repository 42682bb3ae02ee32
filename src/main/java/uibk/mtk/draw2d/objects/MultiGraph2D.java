package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.CoordinateRect2D;

/**
 * Container for several Graph2D objects.
 *
 */
public class MultiGraph2D extends Drawable2D
{
    /**
     * stores graphs
     */
    protected Vector graphs = new Vector();

    /** 
     * @see uibk.mtk.draw2d.base.Drawable2D#draw(BufferedImage, Graphics2D)
     */
    public void draw(BufferedImage framebuffer, Graphics2D g2)
    {
        for (int i = 0; i < graphs.size(); i++)
        {
            ((Graph2D) graphs.elementAt(i)).draw(framebuffer, g2);
        }
    }

    /**
     * clear the graphs vector
     */
    public void clear()
    {
        graphs.clear();
    }

    /**
     * add a graph to the graphs vector
     * @param graph new graph
     */
    public void addGraph(Graph2D graph)
    {
        // The graph gets the container's current panel; graphs added before the panel is set keep
        // the old value.
        graph.setMathPanel2D(panel);
        graphs.add(graph);
    }

    /**
     * @return limits (dimensions) to fit all graphs in the MultiGraph2D object
     */
    public CoordinateRect2D getLimits()
    {
        Iterator it = graphs.iterator();
        // With no graphs the result is null, so callers must handle that.
        CoordinateRect2D max = null;
        while (it.hasNext())
        {
            Graph2D graph = (Graph2D) it.next();
            CoordinateRect2D rect = graph.getLimits();
            if (max == null)
            {
                max = rect;
            }
            else if (!max.contains(rect))
            {
                max = max.combine(rect);
            }
        }
        return max;
    }
}
