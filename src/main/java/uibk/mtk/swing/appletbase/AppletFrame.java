package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * The window of the standalone program: it holds the applet and starts it as a browser would.
 */
class AppletFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Gives the applet its size, calls its init() and start(), and shows the window, which ends
	 * the program when it is closed.
	 */
	public AppletFrame(AppletBase applet, int width, int height, int appletwidth, int appletheight) {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Sized before init, so init works with the applet's final size.
		applet.setSize(appletwidth, appletheight);
		applet.init();
		// init comes before start, as in a browser.
		applet.start();
		getContentPane().add(applet, BorderLayout.CENTER);
		setSize(width, height);
		setVisible(true);
	}
}
