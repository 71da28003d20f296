/*
 * Paints a thumbnail of the image 100 pixels wide, its height scaled to keep the aspect ratio,
 * with red crosshair lines at the mouse position rescaled from the zoomed main view.
 */
package imageviewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

public class LeftPanel extends JPanel {
    /** Creates a new instance of LeftPanel */
    public LeftPanel() {
    }
    public LeftPanel(Image image) {
        this.image=image;
    }
    public void paintComponent(Graphics g) {
        Graphics2D g2=(Graphics2D)g;
        ImageViewer iv=new ImageViewer();
        double times=iv.passTimesValue();
        imageWidth=image.getWidth(this);
        imageHeight=image.getHeight(this);
        // Integer math: a 400 by 300 image gives 100*300/400 = 75 pixels high.
        setSize(100,100*imageHeight/imageWidth);
        mouseX=iv.passMouseX();
        mouseY=iv.passMouseY();
        // Example: a 400-pixel-wide image at zoom 2 with the mouse at x 200 gives 100*200/800 =
        // 25.
        x=(int)(100*iv.passMouseX()/(imageWidth*times));
        y=(int)(100*imageHeight/imageWidth*iv.passMouseY()/(imageHeight*times));
        g2.drawImage(image,0,0,100,100*imageHeight/imageWidth,this);
        g2.setColor(Color.red);
        g2.drawLine(0,y,100,y);
        g2.drawLine(x,0,x,100*imageHeight/imageWidth);
    }
    Image image;
    int imageWidth;
    int imageHeight;
    int mouseX,mouseY,x,y;
}
