/*
 * Tests drive a fresh applet for each test through its command panel. They type into its text
 * fields, press its buttons by their localized labels, and then check the plotted graphs, the axes
 * and the status label. draw is the usual entry point, graphs and values read the results back,
 * and status finds the label the applet reports to.
 */
package uibk.applets.sequence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.draw2d.objects.GraphSequence;
import uibk.mtk.draw2d.objects.MathPoint2D;
import uibk.mtk.draw2d.objects.Plots;
import uibk.mtk.geom.CoordinateRect2D;

/**
 * The jobs of the program, done as a user does them in the applet that AppletFrame starts.
 */
public class AppletSequenceTest {

	/**
	 * The status colour expected for every rejected input.
	 */
	private static final Color ERROR = new Color(255, 51, 0);

	private AppletSequence applet;
	private PanelCommand panel;

	@Before
	public void startApplet() {
		applet = new AppletSequence();
		applet.init();
		// The drawing panel needs a size because Scene2D maps coordinates with the panel's current
		// width and height; the tooltip test relies on this 400 by 300 mapping.
		applet.mathpanel2d.setSize(400, 300);
		panel = find(applet.getContentPane(), PanelCommand.class);
	}

	/**
	 * Depth-first search in component order; the first match wins, and null means none was found.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private JLabel status() {
		// The status label is expected as the SOUTH component of the first content child's
		// BorderLayout; any other layout fails the casts.
		Container base = (Container) applet.getContentPane().getComponent(0);
		return (JLabel) ((BorderLayout) base.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
	}

	/**
	 * Clicks every button whose text equals the localized label for key; a key with no match
	 * presses nothing.
	 */
	private void press(String key) {
		Vector<JButton> buttons = new Vector<JButton>();
		collect(panel, buttons);
		for (JButton b : buttons)
			if (b.getText().equals(Messages.getString(key)))
				b.doClick();
	}

	private static void collect(Container c, Vector<JButton> buttons) {
		for (Component x : c.getComponents()) {
			if (x instanceof JButton)
				buttons.add((JButton) x);
			else if (x instanceof Container)
				collect((Container) x, buttons);
		}
	}

	/**
	 * Fills formula, initial values, first and last index, then presses the compute button.
	 */
	private void draw(String formula, String initials, String start, String end) {
		panel.textFormula.setText(formula);
		panel.textInitials.setText(initials);
		panel.textSequenceStart.setText(start);
		panel.textSequenceEnd.setText(end);
		press("PanelCommand.Compute2");
	}

	private Vector graphs() {
		return Plots.graphs(applet.graphfolgen);
	}

