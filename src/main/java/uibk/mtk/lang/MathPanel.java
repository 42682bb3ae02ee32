package uibk.mtk.lang;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

import uibk.mtk.swing.base.MPanel;

/* *
 * The JPanel for solving mathematical problems
 */
public abstract class MathPanel extends MPanel implements ComponentListener {

	/**
	 * Set by repaint() and requestRecompute() for subclasses to read when deciding whether to
	 * rebuild their drawing.
	 */
	protected boolean repaintrequested = false; // true if something has changed

	protected Highlightable highlighted = null; // the getHighLighted object

	private HighlightListening highlightListener = new HighlightListening(); // MouseMotionAdapter
																				// for
																				// getHighLighted
																				// Drawables

	private MyMouseDragListening mouseListenerDrag = new MyMouseDragListening(); // MouseAdapter
																					// for
																					// click
																					// an
																					// drag

	private MyMouseClickListening mouseListenerClicks = new MyMouseClickListening(); // MouseAdapter
																						// for
																						// clicks

	private MyMouseMotionListening mouseMotionListener = new MyMouseMotionListening(); // MouseMotionAdapter
																						// for
																						// drags

	boolean highlighting_enabled = false;

	private static final Color BACKGROUND = Color.white;

	Dragable dragged = null; // the item that is dragged

	boolean listenforclicks = false; // bool for listening

	boolean listenForDrags = false; // bool for listening

	protected BufferedImage framebuffer;

	public MathPanel() {
		super();
		setBackground(BACKGROUND);
		this.addComponentListener(this);
	}

	/* *
	 * Deletes an displayed object from this plane. It looks if one of the
	 * drawItems is the same object as obj, and then deletes it.
	 */
	public void delete(Drawable drawable) {
		// Matches by identity (==), not equals, and removes only the first occurrence.
		Iterator iterator = drawItems.iterator();
		while (iterator.hasNext()) {
			Object o = iterator.next();
			if (o == drawable) {
				iterator.remove();
				requestRecompute();
				return;
			}
		}
	}

	/* *
	 * Deletes all Objects belonging to tclass that are in this Drawable
	 */
	public void delete(Class tclass) {
		// Walks the whole superclass chain, so instances of subclasses of tclass are removed too;
		// interfaces never match. No recompute is requested here.
		ListIterator iterator = drawItems.listIterator();
		while (iterator.hasNext()) {
			Object o = iterator.next();
			Class x = o.getClass();
			do {
				if (x == tclass) {
					iterator.remove();
				}
				x = x.getSuperclass();
			} while (x != null);
		}
	}

	/* *
	 * Returns all Objects in this Drawable belonging to tclass
	 */
	public ListIterator get(Class tclass) {
		// Returns a snapshot copy, so removing through the iterator does not change drawItems.
		ListIterator iterator = drawItems.listIterator();
		Vector v = new Vector();
		while (iterator.hasNext()) {
			Object o = iterator.next();
			Class x = o.getClass();
			do {
				if (x == tclass) {
					v.add(o);
				}
				x = x.getSuperclass();
			} while (x != null);
		}
		return v.listIterator();
	}
	
	/* *
	 * If enable is true listening for mouse-over events is switched on and
	 * enabled. Otherwise it will be disabled.
	 */
	public void enableHighLighting(boolean enable) {
		if (highlighting_enabled == enable) {
			return;
		}
		highlighting_enabled = enable;
		if (highlighting_enabled) {
			addMouseMotionListener(highlightListener);
		} else {
			removeMouseMotionListener(highlightListener);
		}
	}

	/* *
	 * Sets a Highlightable as highlighted object
	 */
	public void setHighlightable(Highlightable high) {
		highlighted = high;
	}

	/* *
	 * Gets the Highlightable highlighted object
	 */
	public Highlightable getHighLighted() {
		return highlighted;
	}

