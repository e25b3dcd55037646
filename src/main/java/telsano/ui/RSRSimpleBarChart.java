package telsano.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Draws one horizontal bar per item showing its percentage of the sum of all values, where 100
 * pixels equals 100 percent.
 */
public class RSRSimpleBarChart extends JPanel {

    int items = 0;
    Color[] cols = null;
    String[] des = null;
    int[] values = null;
    int totval = 0;
    int maxlen = 0;
    Font currFont = new Font("Arial Narrow", Font.BOLD, 15);
    int fSize = 15;
    int yAxMax = 0;
    Border lBorder;

    /**
     * @param items number of bars
     * @param colors bar colors
     * @param description bar descriptions
     * @param values bar values
     * @throws Exception if the item count differs from the colors or the descriptions
     */
    public RSRSimpleBarChart(int items, Color[] colors, String[] description, int[] values) throws Exception {
        super();
        this.setOpaque(false);
        lBorder = BorderFactory.createLineBorder(Color.blue, 3);
        this.setBorder(lBorder);
        String[] copy = null;
        try {
            copy = new String[description.length];
            System.arraycopy(description, 0, copy, 0, description.length);
            java.util.Arrays.sort(copy);
        } catch (Exception e) {
        }
        // Width is 125 plus 15 pixels per character of the last description in sorted order, and
        // height is 22 per description. For example, a last entry "Zinc" gives 125 + 4*15 = 185.
        setSize(125 + (copy[copy.length - 1].length() * 15), description.length * 22);
        setFont(currFont);
        this.setBackground(Color.white);
        this.items = items;
        this.cols = colors;
        this.des = description;
        this.values = values;
        // The item count must equal both the colors length and the descriptions length.
        if (items != colors.length || items != description.length) {
            throw new Exception("Description,Colors and Items must have the same value");
        }
        for (int i = 0; i < values.length; i++) {
            totval = totval + values[i];
        }
    }

    /**
     * @param g Graphics
     */
    @Override
    public void paint(Graphics g) {
        // draw the scale ( 0 to 100)
        // draw the axis
        g.setColor(Color.black);
        // The scale runs from x 25 to 125, the same 100 pixels as a full bar.
        g.drawLine(25, 20, 125, 20);

        // draw the marks
        for (int i = 0; i < 101; i = i + 5) {
            // Minor ticks fall every 5 pixels and are 10 high. The 15-high major ticks every 10
            // pixels are drawn over them.
            g.setColor(Color.red);
            g.drawLine(25 + i, 10, 25 + i, 20);
        }

        for (int i = 0; i < 101; i = i + 10) {
            g.setColor(Color.black);
            g.drawLine(25 + i, 5, 25 + i, 20);
        }

        //....draw the bars

        for (int i = items - 1; i >= 0; i--) {
            //draw the min and max
            g.drawString("0", 12, 20);
            g.drawString("100", 135, 20);


            g.setColor(cols[i]);
            // For example, values {25, 75} sum to 100, so bar 0 is 25.0 pixels wide and labelled
            // "25%". A sum of zero gives NaN or infinity in float division rather than an
            // exception.
            float percent = (float) (values[i] * 100) / totval;
            // Rows are 20 pixels apart starting at y 25. Each bar is 18 high, which leaves a
            // 2-pixel gap.
            int y = 20 * i;
            y = y + 25;
            //draw empty bar
            g.setColor(new Color(0XFFFFF0));
            g.fillRect(25, y, 100, 18);
            //draw filled bar
            g.setColor(cols[i]);
            g.fillRect(25, y, (int) percent, 18);
            g.setColor(Color.black);
            g.drawRect(25, y, 100, 18);
            //draw the % text
            g.setColor(Color.black);
            g.drawString(String.valueOf(Math.round(percent)) + "%", 130, y + 15);
            //draw the description after the % text

            g.drawString(des[i], 170, y + 15);

            //Draw the Y-Axis
            g.setColor(Color.black);
            // The loop runs from the last item down, so the first pass already draws the longest
            // axis.
            g.drawLine(25, 10, 25, y + 5);
        }
    }
}
