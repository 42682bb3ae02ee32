package uibk.mtk.draw2d.base;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import uibk.mtk.lang.MathPanel;

/**
 * A MathPanel that draws Drawable2D objects in the coordinates of its Scene2D.
 */
public class MathPanel2D extends MathPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Created with the panel, so its pixel map follows this panel's size.
     */
    private Scene2D scene2d = new Scene2D(this);

    public Scene2D getScene2d()
    {
        return scene2d;
    }

    /**
     * Adds obj and hands this panel to it if it is a Drawable2D.
     */
    public void add(Object obj)
    {
        super.add(obj);
        // Other objects are still added but get no panel or scene.
        if (obj instanceof Drawable2D)
        {
            ((Drawable2D) obj).setMathPanel2D(this);
        }
    }

    /**
     * Draws the visible Drawable2D objects in list order, with the rendering hints of the options.
     */
    protected void drawDrawables(BufferedImage buffer, Graphics2D g2)
    {
        // Without options, the hints of g2 stay as they are.
        if (options != null)
        {
            options.setRenderingHints(g2);
        }
        // Later items are drawn over earlier ones; items of other types are skipped.
        for (int i = 0; i < drawItems.size(); i++)
        {
            Object item = drawItems.elementAt(i);
            if (item instanceof Drawable2D && ((Drawable2D) item).isVisible())
            {
                ((Drawable2D) item).draw(buffer, g2);
            }
        }
    }
}