	/* *
	 * MouseMotionAdapter for highlighting
	 */
	protected class HighlightListening extends MouseMotionAdapter {
		/* *
		 * Looks if Drawables exists at this actual position, and sets them as
		 * getHighLighted Objects
		 */
		public void mouseMoved(MouseEvent ev) {
			// Every item under the cursor fires a highlight event, but the last match in list
			// order ends up as highlighted.
			Iterator iterator = drawItems.iterator();
			Highlightable old = highlighted;
			highlighted = null;
			while (iterator.hasNext()) {
				Object d = iterator.next();
				if (d instanceof Highlightable) {
					if (((Highlightable) d).highlightcontains(ev.getX(), ev
							.getY())) {
						highlighted = (Highlightable) d;
						informHighlightListeners(d);
					}
				}
			}
			// Repaints only when the highlighted object changes, not on every mouse move.
			if (old != highlighted) {
				repaint();
			}
		}
	}

	/* *
	 * Requests a new recompute for the canvas
	 */
	public void requestRecompute() {
		repaintrequested = true;
	}

	/* *
	 * Requests that everything is recomputed at the next step after a repaint().
	 */
	public void repaint() {
		// Overridden so that any repaint, including Swing's own, also marks the panel for
		// recomputation.
		repaintrequested = true;
		super.repaint();
	}

	/* *
	 * Gets a spezified ToolTip-Text if the component is under the cursor.
	 * Returns null if there is no active Component
	 */
	public String getToolTipText(MouseEvent event) {
		// Scans from the front, so the first enabled ToolTipable under the cursor wins.
		int ct = drawItems.size();
		for (int i = 0; i < ct; i++) {
			if (drawItems.elementAt(i) instanceof ToolTipable) {
				if (((ToolTipable) drawItems.elementAt(i)).isToolTipEnabled()) {
					if (((ToolTipable) drawItems.elementAt(i))
							.tooltipcontains(event.getX(), event.getY())) {
						return ((ToolTipable) drawItems.elementAt(i))
								.getToolTipText(event);
					}
				}
			}
		}
		return null;
	}

	/* *
	 * Vector of all Objects that have to be drawn
	 */
	protected Vector drawItems = new Vector();

	private Reporter reporter = null;

	protected Options options;

	/* *
	 * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
	 */
	public void componentShown(ComponentEvent ev) {
	}

	/* *
	 * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
	 */
	public void componentHidden(ComponentEvent ev) {
	}

	/* *
	 * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
	 */
	public void componentMoved(ComponentEvent ev) {

	}

	/* *
	 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
	 */
	public void componentResized(ComponentEvent ev) {
		repaint();
	}

	/* *
	 * Simply passes message to the reporter which can choose what to do with it
	 * (sending to System.out, displaying in application, or whatever the
	 * developer decides)
	 */
	public void report(String message) {
		// Throws NullPointerException if no reporter has been set via setReporter.
		reporter.report(message);
	}

	/* *
	 * Passes the message of the exception to the reporter.
	 */
	public void reportError(Exception ex) {
		ex.printStackTrace();
		reportError(ex.getMessage());
	}

	public void reportError(String title, Exception ex) {
		reportError(title + ": " + ex.getMessage());
	}

	/* *
	 * Reports as error with the given message
	 */
	public void reportError(String message) {
		reporter.reportError(message);
	}

	/* *
	 * Reports with the given message
	 */
	public void reportSuccess(String message) {
		reporter.reportSuccess(message);
	}

	/* *
	 * The reporter is the object that takes/shows this messages
	 */
	public void setReporter(Reporter rep) {
		reporter = rep;
	}

	/* *
	 * Sets an options scheme to change the apprearance of this Object.
	 */
	public void setOptions(Options options) {
		this.options = options;
	}

	/* *
	 * Returns the actual getOptions scheme
	 */
	public Options getOptions() {
		return options;
	}

