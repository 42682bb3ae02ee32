package uibk.mtk.swing.appletbase;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import uibk.mtk.swing.base.ButtonNoFocus;

/**
 * NavigationBar is a JToolBar. The content of this bar is
 * <ul>
 * <li>buttonHome: If one clicks on this button a website opens with
 * "../"+Messages.getHomepage()</li>
 * <li>buttonHelp: If one clicks on this button a website opens with
 * Messages.getHomepage()+"#help"</li>
 * </ul>
 * 
 */
class NavigationBar extends JToolBar implements ActionListener {

	/**
	 * Never assigned here, so setTextInfo has no effect; no "info" button exists to fire that
	 * action.
	 */
	protected ButtonNoFocus buttonInfo;
	protected ButtonNoFocus buttonHome;
	protected ButtonNoFocus buttonHelp;

	AppletBase applet;
	JLabel labelReport;
	protected String strcopyright = Messages.getString("Copyright");
	protected String strauthor = Messages.getString("Autor");
	private String labelinfo = Messages.getString("Info");
	private String labelhome = Messages.getString("Home");
	private String labelhelp = Messages.getString("Help");
	private String labeltheory = Messages.getString("Theory");

	/**
	 * Constructs a new NavigationBar. The button of the bar have new Labels.
	 * 
	 * @param applet
	 *            the applet this bar belongs to
	 * @param info
	 *            the new label for buttonInfo
	 * @param home
	 *            the new label for buttonHome
	 * @param help
	 *            the new label for buttonHelp
	 * @param theory
	 *            the new label for buttonTheory
	 */
	public NavigationBar(AppletBase applet, String info, String home,
			String help, String theory) {
		// Overrides the labels read from Messages in the field initializers; this must happen
		// before initComponents uses them.
		labelinfo = info;
		labelhelp = help;
		labeltheory = theory;
		labelhome = home;
		this.applet = applet;
		initComponents();
	}

	/**
	 * Constructs a new NavigationBar with default labels.
	 * 
	 * @param applet
	 *            the applet this bar belongs to
	 */
	public NavigationBar(AppletBase applet) {
		this.applet = applet;
		initComponents();
	}

	/**
	 * Create a new ButtonNoFocus
	 * 
	 * @param stringurl
	 *            Url of the picture for the button.
	 * @param text
	 *            label for the button.
	 * @param tooltip
	 *            tooltip for the button.
	 * @param actioncommand
	 *            actioncommand which will passed to actionPerformed.
	 * @return new Button
	 */
	ButtonNoFocus createButton(String stringurl, String text, String tooltip,
			String actioncommand) {
		// Looks up the image next to this class; if it is missing, url is null.
		URL url = this.getClass().getResource(stringurl);
		ButtonNoFocus button = new ButtonNoFocus(text, new ImageIcon(url));
		// Puts the text under the icon only when there is a label, so buttons without text stay
		// icon-only.
		if (text != null && !text.equals("")) {
			button.setVerticalTextPosition(SwingConstants.BOTTOM);
			button.setHorizontalTextPosition(SwingConstants.CENTER);
			button.setFont(new Font("Arial", Font.PLAIN, 10));
		}
		button.setToolTipText(tooltip);
		button.setActionCommand(actioncommand);
		button.addActionListener(this);
		return button;
	}

	private void initComponents() {
		setFloatable(false);
		// Right-aligned with 20 pixel gaps; Help is added before Home, so it shows to the left of
		// Home.
		setLayout(new FlowLayout(FlowLayout.RIGHT, 20, 2));
		setMinimumSize(new Dimension(400, 150));
		setBorder(BorderFactory.createLineBorder(Color.black));
		buttonHome = createButton("house.gif", labelhome, Messages
				.getString("Homepage"), "home");
		buttonHelp = createButton("help.gif", labelhelp, Messages
				.getString("Help"), "help");
		add(buttonHelp);
		add(buttonHome);
	}

	public void setReportingLabel(JLabel label) {
		labelReport = label;
	}

	/**
	 * @param ev
	 */
	public void actionPerformed(ActionEvent ev) {
		// "info" and "theory" have no matching buttons here and run only if another button sends
		// these commands.
		if (ev.getActionCommand().equals("info")) {
			if (labelReport != null) {
				labelReport.setForeground(Color.black);
				labelReport.setText(strcopyright);
			}
			System.out.println(strcopyright);
			System.out.println(strauthor);
		}

		if (ev.getActionCommand().equals("home")) {
			try {
				// Resolves against the document base; for example, page dir/a/x.html and homepage
				// h.html give dir/h.html. The target "_blank" asks for a new window.
				applet.getAppletContext().showDocument(
						new URL(applet.getDocumentBase(), "../"
								+ Messages.getHomepage()), "_blank");

			} catch (MalformedURLException ex) {
			}
		}

		if (ev.getActionCommand().equals("help")) {
			try {
				applet.getAppletContext().showDocument(
						new URL(applet.getDocumentBase(), Messages.getHomepage()
								+ "#help"), "_blank");
			} catch (MalformedURLException ex) {
			}
		}

		if (ev.getActionCommand().equals("theory")) {
			try {
				applet.getAppletContext().showDocument(
						new URL(applet.getDocumentBase(), Messages.getHomepage()
								+ "#theory"), "_blank");
			} catch (MalformedURLException ex) {
			}
		}

	}

	/**
	 * Sets all internet dependent Buttons in the NavigationBar to visible=true
	 * (or visible=false)
	 * 
	 * @param b
	 *            visible=b
	 */
	public void enableInternetButtons(boolean b) {
		// Hides rather than disables, since standalone runs have no applet context to show
		// documents.
		buttonHelp.setVisible(b);
		buttonHome.setVisible(b);
	}

	/**
	 * Sets the label of the help button.
	 * 
	 * @param s
	 */
	public void setTextHelp(String s) {
		buttonHelp.setText(s);
		buttonHelp.setToolTipText(s);
	}

	/**
	 * Sets the label of the info button; has no effect while there is none.
	 * 
	 * @param s
	 */
	public void setTextInfo(String s) {
		if (buttonInfo == null)
			return;
		buttonInfo.setText(s);
		buttonInfo.setToolTipText(s);
	}

	/**
	 * Has no effect, there is no theory button.
	 * 
	 * @param s
	 */
	public void setTextTheory(String s) {
	}

	/**
	 * Sets the label of the home button.
	 * 
	 * @param s
	 */
	public void setTextHome(String s) {
		buttonHome.setText(s);
		buttonHome.setToolTipText(s);
	}

	/**
	 * Sets the copyright text shown on the info action.
	 * 
	 * @param s
	 */
	public void setTextCopyright(String s) {
		this.strcopyright = s;
	}

}
