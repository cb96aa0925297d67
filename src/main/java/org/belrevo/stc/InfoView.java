package org.belrevo.stc;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Read-only, word-wrapped monospaced text in a scroll pane, always asking for 400x200.
 */
public class InfoView extends JScrollPane {
	// factory method: wraps a read-only text area in a scroll pane
	public static InfoView get(String text) {
		JTextArea ta = new JTextArea(text);
		ta.setFont(new Font("monospaced", Font.PLAIN, 12));
		ta.setLineWrap(true);
		ta.setWrapStyleWord(true);
		ta.setEditable(false);
		return new InfoView(ta);
	}

	private InfoView(JTextArea ta) {
		super(ta);
		this.setOpaque(true);
	}

	private boolean initDone = false;

	public void paint(Graphics g)
	{
		// initDone is set only after one reset, so later user scrolling is kept. Until the view is
		// first found scrolled, every paint checks again.
		if (initDone == false)
		{
			// scroll back to the top once, the first time the view is found scrolled
			if (this.getVerticalScrollBar().getValue() != 0)
			{
				this.getViewport().setViewPosition(new Point(0, 0));
				initDone = true;
			}
		}
		super.paint(g);
	}

	public Dimension getPreferredSize() {
		return new Dimension(400, 200);
	}

}