	/* *
	 * Adds an Object to this drawable, and therefore to the items of the Lists.
	 * Throws an IllegalArgumentException if the given object is null or does
	 * not implement the Drawable interface.
	 */
	public void add(Object obj) {
		if (obj == null || !(obj instanceof Drawable)) {
			throw new IllegalArgumentException("");
		}
		// Duplicates are skipped, using equals rather than identity.
		if (!drawItems.contains(obj)) {
			Drawable draw = (Drawable) obj;
			drawItems.addElement(draw);
		}
	}

	/* *
	 * MouseAdapters for the click Events
	 */
	protected class MyMouseClickListening extends MouseAdapter {
		/* *
		 * Looks if clickable Objects exist at this cursor position and in this
		 * case calls the method click from the corresponding Object.
		 */
		public void mousePressed(MouseEvent ev) {
			// Walks from the end of the list so items drawn last, on top, are tested first; every
			// hit is clicked, not just the topmost.
			for (int i = drawItems.size() - 1; i >= 0; i--) {
				if (drawItems.elementAt(i) instanceof Clickable) {
					if (((Clickable) drawItems.elementAt(i)).clickcontains(ev
							.getX(), ev.getY())) {
						((Clickable) drawItems.elementAt(i)).click(ev);
						informClickListeners(drawItems.elementAt(i));
					}
				}
			}
		}
	}

	Vector clickactions = new Vector();

	Vector dragactions = new Vector();

	Vector highlightactions = new Vector();

	/* *
	 * Adds a new ActionListener for clicks on this MathPanel
	 */
	public void addClickListener(ActionListener listener) {
		clickactions.add(listener);
	}

	/* *
	 * Adds a new ActionListener for drags and drops on this MathPanle
	 */
	public void addDragListener(ActionListener listener) {
		dragactions.add(listener);
	}

	/* *
	 * Adds a new ActionListener for highlights on this MathPanel
	 */
	public void addHighlightListener(ActionListener listener) {
		highlightactions.add(listener);
	}

	/* *
	 * Informs all listeners that a click on the MathPanel has occured
	 */
	private void informClickListeners(Object obj) {
		Iterator iterator = clickactions.iterator();
		while (iterator.hasNext()) {
			ActionEvent ev = new ActionEvent(obj, 0, "click");
			((ActionListener) iterator.next()).actionPerformed(ev);
		}
	}

	/* *
	 * Informs all listeners that a drag and drop has occured
	 */
	private void informDragListeners(Object obj) {
		Iterator iterator = dragactions.iterator();
		while (iterator.hasNext()) {
			ActionEvent ev = new ActionEvent(obj, 0, "drag");
			((ActionListener) iterator.next()).actionPerformed(ev);
		}
	}

	/* *
	 * Informs all listeners that something has been highlitghted
	 */
	private void informHighlightListeners(Object obj) {
		Iterator iterator = highlightactions.iterator();
		while (iterator.hasNext()) {
			ActionEvent ev = new ActionEvent(obj, 0, "highlight");
			((ActionListener) iterator.next()).actionPerformed(ev);
		}
	}

	/* *
	 * MouseAdapter for the drag Events also for start of the listening
	 * activation
	 */
	protected class MyMouseDragListening extends MouseAdapter {
		/* *
		 * Marks the Dragables under the cursor as dragged and moves them to
		 * the end of the draw list.
		 */
		public void mousePressed(MouseEvent ev) {
			// Each hit moves to the end of the list, but the loop continues towards the front, so
			// the dragged item is the frontmost-in-list hit, and all hits are reordered behind the
			// drawing order.
			for (int i = drawItems.size() - 1; i >= 0; i--) {
				if (drawItems.elementAt(i) instanceof Dragable) {
					if (((Dragable) drawItems.elementAt(i)).dragcontains(ev
							.getX(), ev.getY())) {
						dragged = (Dragable) drawItems.elementAt(i);
						drawItems.remove(i);
						drawItems.add(dragged);
					}
				}
			}
		}

		/* *
		 * stop dragging Event
		 */
		public void mouseReleased(MouseEvent ev) {
			dragged = null;
		}
	}

