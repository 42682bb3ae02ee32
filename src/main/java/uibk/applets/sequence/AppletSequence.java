/*
 * Builds the sequence-plotting applet: a 2D math panel holds hidden axes and one multi-graph
 * container, and a command panel beside it drives them. The fields are package-visible so that
 * InteractionControl can use the shared parser, add graphs to the container, show or hide the axes
 * and report to the panel.
 */
package uibk.applets.sequence;

import java.awt.Color;
import java.text.DecimalFormat;

import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.MutltiTooltipableGraph;
import uibk.mtk.math.parsing.SequenceParser;
import uibk.mtk.swing.appletbase.AppletBase;

public class AppletSequence extends AppletBase {

	MathPanel2D mathpanel2d = new MathPanel2D();
	MutltiTooltipableGraph graphfolgen = new MutltiTooltipableGraph();
	Axes2D axes = new Axes2D();
	SequenceParser sequenceparser = new SequenceParser();

	/**
	 * InteractionControl picks a line color and a point color with the plot count modulo 6, so
	 * both arrays need six entries.
	 */
	static final Color[] LINECOLORS = new Color[] { Color.blue, Color.gray,
			new Color(100, 199, 20), new Color(10, 19, 200),
			new Color( 10, 199, 200), new Color(140, 20, 100) };

	static final Color[] POINTCOLORS = new Color[] { Color.red, Color.green,
			new Color( 200, 199, 20), new Color( 200, 19, 200),
			new Color( 200, 199, 200), new Color( 50, 99, 100) };
	
	@Override
	protected void initComponents() {
		super.initComponents();
		// The x axis shows sequence indices, which are whole numbers, so its labels use a pattern
		// with no decimals.
		DecimalFormat formatxaxes = new DecimalFormat("0");
		axes.setDecimalFormatXAxes(formatxaxes);
		
		mathpanel2d.setToolTipText("");
		// The axes stay hidden until the first plot succeeds, and they are hidden again on Clear.
		axes.setVisible(false);
		mathpanel2d.add(axes);
		mathpanel2d.add(graphfolgen);
		mathpanel2d.getScene2d().enableRoundX(false);
		super.setMainPanel(mathpanel2d);
		super.setControlPanel(new PanelCommand(this));
	}

	/** Main to start application */
	public static void main(String[] args) {
		runmain(new AppletSequence(), Messages.getString("AppletSequence.Titel"));
	}

}
