/*
 * A panel with a labelled combo box of example names. Choosing an entry fills a set of text
 * components with the matching row of preset strings, runs a matching callback, or does both.
 * initComponents builds the layout and registers the panel as the combo box's action listener.
 * actionPerformed finds the selected item's index in options and uses that index to pick values[i]
 * and actions[i]. options, values and actions are therefore parallel arrays.
 */
package uibk.mtk.swing;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import uibk.mtk.swing.base.MPanel;

public class PanelLoadExample extends MPanel implements java.awt.event.ActionListener {

    /**
    * Define an abstract callback class
    * 
    */
   public static abstract class LoadAction {

       /**
        * Receives the selected item's text.
        */
       public abstract void execute(String item);
   }
   
   JComboBox comboBoxExamples;
   String[] options;
   JTextComponent[] textfields;
   String[][] values;
   String title;
   /**
    * Every constructor overwrites this default with its labelbox argument.
    */
   String labelbox = Messages.getString("PanelLoadExample.0"); //$NON-NLS-1$
   LoadAction actions[];
   
   public PanelLoadExample(String title, String labelbox, String[] options,
           JTextComponent[] textfields, String[][] values) {
       // This constructor takes no callbacks, so actions stays null and a selection only fills the
       // text components.
       super();

       this.options = options;
       this.textfields = textfields;
       this.values = values;
       this.title = title;
       this.labelbox = labelbox;

       initComponents();
   }

   public PanelLoadExample(String title, String labelbox, String[] options, LoadAction[] actions) {
       // Passes null text components and values, so a selection only runs the callbacks.
       this(title, labelbox, options, null, null, actions);
   }
   
   public PanelLoadExample(String title, String labelbox, String[] options,
           JTextComponent[] textfields, String[][] values, LoadAction[] actions) {
       this.options = options;
       this.textfields = textfields;
       this.values = values;
       this.title = title;
       this.labelbox = labelbox;
       this.actions = actions;

       initComponents();
   }
   
   protected void loadexample(String values[]) {
       // The row must hold at least as many strings as there are text components, because element
       // i goes into textfields[i].
       for (int i = 0; i < textfields.length; i++) {
           textfields[i].setText(values[i]);
       }
   }
   
   protected String getItem() {
       return (String) comboBoxExamples.getSelectedItem();
   }
   
   @Override
public void actionPerformed(java.awt.event.ActionEvent ev) {
       // Reacts only to the command string that initComponents sets on the combo box.
       if (ev.getActionCommand().equals("loadexample")) { //$NON-NLS-1$
           // Every index whose option equals the selection is handled, so duplicate option strings
           // fire each of their entries.
           for (int i = 0; i < options.length; i++) {
               if (getItem().equals(options[i])) {
                   // With null values only callbacks run; a null entry in actions skips that
                   // index's callback.
                   if (values != null)
                	   loadexample(values[i]);
                   if (actions != null && actions[i] != null) {
                       actions[i].execute(getItem());
                   }
               }
           }
           return;
       }
   }
   
   /** This method is called from within the constructor to
    * initialize the form.
    */
   void initComponents() {
       setLayout(new java.awt.GridBagLayout());

       // Limits the panel's height to 60 pixels so it stays a single row.
       setMaximumSize(new java.awt.Dimension(1000, 60));
       if (title != null) {
           javax.swing.border.TitledBorder border = javax.swing.BorderFactory
                   .createTitledBorder(title);
           setBorder(border);
       }

       comboBoxExamples = new javax.swing.JComboBox(options);
       // This command string must match the check in actionPerformed, or selections are ignored.
       comboBoxExamples.setActionCommand("loadexample"); //$NON-NLS-1$
       comboBoxExamples.addActionListener(this);

       // The label sits in column 0, right-aligned with a 5-pixel gap before the combo box, which
       // fills column 1 horizontally.
       add(new javax.swing.JLabel(labelbox),
               new java.awt.GridBagConstraints(0, 0, 1, 1, 0.1D, 0.0D,
                       java.awt.GridBagConstraints.EAST,
                       java.awt.GridBagConstraints.NONE, new java.awt.Insets(0,
                               0, 0, 5), 0, 0));
       add(comboBoxExamples,
               new java.awt.GridBagConstraints(
                       1,
                       0,
                       1,
                       1,
                       0.1D,
                       0.0D,
                       java.awt.GridBagConstraints.WEST,
                       java.awt.GridBagConstraints.HORIZONTAL,
                       new java.awt.Insets(0, 0, 5, 0),
                       0,
                       0));
   }
}
