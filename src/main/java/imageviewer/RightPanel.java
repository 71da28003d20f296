/*
 * Shows a crop of the image around a stored target centre, placed against the right edge at the
 * top of the main frame. The location and size fields are static, so every constructor call
 * overwrites the values that all instances share. That is how other classes read the current
 * target through a fresh no-argument RightPanel and its pass getters.
 */
package imageviewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

public class RightPanel extends JPanel {
     Image image;
     private static int imageLocationX = 100;
     private static int imageLocationY = 100;
     private static int width = 170;
     private static int height = 170;
     private int panelX;
     private int panelY;

     public RightPanel() {

     }


     public RightPanel(Image image) {
          this.image = image;
          int imageWidth = image.getWidth(this);
          int imageHeight= image.getHeight(this);
     }

     /**
      * Takes the crop's top-left corner and stores its centre: a corner of 215 with width 170 is
      * kept as 300.
      */
     public RightPanel(Image image, int imageLocationX, int imageLocationY, int width, int height) {
          this.image = image;
          this.width = width;
          this.height = height;
          this.imageLocationX = imageLocationX + width/2;
          this.imageLocationY = imageLocationY + height/2;
     }

     public RightPanel(Image image, int imageLocationX, int imageLocationY) {
          this.image = image;
          this.imageLocationX = imageLocationX;
          this.imageLocationY = imageLocationY;
     }

     public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          RunMain rm = new RunMain();
          ImageViewer iv = rm.passFrame();
          panelX = (int) iv.getSize().getWidth() - width;
          setLocation(panelX, 0);
          setSize(width, height);
          // Source and destination are both width by height, so the crop is drawn at 1:1. With
          // centre 300 and width 170, the source spans 215 to 385.
          g2.drawImage(image, 0, 0, width, height, imageLocationX - width/2, imageLocationY - height/2, imageLocationX + width/2, imageLocationY + height/2, this);
          g2.setColor(Color.black);
     }

     public int passTargetWidth() {return width;}
     public int passTargetHeight() {return height;}
     public int passTargetLocationX() {return imageLocationX;}
     public int passTargetLocationY() {return imageLocationY;}
}
