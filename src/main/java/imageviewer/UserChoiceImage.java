/*
 * Previews the area around the press point. Each paint rereads the image and the press position,
 * then draws a square of the target size plus 80 pixels, centred on the press. It is scaled into
 * the fixed 250-by-250 area from (30,10) to (280,260).
 */
package imageviewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

public class UserChoiceImage extends JPanel {
     Image image;

     public UserChoiceImage() {

     }


     public UserChoiceImage(Image image) {
          this.image = image;
          double times = iv.passTimesValue();
          mousePressedX = (int) (iv.passMouseX() / times);
          mousePressedY = (int) (iv.passMouseY() / times);

     }

     public void paintComponent(Graphics g) {
          image = iv.passImage();
          double times = iv.passTimesValue();
          mousePressedX = (int) (iv.passMouseX() / times);
          mousePressedY = (int) (iv.passMouseY() / times);

          RightPanel rp = new RightPanel();
          width = rp.passTargetWidth() + 80;
          height = rp.passTargetHeight() + 80;

          Graphics2D g2 = (Graphics2D) g;


          // Only the left and top edges are clamped. A press at X 100 with width 250 would start
          // at -25, so the source begins at 0 and ends at 225, and a narrower crop is stretched to
          // the same area.
          if ((mousePressedX - width/2) < 0 && (mousePressedY - height/2) < 0) {
               g2.drawImage(image, 30, 10, 280, 260, 0, 0, mousePressedX + width/2, mousePressedY + height/2, this);
          } else if ((mousePressedX - width/2) < 0) {
               g2.drawImage(image, 30, 10, 280, 260, 0, mousePressedY - height/2, mousePressedX + width/2, mousePressedY + height/2, this);
          } else if ((mousePressedY - height/2) < 0) {
               g2.drawImage(image, 30, 10, 280, 260, mousePressedX - width/2, 0, mousePressedX + width/2, mousePressedY + height/2, this);
          } else {
               g2.drawImage(image, 30, 10, 280, 260, mousePressedX - width/2, mousePressedY - height/2, mousePressedX + width/2, mousePressedY + height/2, this);
          }
     }


     private ImageViewer iv = new ImageViewer();
     private int mousePressedX, mousePressedY;
     private static int width, height;
}