	private double[] values(int graph) {
		// Entry k is the y of the kth plotted point, so with first index 0 it is a(k).
		Vector points = Plots.points((GraphSequence) graphs().get(graph));
		double[] values = new double[points.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((MathPoint2D) points.get(i)).getY();
		return values;
	}

	@Test
	public void startsTheWindow() {
		// The test looks up the window by its localized title, and the finally block disposes it
		// so it does not stay open for later tests.
		AppletSequence.main(new String[0]);
		Frame frame = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().equals(Messages.getString("AppletSequence.Titel")))
				frame = f;
		assertNotNull(frame);
		try {
			assertEquals(700, frame.getWidth());
			assertEquals(600, frame.getHeight());
			applet = find(frame, AppletSequence.class);
			assertNotNull(find(applet.getContentPane(), PanelCommand.class));
			assertEquals("Ready", status().getText());
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void drawsAnExplicitSequence() {
		// Indices 0 to 40 are inclusive, so 41 values are expected, with a(k)=1/(k+1).
		draw("1/(n+1)", "", "0", "40");
		assertEquals(1, graphs().size());
		double[] values = values(0);
		assertEquals(41, values.length);
		for (int k = 0; k <= 40; k++)
			assertEquals(1.0 / (k + 1), values[k], 1e-12);
		assertTrue(applet.axes.isVisible());
		assertEquals("The sequence a(n)=1/(n+1) has been drawn.", status().getText());
		assertEquals(new Color(0, 200, 0), status().getForeground());
	}

	@Test
	public void drawsARecursiveSequenceFromInitialValues() {
		// With a(0)=a(1)=1 this is the Fibonacci sequence, whose entry at index 20 is 10946.
		draw("a(n-1)+a(n-2)", "1,1", "0", "20");
		double[] values = values(0);
		assertEquals(21, values.length);
		double[] first = { 1, 1, 2, 3, 5, 8, 13 };
		for (int k = 0; k < first.length; k++)
			assertEquals(first[k], values[k], 0);
		assertEquals(10946, values[20], 0);

		// Only index 1 is drawn, and a(1) is the second initial value, 2.
		draw("a(n-1)+a(n-2)", "1,2", "1", "1");
		assertArrayEquals(new double[] { 2 }, values(0), 0);
	}

	@Test
	public void overlaysSequencesInTheNextColoursAndWidensTheLimits() {
		// Without single plot, earlier graphs stay, so the second sequence is overlaid in the next
		// colour.
		panel.optsingleplot.setSelected(false);
		draw("1/(n+1)", "", "0", "40");
		draw("a(n-1)+a(n-2)", "1,1", "0", "10");
		assertEquals(2, graphs().size());
		assertEquals(AppletSequence.LINECOLORS[0], Plots.lineColor((GraphSequence) graphs().get(0)));
		assertEquals(AppletSequence.LINECOLORS[1], Plots.lineColor((GraphSequence) graphs().get(1)));
		CoordinateRect2D limits = applet.mathpanel2d.getScene2d().getLimits();
		// The limits must hold both graphs: n from 0 to 40, y from a(40)=1/41 up to the Fibonacci
		// a(10)=89.
		assertTrue(limits.contains(new CoordinateRect2D(0, 40, 1.0 / 41, 89)));

		// Pressing compute again with unchanged fields must not add a third graph.
		press("PanelCommand.Compute2");
		assertEquals(2, graphs().size());
	}

	@Test
	public void deleteClearsTheDrawingArea() {
		draw("1/(n+1)", "", "0", "40");
		// Deleting empties the graphs and hides the axes.
		press("PanelCommand.Delte");
		assertTrue(graphs().isEmpty());
		assertFalse(applet.axes.isVisible());
		assertEquals(Messages.getString("InteractionControl.DrawingAreaIsClosed"), status().getText());
	}

	@Test
	public void anExampleFillsTheFields() {
		// Example index 2 is the Fibonacci example.
		find(panel, JComboBox.class).setSelectedIndex(2);
		assertEquals("a(n-1)+a(n-2)", panel.textFormula.getText());
		assertEquals("1,1", panel.textInitials.getText());
		assertEquals("0", panel.textSequenceStart.getText());
		assertEquals("20", panel.textSequenceEnd.getText());
	}

	@Test
	public void aPointShowsItsValueInTheTooltip() {
		draw("1/(n+1)", "", "0", "40");
		Scene2D scene = applet.mathpanel2d.getScene2d();
		// A point's tooltip shows its value; the point at n=0 also shows the formula as an HTML
		// header.
		assertEquals("a(5)=" + 1.0 / 6, tooltipAt(scene.xToPixel(5), scene.yToPixel(1.0 / 6)));
		assertEquals("<html><b>a(n)=1/(n+1)</b><br>a(0)=1.0", tooltipAt(scene.xToPixel(0), scene.yToPixel(1)));
	}

	private String tooltipAt(int x, int y) {
		// A synthetic mouse-move event at panel pixel (x,y) asks the panel which tooltip applies
		// there.
		return applet.mathpanel2d.getToolTipText(
				new MouseEvent(applet.mathpanel2d, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
	}

	@Test
	public void inputErrorsAreReportedInRed() {
		// Each row holds formula, initial values, first index, last index and the expected status
		// text; every row is invalid in a different way.
		String[][] inputs = {
				{ "b*n", "", "0", "10", "Error in the formula: Unknown name: b" },
				{ "a(n-1)/2", "", "0", "10", "Error in the initial values: No initial values are defined." },
				{ "a(n-1)/2", "  ", "0", "10", "Error in the initial values: No initial values are defined." },
				{ "a(n-1", "1", "0", "10",
						"Error in the formula: a(n-k) must be written with a whole number k and a closing parenthesis." },
				{ "n", "1", "0", "10", Messages.getString("InteractionControl.DeleteInitivalValue") },
				{ "n", "", "0", "", "Error in the indices: Last index is not given." },
				{ "a(n-1)+a(n-2)", "1,1,1", "0", "10", "Too many initial values: this sequence needs 2." } };
		for (String[] input : inputs) {
			// Clearing the status first keeps the previous row's message from passing this row's
			// check.
			status().setText("");
			draw(input[0], input[1], input[2], input[3]);
			assertEquals(input[4], status().getText());
			assertEquals(ERROR, status().getForeground());
		}
		// No invalid row may leave a graph behind.
		assertTrue(graphs().isEmpty());
	}
}
