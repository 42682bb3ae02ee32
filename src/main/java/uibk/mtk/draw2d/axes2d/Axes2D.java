package uibk.mtk.draw2d.axes2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.math.Rounder;

/**
 * The x and y axes of a scene, with ticks at round steps and labels. An axis lies at 0 where 0 is
 * in view, else at the edge nearest to 0.
 */
public class Axes2D extends Drawable2D
{
    /**
     * An axis is split into at least this many steps.
     */
    private static final int STEPS = 5;
    /**
     * Half a tick's length in pixels; a tick reaches this far to each side of its axis.
     */
    private static final int TICK = 3;

    private DecimalFormat formatx = new DecimalFormat("0.####");
    private DecimalFormat formaty = new DecimalFormat("0.####");

    /**
     * Sets the format of the x labels; the x ticks are never finer than it can show.
     */
    public void setDecimalFormatXAxes(DecimalFormat format)
    {
        formatx = format;
    }

    /**
     * @see uibk.mtk.draw2d.base.Drawable2D#draw(BufferedImage, Graphics2D)
     */
    public void draw(BufferedImage framebuffer, Graphics2D g2)
    {
        CoordinateRect2D r = scene2d.getLimits();
        // 0 is clamped into [ymin,ymax]: for y from 2 to 8 the x axis lies at y=2, the edge
        // nearest 0.
        int xaxis = scene2d.yToPixel(Math.max(r.ymin, Math.min(r.ymax, 0)));
        int yaxis = scene2d.xToPixel(Math.max(r.xmin, Math.min(r.xmax, 0)));
        g2.setColor(color);
        g2.drawLine(scene2d.xToPixel(r.xmin), xaxis, scene2d.xToPixel(r.xmax), xaxis);
        g2.drawLine(yaxis, scene2d.yToPixel(r.ymin), yaxis, scene2d.yToPixel(r.ymax));
        FontMetrics fm = g2.getFontMetrics();

        double step = getStep(r.xmin, r.xmax, formatx);
        // Starts at the first multiple of step not below xmin. The slack of step*1e-9 keeps the
        // tick at xmax when i*step comes out just above it, as 3*0.1 = 0.30000000000000004 does.
        for (long i = (long) Math.ceil(r.xmin / step); i * step <= r.xmax + step * 1e-9; i++)
        {
            int x = scene2d.xToPixel(i * step);
            String label = formatx.format(i * step);
            g2.drawLine(x, xaxis - TICK, x, xaxis + TICK);
            // The label is centred under its tick, with its top at the tick's lower end.
            g2.drawString(label, x - fm.stringWidth(label) / 2, xaxis + TICK + fm.getAscent());
        }
        step = getStep(r.ymin, r.ymax, formaty);
        // Large steps are labelled in scientific notation, so the labels stay short.
        DecimalFormat format = step < 1e5 ? formaty : new DecimalFormat("0.##E0");
        for (long i = (long) Math.ceil(r.ymin / step); i * step <= r.ymax + step * 1e-9; i++)
        {
            int y = scene2d.yToPixel(i * step);
            String label = format.format(i * step);
            g2.drawLine(yaxis - TICK, y, yaxis + TICK, y);
            // The label ends 2 pixels left of the tick and sits about halfway across it
            // vertically.
            g2.drawString(label, yaxis - TICK - 2 - fm.stringWidth(label), y + fm.getAscent() / 2);
        }
    }

    /**
     * A round step that splits [min,max] into at least STEPS parts, and is not finer than the
     * format's last fraction digit.
     */
    private static double getStep(double min, double max, DecimalFormat format)
    {
        // With "0.####" this is 1e-4, so a tiny range gets no ticks whose labels would repeat.
        double finest = Math.pow(10, -format.getMaximumFractionDigits());
        return Math.max(Rounder.getRoundStep((max - min) / STEPS), finest);
    }
}