	/* *
	 * MouseMotionAdapter for moving the dragged element, and informs listeners
	 * that the element has moved
	 */
	protected class MyMouseMotionListening extends MouseMotionAdapter {
		/* *
		 * If there was a drag started, it will be dragged now
		 */
		public void mouseDragged(MouseEvent ev) {
			// isDragEnabled is checked on every motion event, so dragging can be disabled
			// mid-drag.
			if (dragged != null && dragged.isDragEnabled()) {
				dragged.drag(ev);
				informDragListeners(dragged);
				repaint();
			}
		}
	}

	/* *
	 * Switches click listening on if listen is true, and off if listen is false
	 */
	public void setListenForClicks(boolean listen) {
		if (listenforclicks == listen) {
			return;
		}
		listenforclicks = listen;
		if (listenforclicks) {
			addMouseListener(mouseListenerClicks);
		} else {
			removeMouseListener(mouseListenerClicks);
		}
	}

	/* *
	 * Switches drag and drop listening on if listen is true, and off if listen
	 * is false
	 */
	public void setListenForDragAndDrop(boolean listenForDrags) {
		// The parameter shadows the field; this.listenForDrags is the stored state.
		if (listenForDrags == this.listenForDrags) {
			return;
		}
		this.listenForDrags = listenForDrags;
		if (listenForDrags) {
			addMouseListener(mouseListenerDrag);
			addMouseMotionListener(mouseMotionListener);
		} else {
			removeMouseListener(mouseListenerDrag);
			removeMouseMotionListener(mouseMotionListener);
		}
	}

	/**
	 * The buffer is only reallocated when the panel grows; when it shrinks the larger buffer is
	 * reused and only a recompute is flagged.
	 */
	protected void preparebuffer() {
		int w = this.getWidth();
		int h = this.getHeight();
		if (framebuffer != null) {
			if (framebuffer.getWidth() != w || framebuffer.getHeight() != h) {
				requestRecompute();
			}
		}
		if (framebuffer == null || w > framebuffer.getWidth()
				|| h > framebuffer.getHeight()) {
			// Returns null while the component is not displayable; paint guards this with
			// isVisible and the size check.
			framebuffer = (BufferedImage) (createImage(w, h));
		}
	}

	/* *
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public synchronized void paint(Graphics g) {
		super.paint(g);
		if(!isVisible())
			return;
		// Panels smaller than 100 by 100 pixels are not drawn at all.
		if(getWidth()<100 || getHeight()<100)
			return;
		preparebuffer();
		Graphics2D g2 = framebuffer.createGraphics();
		g2.setColor(Color.white);
		// Clears the whole buffer, which may be larger than the panel, so stale content from a
		// bigger size does not show.
		g2.fillRect(0, 0, framebuffer.getWidth(), framebuffer.getHeight());
		drawDrawables(framebuffer, g2);
		g.drawImage(framebuffer, 0, 0, null);
		g2.dispose();
	}

	/* *
	 * Draws only the drawables on the canvas
	 * @param g2
	 */
	protected abstract void drawDrawables(BufferedImage buffer, Graphics2D g2);

	/** Sets an object to the first place in the list of the drawable items
	 * and also request recomputation
	 * 
	 */
	public void background(Drawable drawable) {
		Iterator iterator = drawItems.iterator();
		while (iterator.hasNext()) {
			Object o = iterator.next();
			if (o == drawable) {
				iterator.remove();
				// Index 0 is drawn first, so the item ends up behind all others.
				drawItems.add(0, drawable);
				requestRecompute();
				return;
			}
		}
	}
	
	/**
	 * Sets an object to the last place in the list of the drawable items
	 * and also request recoumputation
	 * 
	 */
	public void foreground(Drawable drawable) {
		Iterator iterator = drawItems.iterator();
		while (iterator.hasNext()) {
			Object o = iterator.next();
			if (o == drawable) {
				iterator.remove();
				drawItems.add(drawable);
				requestRecompute();
				return;
			}
		}
	}
}
