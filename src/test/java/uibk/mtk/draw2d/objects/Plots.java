package uibk.mtk.draw2d.objects;

import java.awt.Color;
import java.util.Vector;

/**
 * Test helper: reads what a multi-graph and its point plots hold.
 */
public final class Plots {

	/**
	 * Shares the package of MultiGraph2D and PointPlot2D so their package-visible fields can be
	 * read directly.
	 */
	private Plots() {
	}

	public static Vector graphs(MultiGraph2D multigraph) {
		return multigraph.graphs;
	}

	public static Vector points(PointPlot2D plot) {
		return plot.points;
	}

	public static Color lineColor(PointPlot2D plot) {
		return plot.linecolor;
	}
}
