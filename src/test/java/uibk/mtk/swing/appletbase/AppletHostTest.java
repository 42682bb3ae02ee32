/*
 * Builds an AppletStub and its AppletContext from one proxy handler, starts AppletSequence through
 * it, and checks the German labels and the pages the Help and Home buttons ask the context to
 * show.
 */
package uibk.mtk.swing.appletbase;

import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Vector;

import org.junit.Test;

import uibk.applets.sequence.AppletSequence;

/**
 * The applet in a host that passes language=de and records the pages it is asked to show. Runs in
 * a JVM of its own (surefire reuseForks=false), because the language is shared by the whole JVM.
 */
public class AppletHostTest {

	@Test
	public void runsInGermanAndOpensHomeAndHelp() throws Exception {
		final Vector<String> shown = new Vector<String>();
		final URL page = new URL("http://example.org/applets/sequence/page.html");
		InvocationHandler host = new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if (name.equals("getParameter"))
					return args[0].equals("language") ? "de" : null;
				if (name.equals("getDocumentBase") || name.equals("getCodeBase"))
					return page;
				// The context is a second proxy around this same handler, so its showDocument
				// calls land in the shown list.
				if (name.equals("getAppletContext"))
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { AppletContext.class }, this);
				if (name.equals("showDocument"))
					shown.add(args[0].toString());
				// isActive answers true; every other method, showDocument included, returns null.
				return name.equals("isActive") ? Boolean.TRUE : null;
			}
		};
		AppletSequence applet = new AppletSequence();
		applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { AppletStub.class }, host));
		applet.init();

		assertEquals("Bereit", applet.labelreports.getText());
		assertEquals("Hilfe", applet.panelnav.buttonHelp.getText());
		applet.panelnav.buttonHelp.doClick();
		applet.panelnav.buttonHome.doClick();
		// Help opens the German index page beside the document base with the help anchor; Home
		// opens the one a directory higher.
		assertEquals("http://example.org/applets/sequence/index_de.html#help", shown.get(0));
		assertEquals("http://example.org/applets/index_de.html", shown.get(1));
	}
}
