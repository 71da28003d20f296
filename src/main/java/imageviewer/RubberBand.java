/*
 * Draws a dark grey rectangle outline at the position and size given to the constructor, in the
 * panel's own coordinates; the no-argument constructor leaves all of them zero.
 */
package imageviewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class RubberBand extends JPanel {
    JPanel imagePanel;
    int width, height, rectX, rectY, x, y;

    public RubberBand(){

    }

    public RubberBand(JPanel imagePanel, int rectX, int rectY, int width, int height) {
        this.imagePanel = imagePanel;
        this.rectX = rectX;
        this.rectY = rectY;
        this.width = width;
        this.height = height;
    }

    public void paintComponent(Graphics g) {

        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.darkGray);
        g2.drawRect(rectX, rectY, width, height);
    }

}
