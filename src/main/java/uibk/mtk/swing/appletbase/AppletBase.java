package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.border.CompoundBorder;

import uibk.mtk.lang.MathPanel;
import uibk.mtk.lang.Options;
import uibk.mtk.lang.StandardOptions;
import uibk.mtk.swing.base.MPanel;

/**
 * AppletBase provides a standard applet viewer. A base panel with NavigationBar
 * in the top, a split pane with main and control panel in the middle and a
 * ReportingLabel in the bottom are added.
 * 
 */
public class AppletBase extends JApplet {
	/**
	 * Set true only by runmain before the applet is initialized; initComponents reads it to hide
	 * the internet buttons, so setting it afterwards has no effect.
	 */
	protected boolean isStandalone = false;
	private static final int DIVIDERSIZE = 8;
	protected ReportingLabel labelreports = new ReportingLabel(Messages
			.getString("Ready"));
	protected JSplitPane splitpanel;
	protected NavigationBar panelnav;
	private MPanel panelmain = new MPanel();
	private MPanel panelcontrol = new MPanel();
	MPanel base;
	Options options;

	/**
	 * Constructs a new AppletBase with StandardOptions.
	 * 
	 */
	public AppletBase() {
		options = new StandardOptions();
	}

	/**
	 * Constructs a new AppletBase. The object <b>options</b> is passed to every
	 * MathPanel added with setMainPanel. If <b>opt</b> is null,
	 * StandardOptions are used.
	 */
	public AppletBase(Options opt) {
		if (opt == null) {
			options = new StandardOptions();
		} else {
			options = opt;
		}
	}

	/**
	 * Static and shared by every AppletBase in the same VM; init replaces it with German only when
	 * the "language" parameter is exactly "de".
	 */
	public static Locale language = new Locale("en", "EN");

	/**
	 * 
	 * Get possible applet parameters and Locale language.
	 * Set Look and Feel
	 * initialize components (Graphic)
	 * 
	 */
	public void init() {
		// A missing "language" parameter makes getParameter return null and equals throws; the
		// empty catch then keeps English and lets startup continue.
		try {
			showStatus(this.getParameter("language"));
			if (this.getParameter("language").equals("de")) {
				language = new Locale("de", "DE");
				Messages.RESOURCE_BUNDLE = ResourceBundle.getBundle(
						Messages.BUNDLE_NAME, language);
			}
		} catch (Exception x) {
		}

		StandardOptions.setLookAndFeel();
		initComponents();
		// Must follow initComponents, because splitpanel is null until that method has run.
		this.setOneTouchExpandable(true);
	}

	
	/**
	 * Initialize GUI components
	 * 
	 */
	protected void initComponents() {
		// Replaces the panels built in the field initializers, so setMainPanel and setControlPanel
		// only work after init.
		base = new MPanel();
		base.setBackground(options.getBackgroundColor());
		base.setBorder(new CompoundBorder(BorderFactory
				.createLineBorder(Color.black), BorderFactory
				.createEmptyBorder(5, 5, 5, 5)));
		labelreports.setBorder(BorderFactory.createLoweredBevelBorder());
		// Read again here, because the field initializer ran before init chose the language.
		labelreports.setText(Messages.getString("Ready"));
		Font font = labelreports.getFont();
		labelreports.setFont(font.deriveFont(Font.BOLD));

		panelnav = new NavigationBar(this);
		panelnav.setReportingLabel(labelreports);
		if (isStandalone)
			panelnav.enableInternetButtons(false);

		panelmain = new MPanel();
		panelmain.setLayout(new BorderLayout(0, 0));
		panelmain.setBorder(BorderFactory.createLineBorder(Color.black));
		panelmain.setBackground(options.getBackgroundColor());

		panelcontrol = new MPanel();
		panelcontrol.setLayout(new BorderLayout(0, 0));
		panelcontrol.setBackground(options.getBackgroundColor());
		// The width of 140 sets the control panel's starting share of the split; the height of
		// 1000 only needs to exceed any frame so the layout, not this value, sets the height.
		panelcontrol.setPreferredSize(new Dimension(140, 1000));

		splitpanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelmain,
				panelcontrol);
		// 0.8 gives 80 percent of any extra width to the main panel and 20 percent to the control
		// panel when the window is resized.
		splitpanel.setResizeWeight(0.8);
		splitpanel.setDividerSize(DIVIDERSIZE);
		splitpanel.setContinuousLayout(false);
		splitpanel.setBackground(options.getBackgroundColor());
		splitpanel.setBorder(BorderFactory.createEmptyBorder());
		base.setLayout(new BorderLayout(5, 5));
		base.add(panelnav, BorderLayout.NORTH);
		base.add(splitpanel, BorderLayout.CENTER);
		base.add(labelreports, BorderLayout.SOUTH);
		getContentPane().add(base, BorderLayout.CENTER);
	}

	public void setOneTouchExpandable(boolean value) {
		splitpanel.setOneTouchExpandable(value);
	}

	public void setDividerSize(int value) {
		splitpanel.setDividerSize(value);
	}

	public void setResizeWeight(double value) {
		splitpanel.setResizeWeight(value);
	}


	public String getAppletInfo() {
		return Messages.getString("CopyrightLong");
	}


	/**
	 * Set the Panel to control the applet. 
	 * If the Panel is a MathPanel then its
	 * infos are set.
	 */
	protected void setMainPanel(JComponent panel) {
		// Removes the previous content first, so each call replaces the main panel instead of
		// adding to it.
		panelmain.removeAll();
		panelmain.add(panel);
		// Runs after the add, so options and the reporter reach every MathPanel in the new
		// subtree, however deeply it is nested.
		setInfosMathPanel(panel);

	}

	/**
	 * Sets reporter and options on every MathPanel in the component tree.
	 * 
	 * @param component
	 */
	private void setInfosMathPanel(JComponent component) {
		if (component instanceof MathPanel) {
			MathPanel mp = (MathPanel) component;
			mp.setReporter(labelreports);
			mp.setOptions(options);
		}
		// Recursion walks into JComponent children only; plain AWT children and their descendants
		// are skipped.
		Component[] comp = component.getComponents();
		for (int i = 0; i < comp.length; i++)
			if (comp[i] instanceof JComponent)
				setInfosMathPanel((JComponent) comp[i]);
	}

	
	protected void setControlPanel(JComponent panel) {
		panelcontrol.removeAll();
		panelcontrol.add(panel);

	}

	public void setDividerLocation(int l) {
		splitpanel.setDividerLocation(l);
	}

	public void setDividerLocation(double d) {
		splitpanel.setDividerLocation(d);
	}

	/**
	 * Runs the applet standalone in a frame of 700x600 pixels.
	 * 
	 * @param applet
	 * @param title
	 */
	public static void runmain(AppletBase applet, String title) {
		// Must be set before AppletFrame is built, because it flags the applet as standalone
		// before its components are created.
		applet.isStandalone = true;
		AppletFrame frame = new AppletFrame(applet, 700, 600, 700, 600);
		frame.setTitle(title);
	}

	/**
	 * Runs the applet standalone in a frame of the given size.
	 * 
	 * @param applet
	 * @param title
	 */
	public static void runmain(AppletBase applet, String title, int width,
			int height) {
		applet.isStandalone = true;
		AppletFrame frame = new AppletFrame(applet, width, height, width, height);
		frame.setTitle(title);
	}

}
