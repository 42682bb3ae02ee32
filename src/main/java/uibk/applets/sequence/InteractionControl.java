/*
 * Turns the panel's Compute and Clear commands into plots. compute reads the formula and the index
 * range, and it reads initial values only for recursive sequences. Explicit sequences must leave
 * the initial-value field empty. calcplot then evaluates the sequence and adds a GraphSequence.
 * Three fields carry state between clicks: restart says whether the next plot sets the scene
 * limits or only widens them, countplots picks the colors, and input remembers the last plotted
 * field text so an unchanged overlay request is skipped.
 */
package uibk.applets.sequence;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import uibk.mtk.draw2d.objects.GraphSequence;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.math.Sequence;
import uibk.mtk.math.parsing.Misc;

/**
 * Controller Class for this Applet<br>
 */
public class InteractionControl implements ActionListener {
	
	PanelCommand panelcommand;
	AppletSequence main;

	/**
	 * When true, the next plot replaces the scene limits. Clear and single-plot mode set it, and
	 * every successful plot clears it.
	 */
	private boolean restart = true;
	private int countplots;
	/**
	 * The concatenated field text of the last successful plot, or null after a failed or rejected
	 * attempt.
	 */
	private String input;

	public InteractionControl(AppletSequence main, PanelCommand panelcommand) {
		this.main = main;
		this.panelcommand = panelcommand;
	}

	/**
	 * Each getter reports its own error and returns null, so compute only checks for null and
	 * stops.
	 */
	private Sequence getSequence() {
		try {
			String strfunc = panelcommand.textFormula.getText();
			return main.sequenceparser.parse(strfunc, "n");
		} catch (Exception e) {
			main.mathpanel2d.reportError(Messages.getString("InteractionControl.ErrorFunction"), e);
			return null;
		}
	}

	private double[] getInitials() {
		try {
			String strinitials = panelcommand.textInitials.getText();
			return Misc.parseInitalValues(strinitials,
					Messages.getString("InteractionControl.InitialValue"));
		} catch (Exception e) {
			main.mathpanel2d.reportError(Messages.getString("InteractionControl.ErrorInitialValues"), e);
			return null;
		}
	}
	
	/**
	 * Any exception from reading either index field becomes an indices error and a null result.
	 */
	private int[] getStartEnd() {
		try {
			int start = panelcommand.textSequenceStart.getValue();
			int end = panelcommand.textSequenceEnd.getValue();
			return new int[] {start, end};
		} catch (Exception e) {
			main.mathpanel2d.reportError(Messages.getString("InteractionControl.ErrorIndices"), e);
			return null;
		}
	}
	
	
	private void clear() {
		main.graphfolgen.clear();
		main.axes.setVisible(false);
		restart = true;
		countplots = 0;
		main.mathpanel2d.repaint();
		main.mathpanel2d.report(Messages.getString("InteractionControl.DrawingAreaIsClosed"));
	}


	public void actionPerformed(ActionEvent ev) {

		// These keys must resolve to the same strings PanelCommand sets as action commands, or the
		// events match nothing.
		if (ev.getActionCommand().equals(Messages.getString("InteractionControl.Clear")))
			clear();
		if (ev.getActionCommand().equals(Messages.getString("InteractionControl.Compute")))
			compute();
	
	}
	
	/**
	 * Builds the key used to detect a repeated request, e.g. start "0", formula "1/(n+1)", end
	 * "40" and empty initials give "01/(n+1)40".
	 */
	private String getInputString() {
		String start = panelcommand.textSequenceStart.getText();
		String formula = panelcommand.textFormula.getText();
		String end = panelcommand.textSequenceEnd.getText();
		String initials = panelcommand.textInitials.getText();
		return (start + formula + end + initials).trim();
	}
	
	/**
	 * The request is skipped only in overlay mode, after a plot since the last reset, and when no
	 * field has changed, so the same graph is not drawn again in the next color.
	 */
	private void compute() {
		if (!panelcommand.optsingleplot.isSelected()
				&& !restart && input != null 
				&& input.equals(getInputString()))
	  return; // input identical
	
	// Reset before validation, so a failed attempt never leaves an old key that would block a
	// later retry.
	input = null;
	
	Sequence sequence = getSequence();
	int[] startend = getStartEnd();	
	if (sequence == null || startend == null) return;
	double[] initials;
	// recursively defined, needs initial values
	if (sequence.getType() == Sequence.RECURSIVE) {
		initials = getInitials();
		if (initials == null) return;	
	} else {
		// Text in the initial-value field is rejected for non-recursive sequences instead of being
		// ignored.
		if (!panelcommand.textInitials.getText().equals(""))	{
			main.mathpanel2d.reportError(Messages.getString("InteractionControl.DeleteInitivalValue"));
			return;
		}
		initials = null;
	}
	calcplot(sequence, initials, startend[0], startend[1]);	
	}
	
	private void calcplot(Sequence sequence, double[] initials, int start, int end) {
		double[] seq = null;
		try {
			seq = sequence.compute(initials, start, end);
			
			// Single-plot mode drops earlier graphs and resets the counter, so each graph gets the
			// first colors and fresh limits.
			if (panelcommand.optsingleplot.isSelected()) {
				countplots = 0;
				restart = true;
				main.graphfolgen.clear();
			}
			GraphSequence graph = new GraphSequence();
			graph.setFormula(sequence.getFormula());
			
			main.graphfolgen.addGraph(graph);
			graph.setSequence(seq, start, end);
			graph.setLineColor(AppletSequence.LINECOLORS[countplots % 6]);
			graph.setColor(AppletSequence.POINTCOLORS[countplots % 6]);
			main.axes.setVisible(true);
			CoordinateRect2D limits = graph.getLimits();
			// The first plot after a reset sets the view to its own limits, and later overlays
			// call ensureLimits with theirs.
			if (restart)
				main.mathpanel2d.getScene2d().setLimits(limits);
			else
				main.mathpanel2d.getScene2d().ensureLimits(limits);
			restart = false;

			main.mathpanel2d.reportSuccess(Messages.getString("InteractionControl.Folge") + sequence.getFormula()
					+ Messages.getString("InteractionControl.FinishedDrawing"));
			// The key is stored only after everything above succeeds.
			input = getInputString();
			countplots++;
		} catch (Exception ex) {
			main.mathpanel2d.reportError(ex);
		}
		// The panel is repainted on success and on error alike.
		main.mathpanel2d.repaint();
		
	}
	
	
}
