package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import uibk.mtk.lang.Drawable;

/**
 * An object drawn on a MathPanel2D, in the coordinates of its Scene2D.
 */
public abstract class Drawable2D implements Drawable
{
    /**
     * Subclasses read this colour in draw.
     */
    protected Color color = Color.black;
    /**
     * The scene of the panel; null until the object is given to a panel.
     */
    protected Scene2D scene2d;
    protected MathPanel2D panel;
    private boolean visible = true;

    public void setColor(Color color)
    {
        this.color = color;
    }

    /**
     * Sets the panel this object is drawn on, and with it the scene.
     */
    public void setMathPanel2D(MathPanel2D panel)
    {
        this.panel = panel;
        // A null panel clears the scene too, so panel and scene2d always belong together.
        scene2d = panel == null ? null : panel.getScene2d();
    }

    public boolean isVisible()
    {
        return visible;
    }

    /**
     * An invisible object is not drawn by its panel.
     */
    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    /**
     * Draws in the coordinates of scene2d, which must be set by then.
     */
    public abstract void draw(BufferedImage framebuffer, Graphics2D g2);
}
