/*
 * Builds the command panel as a vertical stack: the sequence-definition fields, an example loader,
 * glue, and the Compute and Clear buttons. initComponents creates the InteractionControl first,
 * because each field and button registers it as a listener when it is created. Enter in any text
 * field and the Compute button send the same action command. createPanelLoad wires the text fields
 * that createPanelDef made, so the definition panel must be built before the loader. The
 * controller later reads these package-visible fields directly.
 */
package uibk.applets.sequence;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import uibk.mtk.swing.PanelLoadExample;
import uibk.mtk.swing.base.IntegerTextField;
import uibk.mtk.swing.base.MPanel;

class PanelCommand extends MPanel {
	private final AppletSequence main;
	JTextField textFormula;
	JTextField textInitials;
	IntegerTextField textSequenceStart;
	IntegerTextField textSequenceEnd;
	JCheckBox optsingleplot;
	/**
	 * This must be set before createPanelDef and setupPanelButtons run, because they register it
	 * as a listener at creation.
	 */
	InteractionControl control;

	private MPanel createPanelDef() {
		// Panel for sequence definition
		MPanel panelDefFolge = new MPanel();
		panelDefFolge.setLayout(new GridBagLayout());

		TitledBorder border = BorderFactory.createTitledBorder(
				Messages.getString("PanelCommand.DefineSequence"));
		panelDefFolge.setBorder(border);
		// The 190-pixel height cap stops the vertical BoxLayout from stretching this panel when
		// the window grows.
		panelDefFolge.setMaximumSize(new Dimension(1000, 190));

		JLabel labelFormula = new JLabel(Messages.getString("PanelCommand.AOfN"));
		JLabel labelInitials = new JLabel(Messages.getString("PanelCommand.InitialValue"));
		JLabel labelSequenceStart = new JLabel(Messages.getString("PanelCommand.InitialIndex"));
		JLabel labelSequenceEnd = new JLabel(Messages.getString("PanelCommand.FinalIndex"));
		labelFormula.setPreferredSize(new Dimension(85, 20));
		labelInitials.setPreferredSize(new Dimension(85, 20));
		labelSequenceEnd.setPreferredSize(new Dimension(85, 20));
		labelSequenceStart.setPreferredSize(new Dimension(85, 20));

		labelFormula.setMinimumSize(new Dimension(85, 20));
		labelInitials.setMinimumSize(new Dimension(85, 20));
		labelSequenceEnd.setMinimumSize(new Dimension(85, 20));
		labelSequenceStart.setMinimumSize(new Dimension(85, 20));

		textFormula = new JTextField(14);
		// This matches the Compute button's command, so pressing Enter in the field draws the
		// sequence.
		textFormula.setActionCommand(Messages.getString("PanelCommand.Compute"));
		textFormula.addActionListener(control);
		textFormula.setToolTipText(Messages.getString("AppletSequence.Titel"));
		textInitials = new JTextField(14);
		textInitials.setActionCommand(Messages.getString("PanelCommand.Compute"));
		textInitials.addActionListener(control);
		textInitials.setToolTipText(
				Messages.getString("PanelCommand.TooltipInitivalValue"));

		// Both index fields get the same construction apart from their caption and tooltip.
		textSequenceStart = new IntegerTextField(14, new Integer(0), null, Messages.getString("PanelCommand.InitialIndex"));
		textSequenceStart.setActionCommand(Messages.getString("PanelCommand.Compute"));
		textSequenceStart.addActionListener(control);

		textSequenceStart.setToolTipText(
				Messages.getString("PanelCommand.TooltipInitialIndex"));
		textSequenceEnd = new IntegerTextField(14, new Integer(0), null, Messages.getString("PanelCommand.FinalIndex"));
		textSequenceEnd.setActionCommand(Messages.getString("PanelCommand.Compute"));
		textSequenceEnd.addActionListener(control);

		textSequenceEnd.setToolTipText(Messages.getString("PanelCommand.TooltipFinalIndex"));

		optsingleplot = new JCheckBox(Messages.getString("PanelCommand.DrawSeparately"));
		// Separate drawing starts on, so each Compute replaces the previous graph until the box is
		// unchecked, and then graphs are overlaid.
		optsingleplot.setSelected(true);

		// Labels go in column 0 and inputs in column 1 for rows 0 to 3. The checkbox takes row 4
		// across both columns.
		panelDefFolge.add(labelFormula, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(textFormula, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(labelInitials, new GridBagConstraints(0, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(textInitials, new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(labelSequenceStart, new GridBagConstraints(0, 2, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(textSequenceStart, new GridBagConstraints(1, 2, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(labelSequenceEnd, new GridBagConstraints(0, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(textSequenceEnd, new GridBagConstraints(1, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 5, 0), 0, 0));
		panelDefFolge.add(optsingleplot, new GridBagConstraints(0, 4, 2, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		
    return panelDefFolge;
	}

	private MPanel setupPanelButtons() {
		MPanel panelButtons;
		// Panel for buttons
		panelButtons = new MPanel();
		// One row with two cells, so the two buttons share the width with a 30-pixel gap.
		panelButtons.setLayout(new  GridLayout(1,2,30,5));
		panelButtons.setMaximumSize(new Dimension(2000, 100));
		panelButtons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// Berechnen / Zeichnen
		JButton buttonCalc = new JButton(Messages.getString("PanelCommand.Compute2"));
		// The button label and its action command come from different keys, and the controller
		// matches only the command.
		buttonCalc.setActionCommand(Messages.getString("PanelCommand.Compute"));
		buttonCalc.addActionListener(control);
		buttonCalc.setToolTipText(Messages.getString("PanelCommand.TooltipComputeDraw"));

		// Loeschen
		JButton buttonClear = new JButton(Messages.getString("PanelCommand.Delte"));
		// This must resolve to the same string as the controller's Clear key.
		buttonClear.setActionCommand(Messages.getString("PanelCommand.Clear"));
		buttonClear.addActionListener(control);

		panelButtons.add(buttonCalc);
		panelButtons.add(buttonClear);

	    return panelButtons;
	}

	private MPanel createPanelLoad() {
		// Each option matches the values row at the same index. Each row gives, in order, the text
		// for the formula, initial values, start index and end index, as in textfields.
		String[] options = new String[] {
	  		Messages.getString("PanelCommand.VerhulstI"), 
	  		Messages.getString("PanelCommand.VerhulstII"),
	  		Messages.getString("PanelCommand.Fibonacci"), 
	  		"1/(n+1)",
	  		Messages.getString("PanelCommand.OrderThreeRecursion"),
	  		Messages.getString("PanelCommand.SquarerootofTwo")};
		JTextField[] textfields = new JTextField[] { textFormula,
				textInitials, textSequenceStart, textSequenceEnd };
		// The Fibonacci row gives two initial values, "1,1", for its two back-references, and the
		// order-three row gives three. The explicit 1/(n+1) row leaves the initials empty, which
		// compute requires for non-recursive sequences.
		String[][] values = new String[][] {
				new String[] { "2.9*a(n-1)*(1-a(n-1))", "0.8", "0", "70" },
				new String[] { "3.99*a(n-1)*(1-a(n-1))", "0.4", "0", "70" },
				new String[] { "a(n-1)+a(n-2)", "1,1", "0", "20" }, 
				new String[] { "1/(n+1)", "", "0", "40" },
				new String[] { "a(n-1)-a(n-3)", "1,1,1", "0", "30" },
				new String[] { "1/a(n-1)+a(n-1)/2", "1", "0", "10" } };
		return new PanelLoadExample(Messages.getString("PanelCommand.Examples"), Messages.getString("PanelCommand.LoadSequence"), options, textfields,
				values);
	}
	
	void initComponents() {
		setBorder(BorderFactory.createLineBorder(Color.black));
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		control = new InteractionControl(main,this);
		
		add(createPanelDef());
		add(createPanelLoad());
		// The glue takes up spare height, which keeps the button row at the bottom.
		add(Box.createVerticalGlue());
		add(setupPanelButtons());
	}

	public PanelCommand(AppletSequence main) {
		this.main = main;
		initComponents();
	}
	
}
