/*
 * Draws a one-fifth scale picture of the screen with a dialog rectangle centred on it. The
 * constructor sizes the rectangle from the parent container, setDrawingParams recomputes the
 * scaled fields and repaints, paint draws from those fields, and getUIData multiplies them back to
 * full-screen pixels.
 */
package telsano.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class WindowChildrenSim extends JPanel
        implements MouseMotionListener {

    int appX = -1;
    int appY = -1;
    int appW = 0;
    int appH = 0;
    final Dimension SCREEN_DIM = Toolkit.getDefaultToolkit().getScreenSize();
    final int SCREEN_W = SCREEN_DIM.width;
    final int SCREEN_H = SCREEN_DIM.height;

    public WindowChildrenSim(Container parentContainer) {
        this.setMaximumSize(new Dimension(SCREEN_W / 5, SCREEN_H / 5));

        setDrawingParams(parentContainer.getSize().width, parentContainer.getSize().height);

        addMouseMotionListener(this);
    }

    public int[] getUIData() {
        // Integer division in setDrawingParams drops remainders, so a dialog 403 pixels wide comes
        // back here as 400.
        return new int[]{appX * 5, appY * 5, appW * 5, appH * 5};

    }

    /**
     * Centers the scaled-down (1:5) dialog rectangle on the simulated screen.
     * @param dialogWidth int
     * @param dialogHeight int
     */
    public void setDrawingParams(int dialogWidth, int dialogHeight) {
        // For example, on a 1920x1080 screen a 400x300 dialog gives appX (960-200)/5 = 152, appY
        // (540-150)/5 = 78, appW 80 and appH 60.
        appX = ((SCREEN_W / 2) - (dialogWidth / 2)) / 5;
        appY = ((SCREEN_H / 2) - (dialogHeight / 2)) / 5;
        appW = dialogWidth / 5;
        appH = dialogHeight / 5;
        repaint();
    }

    @Override
    public void paint(Graphics g) {
        //draw the screen
        g.setColor(new Color(0XCCCCFF));
        g.fillRect(0, 0, SCREEN_W / 5, SCREEN_H / 5);
        g.setColor(Color.lightGray);
        g.fillRect(appX, appY, appW, appH);
        g.setColor(Color.black);
        // These three nested outlines together form a border three pixels thick.
        g.drawRect(appX - 1, appY - 1, appW + 1, appH + 1);
        g.drawRect(appX, appY, appW, appH);
        g.drawRect(appX + 1, appY + 1, appW - 1, appH - 1);
        g.setColor(Color.cyan);
        g.fillRect(appX, appY, appW, 3);// top highlight
        g.setColor(Color.black);
        //closing box
        g.fill3DRect(appX + appW - 3, appY, 3, 3, true);
        g.drawRect(0, 0, SCREEN_W / 5, SCREEN_H / 5);
        int tX = appX + appW / 2;
        int tY = appY + appH / 2;
        // The label is rebuilt from the scaled width and height, so it is always a multiple of
        // five.
        g.drawString("(" + (appW * 5) + "," + (appH * 5) + ")", tX, tY);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }
}
