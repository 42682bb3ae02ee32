/*
 * Gives a set of graphs one tooltip by asking each graph in order and returning the first text
 * found. Each stored graph is cast to GraphSequence.
 */
package uibk.mtk.draw2d.objects;

import java.awt.event.MouseEvent;

import uibk.mtk.lang.ToolTipable;

/**
 *
 * provides basic tooltip functions for a MultiGraph2D object
 * 
 */
public class MutltiTooltipableGraph extends MultiGraph2D implements ToolTipable
{
    // This class can only be used with GraphSequence objects!
    boolean tooltipenabled = true;

    public boolean isToolTipEnabled()
    {
        return tooltipenabled;
    }

    public void enableToolTip(boolean b)
    {
        tooltipenabled = b;
    }

    public void setToolTipText(String tooltip)
    {
    }

    /**
     * Always reports a hit. The point search happens in getToolTipText, which returns null when no
     * point is under the mouse.
     */
    public boolean tooltipcontains(int x, int y)
    {
        return true;
    }

    public String getToolTipText(MouseEvent ev)
    {
        for (int i = 0; i < graphs.size(); i++)
        {
            String tooltip = ((GraphSequence) graphs.elementAt(i)).getToolTipText(ev);
            if (tooltip != null)
            {
                return tooltip;
            }
        }
        return null;
    }
}
