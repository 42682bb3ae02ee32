package uibk.mtk.draw2d.objects;

import java.awt.Color;
import java.awt.event.MouseEvent;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.math.MathUtil;

/**
 * Graphical representation of a sequence containing mathematical points
 * (MathPoint2D), which are connected by lines
 *
 */
public class GraphSequence extends PointPlot2D
{
    private String strFormula;

    /**
     * set the formula that is displayed in the tooltip of the first and last point
     * 
     * @param s formula
     */
    public void setFormula(String s)
    {
        strFormula = s;
    }

    /**
     * @see uibk.mtk.lang.ToolTipable#getToolTipText(java.awt.event.MouseEvent)
     */
    public String getToolTipText(MouseEvent ev)
    {
        int size = points.size();
        for (int i = 0; i < size; i++)
        {
            // Every entry is cast to MathPoint2D, so the list must hold only MathPoint2D objects.
            MathPoint2D p = (MathPoint2D) points.elementAt(i);
            if (p.tooltipcontains(ev.getX(), ev.getY()))
            {
                String str;
                // Only the first and the last point get the formula text.
                if (i != 0 && i != size - 1)
                {
                    str = "a(" + ((int) p.getX()) + ")=" + p.getY();
                }
                else
                {
                    str = Messages.getString("GraphSequence.0") + strFormula + "</b><br>a(" + ((int) p.getX()) + ")="
                            + p.getY();
                }
                return str;
            }
        }
        return null;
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
     *  returns a new instance of a GraphSequence
     *
     */
    public GraphSequence()
    {
        linecolor = Color.blue;
        color = Color.red;
        pointradius = 2;
        connectpoints = true;
        tooltipenabled = true;
    }

    /**
     * Sets points to a new set of points, based on the values of a sequence
     * @param a values of the sequence
     * @param start starting value of the index
     * @param end end value of the index
     */
    public void setSequence(double[] a, int start, int end)
    {
        points.clear();
        // Limits are set here directly from the values and the index range, and limitsdirty is not
        // set, so a later getLimits may still recompute them from the points.
        limits.ymax = MathUtil.max(a);
        limits.ymin = MathUtil.min(a);
        limits.xmin = start;
        limits.xmax = end;
        int index = start;
        // The x values run start, start+1, ... one per array value; end is used only for the
        // limits.
        for (int i = 0; i < a.length; i++)
        {
            MathPoint2D temp = new MathPoint2D(index, a[i]);
            temp.setMathPanel2D(panel);
            temp.setRadius(pointradius);
            temp.setColor(color);
            points.add(temp);
            index++;
        }
    }
}
