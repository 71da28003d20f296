/*
 * A magnifier panel that copies a square of the image around the mouse and draws it enlarged at
 * the lens width. Its width and factor are static, so resetLensPara on any Lens changes every
 * Lens. That method takes its values from ImageViewer and then from LensParaInput.
 */
package imageviewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

public class Lens extends JPanel {
    /** Creates a new instance of Lens */
    public Lens() {
    }
    public Lens(Image image){
        this.image=image;
    }
    /**
     * Positive dialog values override ImageViewer ones, but an ImageViewer width of 0 still forces
     * width 0; each factor is stored plus one, so an entered 2 becomes 3.
     */
    public void resetLensPara(){
        LensParaInput lpi=new LensParaInput();
        ImageViewer iv=new ImageViewer();
        if(iv.passLensWidth()>0) width=iv.passLensWidth();
        if(iv.passLensMFactor()>0) mFactor=iv.passLensMFactor()+1;
        if(lpi.passLensWidth()>0) width=lpi.passLensWidth();
        if(lpi.passLensMagFactor()>0) mFactor=lpi.passLensMagFactor()+1;
        if(iv.passLensWidth()==0) width=0;
    }
    public void paintComponent(Graphics g) {
        ImageViewer iv=new ImageViewer();
        mouseLocationX=iv.passMouseX();
        mouseLocationY=iv.passMouseY();
        double times=iv.passTimesValue();
        Graphics2D g2=(Graphics2D)g;
        // The source half-side is width/mFactor in unzoomed pixels: width 120 and factor 3 copy an
        // 80-pixel square into 120 pixels. Near the top or left edge nothing is drawn.
        if((mouseLocationX/times-width/mFactor)>0&&(mouseLocationY/times-width/mFactor)>0){
            g2.drawImage(image,0,0,width,width,(int)(mouseLocationX/times-width/mFactor),(int)(mouseLocationY/times-width/mFactor),(int)(mouseLocationX/times+width/mFactor),(int)(mouseLocationY/times+width/mFactor),this);
        }
    }
    public void resetLocation(){
        ImageViewer iv=new ImageViewer();
        mouseLocationX=iv.passMouseX();
        mouseLocationY=iv.passMouseY();
        int newX=iv.passImagePanelX();
        int newY=iv.passImagePanelY();
        // A square of the lens width, so width 0 hides it.
        setSize(width,width);
        setLocation(mouseLocationX+newX-width/2,mouseLocationY+newY-width/2);
    }
    Image image;
    int imageWidth,imageHeight;
    int mouseLocationX,mouseLocationY;
    private static int width=0;
    private static double mFactor=3;
}
