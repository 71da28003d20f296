/*
 * Shows a 170-pixel square crop of the image centred on the mouse, placed near the bottom-right
 * corner of the main frame. Each repaint rereads the mouse position and the frame size, so the
 * crop follows both.
 */
package imageviewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.Random;

import javax.swing.JPanel;

public class TargetPanel extends JPanel {
     Image image;
     private static int mouseX, mouseY;
     private static int width = 170;
     private static int height = 170;
     private int panelX, panelY;
     private static double times;
     private Random rand = new Random();

     public TargetPanel() {

     }


     public TargetPanel(Image image) {
          this.image = image;
          int imageWidth = image.getWidth(this);
          int imageHeight= image.getHeight(this);
     }

     public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          ImageViewer imv = new ImageViewer();
          times = imv.passTimesValue();
          mouseX = (int) (imv.passMouseX() / times);
          mouseY = (int) (imv.passMouseY() / times);
          RunMain rm = new RunMain();
          ImageViewer iv = rm.passFrame();
          panelX = (int) iv.getSize().getWidth() - width;
          panelY = (int) iv.getSize().getHeight() - height;
          setLocation(panelX - 25, panelY - 45);
          setSize(width, height);
          // The crop starts 85 pixels, half the 170 width, left of and above the mouse point: an
          // image X of 200 gives a source span of 115 to 285.
          g2.drawImage(image, 0, 0, width, height, mouseX - 85, mouseY - 85, mouseX + width - 85, mouseY + height - 85, this);
          g2.setColor(Color.black);
          // Using one less than the size keeps the outline's right and bottom edges inside the
          // panel.
          g2.drawRect(0, 0, width - 1, height - 1);
     }
}
