package imageviewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

/**
 * Draws the image scaled by the ImageViewer zoom factor and keeps mouse positions in static fields
 * that all instances share.
 */
public class ImagePanel extends JPanel implements MouseListener,MouseMotionListener {
    public ImagePanel() {
    }

    public ImagePanel(Image image) {
        this.image = image;
        // Only press, enter, exit, release and click events are registered here; drag and move
        // updates need this panel registered as a MouseMotionListener.
        addMouseListener(this);
    }
    /**
     * Sizes are recomputed on every paint, so a zoom change only needs a repaint.
     */
    public void paintComponent(Graphics g) {

        ImageViewer imageV=new ImageViewer();
        double times=imageV.passTimesValue();
        // The cast truncates: a 333-pixel width at factor 1.5 gives 499.
        imageWidth=(int)(image.getWidth(this)*times);
        imageHeight=(int)(image.getHeight(this)*times);
        mousePressedX=imageV.passMousePressedX();
        mousePressedY=imageV.passMousePressedY();
        mouseDraggedX=imageV.passMouseDraggedX();
        mouseDraggedY=imageV.passMouseDraggedY();
        Graphics2D g2=(Graphics2D) g;
        g2.setColor(Color.cyan);
        super.paintComponent(g);
        g2.drawImage(image,0,0,imageWidth,imageHeight,this);
        // start is static: only the first paint after setStartValue() moves the panel to (200,0),
        // and the repaint it requests runs with start already 1.
        if(start==0){
            setLocation(200,0);
            repaint();
            start=1;
            }
        // The rubber band is drawn only while ImageViewer reports it active.
        rubberBandActive=imageV.passRubberBandState();
        if(rubberBandActive==true){
            g2.drawRect(mousePressedX,mousePressedY,mouseDraggedX,mouseDraggedY);
        }
    }

    /**
     * Resizes the panel to the scaled image so its container sees the zoomed extent.
     */
    public void resetSize(){
        ImageViewer imageV=new ImageViewer();
        double times=imageV.passTimesValue();
        imageWidth=(int)(image.getWidth(this)*times);
        imageHeight=(int)(image.getHeight(this)*times);
        setSize(imageWidth,imageHeight);
    }
    public int passImageWidth(){ return imageWidth; }
    public int passImageHeight(){ return imageHeight; }

    /**
     * Invoked when the mouse enters a component.
     * @param mouseEvent the MouseEvent
     */
    public void mouseEntered (MouseEvent mouseEvent) {
        mouseEnterPanel=true;
    }
    /**
     * Invoked when the mouse exits a component.
     * @param mouseEvent the MouseEvent
     */
    public void mouseExited (MouseEvent mouseEvent) {
        mouseEnterPanel=false;
    }
    /**
     * Invoked when the mouse is pressed on a component.
     * @param mouseEvent the MouseEvent
     */
    public void mousePressed (MouseEvent mouseEvent) {
        // The next paint overwrites these with the ImageViewer values.
        mousePressedX=mouseEvent.getX();
        mousePressedY=mouseEvent.getY();
    }
    /**
     * Invoked when a mouse button is released on a component.
     * @param mouseEvent the MouseEvent
     */
    public void mouseReleased (MouseEvent mouseEvent) {
    }
    /**
     * Invoked when the mouse button has been clicked (pressed
     * and released) on a component.
     * @param mouseEvent the MouseEvent
     */
    public void mouseClicked (MouseEvent mouseEvent) {
    }

    /**
     * Invoked when the mouse button has been dragged
     * on a component. Used to find the mouse dragged location.
     * @param mouseEvent the MouseEvent
     */
    public void mouseDragged (MouseEvent mouseEvent) {
        mouseDraggedX=mouseEvent.getX();
        mouseDraggedY=mouseEvent.getY();
    }
    /**
     * Invoked when the mouse has been moved
     * on a component. Used to find the mouse moved location.
     * @param mouseEvent the MouseEvent
     */
    public void mouseMoved (MouseEvent mouseEvent) {
        mouseMovedX=mouseEvent.getX();
        mouseMovedY=mouseEvent.getY();
    }

    public int passMouseX() { return mouseMovedX; }

    public int passMouseY() { return mouseMovedY; }

    public boolean passMouseEnterPanel() { return mouseEnterPanel; }

    /**
     * Makes the next paint move the panel again.
     */
    public void setStartValue(){
            start=0;
    }

    Image image;
    int imageWidth,imageHeight;
    private boolean mouseEnterPanel=false;
    private static int mouseMovedX;
    private static int mouseMovedY;
    private static int mouseDraggedX;
    private static int mouseDraggedY;
    private static int mousePressedX;
    private static int mousePressedY;
    private static boolean rubberBandActive;
    private static int start=0;
}
