/*
 * Builds the viewer window: a frame sized to the screen, with File and Tool menus and three
 * floating buttons, which gains a left panel, right panel, lens, target panel and a draggable
 * ImagePanel once an image is opened from one file or from a batch. Menu, key and mouse events all
 * arrive at this class, which pans the image panel by dragging and zooms it by factors of two,
 * either around the panel centre or around the pressed point. The shared viewing state sits mostly
 * in static fields and is read back through the pass getters: the scale times, the panel position
 * newX/newY, recent mouse coordinates and the lens mode. Each pan, zoom and target pick is
 * appended to the userAction log as a timestamped line, after checkVector adopts the UserChoice
 * log whenever that one is longer. flush removes the panels and restores most starting values
 * before another batch image is shown.
 */
package imageviewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** The viewer that can be opened and closed, navigated
  * through magnifying lens, zoom-in and zoom-out.
  */
  
public class ImageViewer extends JFrame implements ActionListener, 
                                                   MouseListener, 
                                                   MouseMotionListener,
                                                   KeyListener,
                                                   AdjustmentListener {  
    
    /**
     * Only the field initialisers run: no title, menus, listeners or size are set on this frame.
     */
    public ImageViewer() {                                       
    }
    
    /**
     * Builds the menus, fixes the frame to the screen size and places the three buttons. No image
     * panel exists until Open or displayBatchImage runs, so the press, release and click handlers
     * first test imagePanel for null.
     */
    public ImageViewer(String name) {
        super(name);
       
        // Closing the frame ends the whole process through ExitOnWindowClose, which calls
        // System.exit(0).
        addWindowListener(new ExitOnWindowClose());   
        setMenuBar(menuBar);    
         
        menuBar.add(fileMenu);  
        menuBar.add(toolMenu);                        
                 
        fileMenu.add(open);
        fileMenu.add(close); 
        fileMenu.addSeparator();  
        fileMenu.add(batch);
        fileMenu.addSeparator(); 
        fileMenu.add(exit);
        
        toolMenu.add(setTarget);
        toolMenu.add(glass);
        toolMenu.add(xGlass);
        toolMenu.add(setGlass);
        
        // Uses the full screen width and the screen height less 60 pixels, so a 1920x1080 screen
        // gives a 1920x1020 frame; the zoom-out limit later compares the image against this width.
        setSize(new Dimension((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth()), 
                              (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight())-60));                               
        setVisible(true);   
        addMouseListener(this);
        addKeyListener(this);
        // With resizing off, the getWidth and getSize values read by the zoom limit and by
        // currentCenter keep the size set above.
        setResizable(false);   
        
        // The buttons sit in the column left of the image panel, under the overview.
        bMag.setBounds(20, 220, 50, 40);
        zoomIn.setBounds(20, 270, 50, 40);
        zoomOut.setBounds(20, 320, 50, 40);
        // Keys are heard on the frame, so the buttons must not take the keyboard focus.
        bMag.setFocusable(false);
        zoomIn.setFocusable(false);
        zoomOut.setFocusable(false);
        // The layered pane's PALETTE_LAYER lies above the layer that holds the content pane, so
        // the buttons stay painted over the image panels that Open adds to the content pane later.
        getLayeredPane().add(bMag, javax.swing.JLayeredPane.PALETTE_LAYER);
        getLayeredPane().add(zoomIn, javax.swing.JLayeredPane.PALETTE_LAYER);
        getLayeredPane().add(zoomOut, javax.swing.JLayeredPane.PALETTE_LAYER);
        
        
                    
        //Add listeners
        open.addActionListener(this);
        close.addActionListener(this);
        batch.addActionListener(this); 
        exit.addActionListener(this); 
        
        glass.addActionListener(this);
        xGlass.addActionListener(this); 
        setGlass.addActionListener(this);
        
        setTarget.addActionListener(this);  
        bMag.addActionListener(this);       
              
        zoomIn.addActionListener(this);  
        zoomOut.addActionListener(this);                         
    }
    
    /**
     * Dispatches by source in one if-else chain, so at most one branch runs per event. The
     * magnifier button steps through magButtonClick states 0, 1, 2 and back to 0, each branch
     * testing the state the previous click left. The last branch runs only when enableZoom is set
     * and no earlier source matched, and it acts only on zoomIn and zoomOut.
     */
    public void actionPerformed(ActionEvent event) {        
               
        if(event.getSource().equals(exit)) {
            System.exit(0);
        }             
                
        else if(event.getSource().equals(open)) {
            // OpenFile is given the title "Open", and its passImageFile result becomes the shared
            // image that every panel built below receives.
            OpenFile openFile = new OpenFile("Open");                   
                                      
            image = openFile.passImageFile();
            
            //add left panel
            leftPanel = new LeftPanel(image);
            // Each panel gets the same image and is added to the content pane in this order: left,
            // right, lens, target, then the image panel.
            leftPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
            getContentPane().add(leftPanel);        
            setVisible(true);                                              
            leftPanel.setVisible(true);   
            
            //add right panel
            rightPanel = new RightPanel(image);
            rightPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
            getContentPane().add(rightPanel);        
            setVisible(true);                                              
            rightPanel.setVisible(true);         
            
            // A new Lens is created for each opened image, even while the lens is off.
            lens = new Lens(image);          
            getContentPane().add(lens);
            
            //add target panel
            targetPanel = new TargetPanel(image);
            getContentPane().add(targetPanel);
            setVisible(true);
            targetPanel.setVisible(true);
            
            //add image panel
            imagePanel = new ImagePanel(image); 
                          
            // With no layout manager, any component inside the image panel keeps exactly the
            // bounds it is given.
            imagePanel.setLayout(null);    
                                                  
            getContentPane().add(imagePanel);        
            setVisible(true);                                               
            imagePanel.setVisible(true);
            
            // Listening on the image panel itself means press, drag, move and click coordinates
            // arrive relative to the panel's top-left corner, which the pan and zoom-at-point
            // arithmetic relies on. mouseMoved and mouseDragged are registered only here, not on
            // the frame.
            imagePanel.addMouseListener(this);            
            imagePanel.addMouseMotionListener(this);                       
        }        
        
        //remove all image related panels
        else if(event.getSource().equals(close) && imagePanel != null) {
            
            // Runs only when an image panel exists. Each of the five components is taken off the
            // frame and emptied; unlike flush, this branch leaves times, newX/newY, the lens state
            // and the action log unchanged.
            remove(imagePanel);
            imagePanel.removeAll();  
            repaint(); 
            
                      
            remove(leftPanel);
            leftPanel.removeAll();
            repaint();
            
            remove(rightPanel);
            rightPanel.removeAll();
            repaint();            
            
            remove(lens);
            lens.removeAll();
            repaint();                                                                                
            
            remove(targetPanel);
            targetPanel.removeAll();
            repaint();
            
            // setStartValue is the same ImagePanel reset that flush ends with.
            imagePanel.setStartValue();
        }
        
        else if(event.getSource().equals(batch)) {             
            // The batch dialog is created with a title and left to run; this class keeps no
            // reference to it.
            new OpenBatchFile("Open batch file");                  
        }
                   
        else if(event.getSource().equals(glass)) {            
            // Same effect as the first magnifier-button click: a 256-pixel lens at factor 0.25,
            // panel zoom disabled while the lens is open, and the button put into state 1 (dark
            // grey), so the next button click moves on to state 2.
            lensWidth = 256;  
            lensMFactor = 0.25;   
            
            // A throwaway Lens is built only to call resetLensPara, after lensWidth and
            // lensMFactor already hold the new values that passLensWidth and passLensMFactor
            // report.
            Lens l = new Lens();
            l.resetLensPara();
                                      
            lensOpen = true;
            enableZoom = false; 
            imagePanel.repaint();   
              
            magButtonClick = 1;     
            bMag.setBackground(Color.darkGray);      
            bMag.repaint();                   
        }
        
        else if(event.getSource().equals(bMag) && magButtonClick == 0) {
                       
            // State 0 to 1: lens on with factor 0.25. These steps repeat the glass branch exactly.
            lensWidth = 256;  
            lensMFactor = 0.25;   
            
            Lens l = new Lens();
            l.resetLensPara();
                                      
            lensOpen = true;
            enableZoom = false; 
            imagePanel.repaint();   
              
            magButtonClick = 1;     
            bMag.setBackground(Color.darkGray);      
            bMag.repaint();                                           
        }
        
        else if(event.getSource().equals(bMag) && magButtonClick == 1) {                       
            // State 1 to 2: same 256-pixel width, factor raised to 1, button turned red.
            lensWidth = 256;    
            lensMFactor = 1;           
            
            Lens l = new Lens();
            l.resetLensPara();
                                             
            lensOpen = true;  
                        
            enableZoom = false;
                       
            imagePanel.repaint();            
            magButtonClick = 2;  
                           
            bMag.setBackground(Color.red);    
            bMag.repaint(); 
        }
        
        
        else if((event.getSource().equals(bMag) && magButtonClick == 2) || event.getSource().equals(xGlass)) {                 
            // A state-2 button click or the Close Mag lens item: width 0 and factor 1 are pushed
            // through resetLensPara, zooming is allowed again, and the button returns to light
            // grey in state 0.
            lensWidth = 0;     
            lensMFactor = 1;    
            
            Lens l = new Lens();
            l.resetLensPara();
                    
            enableZoom = true;
            magButtonClick = 0;
            bMag.setBackground(Color.lightGray);      
            bMag.repaint(); 
        }   
        
        else if(event.getSource().equals(setGlass)) {
            // Opens the lens-settings dialog at 300x150 pixels, placed at (200, 200) on the
            // screen.
            LensParaInput lInput = new LensParaInput("Set lens property");               
            lInput.setSize(300, 150);
            lInput.setLocation(200, 200);
            lInput.setVisible(true);         
        }
        
        else if(event.getSource().equals(setTarget)) {
                        
            // Opens the target dialog at 500x200 pixels, placed at (200, 200).
            ParaInput input = new ParaInput("Set target");                   
            input.setSize(500, 200);
            input.setLocation(200, 200);
            input.setVisible(true);    
        }            
        
        else if(enableZoom) {
            // Reached only when enableZoom is true, which the lens branches clear while a lens is
            // open; refreshes the cached frame width that the zoom-out test divides by.
            frameWidth = getWidth();
            
            //zoom out
            if(event.getSource().equals(zoomOut) && 
               frameWidth/(image.getWidth(this)*times) < 2) {
                
                // Zoom out is allowed while frame width over scaled image width stays below 2,
                // i.e. the shown image is wider than half the frame. Example: a 1280-pixel frame
                // and a 4000-pixel image allow 0.5 to 0.25 (1280/2000 = 0.64) and 0.25 to 0.125
                // (1280/1000 = 1.28), but not past 0.125 (1280/500 = 2.56).
                times = times/2;         
                imagePanel.resetSize();
                repaint(); 
                
                panelX = imagePanel.getX();
                panelY = imagePanel.getY(); 
                // Shifts the panel right and down by half the size ImagePanel reports after
                // resetSize. If that is the new size, an image shrinking from 1600 to 800 pixels
                // wide moves 400 pixels right, which keeps its centre in place.
                newX = panelX + (int)(0.5*imagePanel.passImageWidth()); 
                newY = panelY + (int)(0.5*imagePanel.passImageHeight()); 
                
                imagePanel.setLocation(newX, newY);                 
                repaint(); 
                                               
            }
            
            //zoom in
            else if(event.getSource().equals(zoomIn)) {
                // Doubles first and tests afterwards: from 0.125 the steps 0.25, 0.5 and 1 are
                // kept, while a doubling that reaches 1.5 or more, such as 1 to 2, is undone in
                // the else branch.
                times = times*2;
                
                if(times < 1.5) {
                    imagePanel.resetSize();
                    repaint();
                    
                    panelX = imagePanel.getX();
                    panelY = imagePanel.getY();                    
                    // Moving left and up by a quarter of the new size keeps the centre: a
                    // 400-pixel-wide image doubling to 800 moves 200 pixels left, if
                    // passImageWidth reports the doubled width.
                    newX = panelX - (int)(0.25*imagePanel.passImageWidth());
                    newY = panelY - (int)(0.25*imagePanel.passImageHeight());
                    
                    imagePanel.setLocation(newX, newY);                   
                    repaint();                                      
                }
                
                else {
                    // Undoes the doubling; unlike the mouse zoom paths, this button gives no beep.
                    times = times/2;
                }
            }           
        } 
    }
    
    /**
     * Starts a pan: remembers the pointer position and where the panel sat, then logs the visible
     * centre. Returns at once while no image panel exists, because the frame also delivers presses
     * before any image is open.
     */
    public void mousePressed(MouseEvent e) {
        if(imagePanel == null) return;
        mousePressedX = e.getX();
        mousePressedY = e.getY();  
        
        imagePanelXBuffer = imagePanel.getX();
        imagePanelYBuffer = imagePanel.getY();         
        
        // checkVector runs before every append, so a longer log held by UserChoice replaces this
        // one first and the new entry lands on the log that is kept.
        checkVector();
        
        currentCenter();
        // Dividing by times turns panel pixels into image pixels: centerX 1040 at times 0.5 is
        // logged as 2080.0. The fields are date, button, action, x, y and scale, separated by
        // spaces.
        String currentAction =  getDate() + " but1 pan_start " + centerX/times + " " + centerY /times + " " + times;
        userAction.addElement(currentAction);                         
    }
    
    
    /**
     * A plain click zooms by two, the right button out and any other button in. When the pointer
     * is inside the image panel (passMouseEnterPanel), the pressed point stays fixed on screen;
     * otherwise the panel centre does. mouseReleased applies the same four cases after a small
     * movement.
     */
    public void mouseClicked(MouseEvent e) {
        // Subtracting 2 before comparing with 8 means any other modifier value, including the
        // plain button masks, falls through to the zoom branches.
        int otherModifiers = e.getModifiers() - 2;
        
        // modifiers == 10: Ctrl (2) together with mask value 8
        if(otherModifiers == 8) {
            UserChoice uc = new UserChoice("The target you've chosen"); 
            uc.setSize(300, 300);
            uc.setLocation(300, 300);
            uc.setVisible(true);        
        }
        
        else if(enableZoom && imagePanel != null) {
            
            // isMetaDown is true for the right mouse button, which selects zooming out.
            boolean rightClick = e.isMetaDown();
            boolean mouseEnterPanel = imagePanel.passMouseEnterPanel();
                       
            // zoom out at mouse point
            frameWidth = getWidth();
            
            // Zoom out at the pressed point, with the same half-frame width limit as the zoomOut
            // button.
            if(rightClick && mouseEnterPanel &&
               frameWidth/(image.getWidth(this)*times) < 2) {
                
                times = times/2;         
                imagePanel.resetSize();
                repaint(); 
                
                panelX = imagePanel.getX();
                panelY = imagePanel.getY(); 
                
                // A point at panel x 600 lands at 300 after halving; moving the panel 300 to the
                // right puts it back on screen: a panel at -200 moves to 100, and -200 + 600 = 100
                // + 300 = 400.
                newX = panelX + mousePressedX/2; 
                newY = panelY + mousePressedY/2;
                
                imagePanel.setLocation(newX, newY);
                                
                repaint();                            
                //zoom out at mouse point end
                  
                  
                checkVector();
                // Dividing by the new times and by 2 logs the pressed point in image pixels at the
                // scale before the zoom: x 600 with times now 0.25 gives 600/0.25/2 = 1200.0,
                // which equals 600/0.5.
                String currentAction =  getDate() + " but2 zoom_out " + mousePressedX/times/2 + " " 
                                      + mousePressedY /times /2 + " " + times;
                userAction.addElement(currentAction); 
                
                // The last move coordinates are halved to follow the smaller image, so the
                // space-bar target pick and passMouseX see the same image point before the pointer
                // moves again.
                mouseMovedX = e.getX()/2;
                mouseMovedY = e.getY()/2;                            
            }  
            
            //zoom in at mouse point
            else if(!rightClick && mouseEnterPanel) {   
                // Zoom in at the pressed point: doubled first, kept only if below 1.5, with a beep
                // when the doubling is undone.
                times = times*2;             
                
                if(times < 1.5) {  
                    // Any value between 1 and 1.5 is pulled down to 1.
                    if(times > 1) {
                        times = 1;
                    }                       
                    imagePanel.resetSize();
                    repaint();
                    
                    panelX = imagePanel.getX();
                    panelY = imagePanel.getY();                    
                    // The pressed point at panel x 300 sits at 600 after doubling; shifting the
                    // panel 300 left keeps it under the pointer: a panel at 100 moves to -200, and
                    // 100 + 300 = -200 + 600 = 400.
                    newX = panelX - mousePressedX;
                    newY = panelY - mousePressedY;
                    
                    imagePanel.setLocation(newX, newY);                   
                    repaint(); 
                    
                    checkVector();
                    // Dividing by the new times and multiplying by 2 logs the point at the old
                    // scale: x 300 with times now 0.5 gives 1200.0, which equals 300/0.25.
                    String currentAction =  getDate() + " but1 zoom_in " + mousePressedX/times*2 + " " 
                                          + mousePressedY /times*2 + " " + times;
                    userAction.addElement(currentAction);  
                    
                    // Move coordinates double to follow the enlarged image, the inverse of the
                    // halving in the zoom-out branch.
                    mouseMovedX = e.getX() * 2;
                    mouseMovedY = e.getY() * 2;                                                        
                }  
                                                      
                else {
                    // Restores the scale and beeps when the doubled value would reach 1.5.
                    times = times/2;
                    Toolkit.getDefaultToolkit().beep();
                }                           
            }  
            
            //zoom out  
            else if(rightClick && !mouseEnterPanel && 
                    frameWidth/(image.getWidth(this)*times) < 2) {
                // Outside the image panel, a right click zooms out around the panel centre rather
                // than the pointer; the log still records the last pressed point.
                times = times/2;         
                imagePanel.resetSize();
                repaint(); 
                
                panelX = imagePanel.getX();
                panelY = imagePanel.getY(); 
                
                newX = panelX + (int)(0.5*imagePanel.passImageWidth()); 
                newY = panelY + (int)(0.5*imagePanel.passImageHeight());
                
                imagePanel.setLocation(newX, newY);
                                
                repaint();  
                
                checkVector();
                String currentAction =  getDate() + " but2 zoom_out " + mousePressedX/times/2 + " " 
                                      + mousePressedY /times /2 + " " + times;
                userAction.addElement(currentAction);                                                                     
            }
            
            //zoom in
            else if(!rightClick && !mouseEnterPanel) {
                // Outside the image panel, a left click zooms in around the panel centre, like the
                // zoomIn button but with the beep and the clamp to 1.
                times = times*2;
                
                if(times < 1.5) { 
                    if(times > 1) {
                        times = 1;
                    }
                                           
                    imagePanel.resetSize();
                    repaint();
                    
                    panelX = imagePanel.getX();
                    panelY = imagePanel.getY();                    
                    newX = panelX - (int)(0.25*imagePanel.passImageWidth());
                    newY = panelY - (int)(0.25*imagePanel.passImageHeight());
                    
                    imagePanel.setLocation(newX, newY);                   
                    repaint();
                    
                    checkVector();
                    String currentAction =  getDate() + " but1 zoom_in " + mousePressedX/times*2 + " " 
                                          + mousePressedY /times*2 + " " + times;
                    userAction.addElement(currentAction);                                      
                }                                  
                
                else {
                    times = times/2;
                    Toolkit.getDefaultToolkit().beep();
                }                                               
            }                                                                        
        }                                                                                     
    }   
    
    /**
     * Current scale factor, which logged positions are divided by to give image pixels; it starts
     * at 0.125 and changes by doubling and halving.
     */
    public double passTimesValue() {
        return times;
    }  
    
    /**
     * Reads the panel's actual position now, while passImagePanelX returns newX, the last position
     * this class computed; the two differ after flush, which sets newX to 200 without moving the
     * panel.
     */
    public double passNewX() {                
        return imagePanel.getX();
    }
    
    public double passNewY() {
        return imagePanel.getY();
    }  
    
    public Image passImage() {
        return image;
    }      
    
    public void mouseEntered(MouseEvent e) {    
    }
    
    public void mouseExited(MouseEvent e) {    
    }
    
    /**
     * Ends a pan and logs the visible centre in image pixels. The release also counts as a zoom
     * click when the pressed-time panel position and newX/newY differ by 1 to 39 pixels on both
     * axes; the four zoom cases of mouseClicked then apply, without rescaling the move
     * coordinates.
     */
    public void mouseReleased(MouseEvent e) {
        if(imagePanel == null) return;
        mouseReleasedX = e.getX();                 
        mouseReleasedY = e.getY(); 
        
        boolean rightClick = e.isMetaDown();
        boolean mouseEnterPanel = imagePanel.passMouseEnterPanel();
        
        
        checkVector();
        
        currentCenter();
        String currentAction =  getDate() + " but1 pan_end " + centerX/times + " " + centerY /times + " " + times;
        userAction.addElement(currentAction);  
        
        // Both axes must differ by more than 0 and less than 40: a drag of 10 by 5 pixels
        // qualifies, but a purely horizontal 10-pixel drag (0 on y) or a 50-pixel drag does not.
        if( Math.abs(imagePanelXBuffer - newX) > 0 && Math.abs(imagePanelXBuffer - newX) < 40 &&
            Math.abs(imagePanelYBuffer - newY) < 40 && Math.abs(imagePanelYBuffer - newY) > 0 ) {
            
            // frameWidth here is whatever the last handler stored; this method does not refresh
            // it.
            if(rightClick && mouseEnterPanel &&
               frameWidth/(image.getWidth(this)*times) < 2) {
                
                times = times/2;         
                imagePanel.resetSize();
                repaint(); 
                
                panelX = imagePanel.getX();
                panelY = imagePanel.getY(); 
                
                newX = panelX + mousePressedX/2; 
                newY = panelY + mousePressedY/2;
                
                imagePanel.setLocation(newX, newY);
                                
                repaint();                            
                //zoom out at mouse point end
                  
                  
                checkVector();
                currentAction =  getDate() + " but2 zoom_out " + mousePressedX/times/2 + " " 
                                      + mousePressedY /times /2 + " " + times;
                userAction.addElement(currentAction); 
                                            
            }  
            
            //zoom in at mouse point
            else if(!rightClick && mouseEnterPanel) {   
                times = times*2;             
                
                if(times < 1.5) {   
                    if(times > 1) {
                        times = 1;
                    }                     
                    imagePanel.resetSize();
                    repaint();
                    
                    panelX = imagePanel.getX();
                    panelY = imagePanel.getY();                    
                    newX = panelX - mousePressedX;
                    newY = panelY - mousePressedY;
                    
                    imagePanel.setLocation(newX, newY);                   
                    repaint(); 
                    
                    checkVector();
                    currentAction =  getDate() + " but1 zoom_in " + mousePressedX/times*2 + " " 
                                          + mousePressedY /times*2 + " " + times;
                    userAction.addElement(currentAction);                                                         
                }  
                                                      
                else {
                    times = times/2;
                    Toolkit.getDefaultToolkit().beep();
                }                           
            }  
            
            //zoom out  
            else if(rightClick && !mouseEnterPanel && 
                    frameWidth/(image.getWidth(this)*times) < 2) {
                times = times/2;         
                imagePanel.resetSize();
                repaint(); 
                
                panelX = imagePanel.getX();
                panelY = imagePanel.getY(); 
                
                newX = panelX + (int)(0.5*imagePanel.passImageWidth()); 
                newY = panelY + (int)(0.5*imagePanel.passImageHeight());
                
                imagePanel.setLocation(newX, newY);
                                
                repaint();  
                
                checkVector();
                currentAction =  getDate() + " but2 zoom_out " + mousePressedX/times/2 + " " 
                                      + mousePressedY /times /2 + " " + times;
                userAction.addElement(currentAction);                                                                     
            }
            
            //zoom in
            else if(!rightClick && !mouseEnterPanel) {
                times = times*2;
                
                if(times < 1.5) {   
                    if(times > 1) {
                        times = 1;
                    }           
                    imagePanel.resetSize();
                    repaint();
                    
                    panelX = imagePanel.getX();
                    panelY = imagePanel.getY();                    
                    newX = panelX - (int)(0.25*imagePanel.passImageWidth());
                    newY = panelY - (int)(0.25*imagePanel.passImageHeight());
                    
                    imagePanel.setLocation(newX, newY);                   
                    repaint();
                    
                    checkVector();
                    currentAction =  getDate() + " but1 zoom_in " + mousePressedX/times*2 + " " 
                                          + mousePressedY /times*2 + " " + times;
                    userAction.addElement(currentAction);                                      
                }                                  
                
                else {
                    times = times/2;
                    Toolkit.getDefaultToolkit().beep();
                }                                               
            } 
              
        }                                                                                         
    }
    
    /**
     * Pans the panel so that the point grabbed at press time stays under the pointer. Drag
     * coordinates are relative to the panel, which earlier events have already moved, so each
     * event adds only the pointer's offset from the grabbed point.
     */
    public void mouseDragged(MouseEvent e) {        
                
        boolean rightClick = e.isMetaDown();
        boolean mouseEnterPanel = imagePanel.passMouseEnterPanel();                                 
        
        frameWidth = getWidth();            
        
        mouseDraggedX = e.getX();
        mouseDraggedY = e.getY();     
                 
        panelX = imagePanel.getX();
        panelY = imagePanel.getY();  
        
        // Example: grabbed at panel x 100, panel at 50, pointer now at panel x 130 (screen 180):
        // the panel moves to 80, and the grabbed point, 80 + 100 = 180, is under the pointer
        // again.
        newX = panelX + mouseDraggedX - mousePressedX;
        newY = panelY + mouseDraggedY - mousePressedY;  
        
        imagePanel.resetSize(); 
        imagePanel.setLocation(newX, newY);
        
                
        repaint();   
        
        // The side panels and the lens are refreshed on every drag step, whether or not the lens
        // is open.
        leftPanel.repaint();
        rightPanel.repaint();
            
        //lens moves with mouse 
        lens.resetLocation();
    }    
    
    /**
     * Stores the pointer position relative to the image panel, which the target pick and
     * passMouseX/Y read, and repaints the side panels and buttons; the lens follows only while
     * lensOpen is set.
     */
    public void mouseMoved(MouseEvent e) {
        mouseMovedX = e.getX();
        mouseMovedY = e.getY(); 
         
        leftPanel.repaint();
        rightPanel.repaint();
        targetPanel.repaint();
        bMag.repaint();
        zoomIn.repaint();
        zoomOut.repaint();                 
                        
        //lens move without press
        if(lensOpen) {               
            lens.resetLocation();
        }                       
    }  
    
    public int passMousePressedX() {
        return mousePressedX;
    }
    
    public int passMousePressedY() {
        return mousePressedY;
    }
    
    public int passMouseX() {
        return mouseMovedX;
    }
    
    public int passMouseY() {
        return mouseMovedY;
    }
    
    /**
     * Offset of the current drag from the press point, in panel pixels; both parts are 0 after
     * flush.
     */
    public int passMouseDraggedX() {
        return mouseDraggedX - mousePressedX;
    } 
    
    public int passMouseDraggedY() {
        return mouseDraggedY - mousePressedY;
    }
    
    /**
     * Last computed panel position; it starts at (200, 0).
     */
    public int passImagePanelX() {
        return newX;
    }
    
    public int passImagePanelY() {
        return newY;
    }
    
    public RightPanel passRightPanel() {
        return rightPanel;
    }    
    
    /**
     * Returns the width last cached by a zoom, key or centre calculation, not a live query, unlike
     * passFrameHeight.
     */
    public double passFrameWidth() {
        return frameWidth;
    }
    
    public double passFrameHeight() {
        return getSize().getHeight();
    }
    
    public ImagePanel passImagePanel() {
        return imagePanel;
    }
    
    /**
     * Space or F1 opens the target dialog and logs the last pointer position in image pixels: x
     * 600 at times 0.5 logs 1200.0. Other keys do nothing here.
     */
    public void keyPressed(KeyEvent e) {
        int keyCode=e.getKeyCode();
        if(keyCode == KeyEvent.VK_SPACE || keyCode ==KeyEvent.VK_F1) {
            UserChoice uc = new UserChoice("The target you've chosen"); 
            uc.setSize(300, 300);
            uc.setLocation(300, 300);
            uc.setVisible(true);
                        
            checkVector();
            String currentAction =  getDate() + " spacebar pick_target " + mouseMovedX/times + " " 
                                          + mouseMovedY /times + " " + times;
            userAction.addElement(currentAction);                                                                                    
        }
       
    }
    
    public void keyReleased(KeyEvent e) {
    }
    
    /**
     * Typed characters: 's' opens the select-target dialog, 'p' prints the panel's x position to
     * standard output, and anything else, including upper-case letters, beeps.
     */
    public void keyTyped(KeyEvent e) {
        char key = e.getKeyChar();
        
        // Refreshes the cached frame size on every typed key.
        frameWidth = getSize().getWidth();
        frameHeight = getSize().getHeight();          
                            
        if(key == 's') {
            SelectTarget st = new SelectTarget("Select target");               
            st.setSize(500, 200);
            st.setLocation(200, 200);
            st.setVisible(true);                                          
        }
        
        //show image panel info
        else if(key == 'p') {
            System.out.println(imagePanel.getLocation().x);
        }
      
        else {                               
            Toolkit.getDefaultToolkit().beep(); 
        }                                  
    } 
        
    /**
     * Stores a snapshot of scale and panel position in the next of two slots; once both are used,
     * further calls only beep until flush sets bufferCount back to 0.
     */
    public static void BufferStep() {
        if(bufferCount < 2) {
            timesBuffer[bufferCount] = times;
            newXBuffer[bufferCount] = newX;
            newYBuffer[bufferCount] = newY;  
            bufferCount++;                 
        }
        
        else {
            Toolkit.getDefaultToolkit().beep();
        }
    }
    
    /**
     * Repaints the image panel on any scroll adjustment it is registered for.
     */
    public void adjustmentValueChanged(AdjustmentEvent ae) {
        imagePanel.repaint();
    }
    
    public boolean passRubberBandState() {
        return rubberBandActive;
    }
    
    public int passLensWidth() {
        return lensWidth;
    } 
    
    /**
     * Shows the batch image at index i and then advances i, so each call moves one image further.
     * The position lists and the image come from a fresh OpenBatchFile, and the same panels as
     * Open are built. A ReadyCheck and then a LoadMessage window, each sized like the main frame,
     * are shown last.
     */
    public void displayBatchImage() {
                           
        OpenBatchFile obf = new OpenBatchFile();  
        // The three array fields now hold the references OpenBatchFile returns, so their initial
        // 500-slot arrays are no longer the ones used.
        filePath = obf.passFilePath();
        
        xLoc = obf.passXLoc();
        yLoc = obf.passYLoc();                        
                
        
        // i selects both the image here and the xLoc/yLoc entries handed to the right panel below;
        // it is incremented only after all panels are built.
        image = obf.passImageFile(i);
         
        //add left panel
        leftPanel = new LeftPanel(image);
        leftPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
        getContentPane().add(leftPanel);        
        setVisible(true);                                              
        leftPanel.setVisible(true);   
        
        //add right panel
        rightPanel = new RightPanel(image, xLoc[i], yLoc[i]);
        rightPanel.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
        getContentPane().add(rightPanel);        
        setVisible(true);                                              
        rightPanel.setVisible(true);          
        
        lens = new Lens(image);   
        getContentPane().add(lens);
        
        //add target panel
        targetPanel = new TargetPanel(image);      
        getContentPane().add(targetPanel);
        setVisible(true);
        targetPanel.setVisible(true);
        
        //add image panel
        imagePanel = new ImagePanel(image); 
                                                      
        imagePanel.setLayout(null);    
                                                
        getContentPane().add(imagePanel);        
        setVisible(true);                                               
        imagePanel.setVisible(true);         
                               
        imagePanel.addMouseListener(this);            
        imagePanel.addMouseMotionListener(this);  
        
        // Advances to the next batch entry; flush leaves i untouched, so the position carries over
        // between images.
        i++;
        
        // Both windows get the main frame's screen-derived size, e.g. 1920x1020 on a 1920x1080
        // screen.
        ReadyCheck rc = new ReadyCheck("ReadyCheck");
        rc.setSize(new Dimension((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth()), 
                              (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight())-60)); 
        rc.setVisible(true);     
        
        LoadMessage lm = new LoadMessage("Image Loading");
        lm.setSize(new Dimension((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth()), 
                              (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight())-60));
        lm.setVisible(true);               
    }
    
    
    /**
     * Removes the five image components like the Close menu item, then restores the mouse, zoom,
     * lens and snapshot fields to their declared starting values and clears the action log. The
     * batch index i, the cached frame size and the last centre are kept.
     */
    public void flush() {                     
        remove(imagePanel);
        imagePanel.removeAll();  
        repaint(); 
                
        remove(leftPanel);
        leftPanel.removeAll();
        repaint();
            
        remove(rightPanel);
        rightPanel.removeAll();
        repaint();            
            
        remove(lens);
        lens.removeAll();
        repaint();                                                                                
        
        remove(targetPanel);
        targetPanel.removeAll();
        repaint();  
        
        //initial value;
                                 
        mousePressedX = 0;
        mousePressedY = 0;
        
        mouseDraggedX = 0;
        mouseDraggedY = 0;
        
        mouseMovedX = 0;
        mouseMovedY = 0;
        
        mouseReleased = false;
        mouseReleasedX = 0;
        mouseReleasedY = 0;
        
        mouseDraggedDistanceX = 0;
        mouseDraggedDistanceY = 0;
        
        panelX = 0;
        panelY = 0;
        // Back to the starting scale of one eighth, which the zoom steps double and halve from.
        times = 0.125;
        zoomPanelX = 0;
        zoomPanelY = 0;
        
        lensOpen = false;
        enableZoom = true;
         
        count = 0;
        rubberBandActive = false;
        magButtonClick = 0;
        
        lensWidth = 256;  
        lensMFactor = 1;
        
        locationTimes = 0;
        
        // Clears both snapshot slots that BufferStep fills.
        for(int n = 0; n < 2; n++) {
            newXBuffer[n] = 0; // buffer for the image panel's x
            newYBuffer[n] = 0; // buffer for the image panel's y 
            timesBuffer[n] = 0; // buffer for the scale factor 
        }       
        
        imagePanelXBuffer = 0;
        imagePanelYBuffer = 0;
        
        bufferCount = 0;
         
        // newX/newY get their initial values, but the panel is not moved here; setStartValue below
        // is ImagePanel's own reset.
        newX = 200;
        newY = 0;
        
        imagePanel.setStartValue();
        
        // Empties this class's log; if the UserChoice log is longer, the next checkVector call
        // adopts it again.
        userAction.clear();
    }  
    
    public int passCurrentImageNumber() {
        return i;
    }       
    
    public double passLensMFactor() {
        return lensMFactor;
    }
    
     /**
      * Formats the current time as year-month-day hour:minute:second in the default time zone;
      * every log line starts with this text.
      */
     public static String getDate() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    
        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getDefault());
       
        String date = sdf.format(cal.getTime());
        
        return date;
    }  
    
    /**
     * Hands out the log object itself, so callers see later appends; after checkVector it may be
     * the object uc.passUserAction returned.
     */
    public static Vector passUserAction() {
        return userAction;
    }
    
    /**
     * Compares sizes only: when the UserChoice log has more entries, this class's field is pointed
     * at that Vector; an equal or shorter one leaves the current log.
     */
    public void checkVector() {
        if(userAction.size() < uc.passUserAction().size()) {
            userAction = uc.passUserAction();
        }
    }
    
    /**
     * Computes the centre of the visible part of the image panel in panel coordinates. Each branch
     * matches one way the panel can stick past the frame edges.
     */
    public void currentCenter() { 
        // The live frame size is read and cached in frameWidth and frameHeight. The four tests
        // below (left edge below 0, top edge below 0, right edge past the width, bottom edge past
        // the height) form 16 combinations, and each has its own branch, so centerX and centerY
        // are always set.
        frameWidth = getSize().getWidth();
        frameHeight = getSize().getHeight(); 
        
        int imagePanelWidth = (int)imagePanel.getSize().getWidth();
        int imagePanelHeight = (int)imagePanel.getSize().getHeight();
        
        int imagePanelX = imagePanel.getX();
        int imagePanelY = imagePanel.getY();                              
        
        //no shift        
        if(imagePanelX >= 0 && imagePanelY >= 0 && 
           imagePanelX + imagePanelWidth <= frameWidth &&
           imagePanelY + imagePanelHeight <= frameHeight) {                   
            // Whole panel visible: the centre of the panel itself.
            centerX = imagePanelWidth/2;       
            centerY = imagePanelHeight/2;                      
        }            
        
        //cut off right                 
        else if(imagePanelX >= 0 && imagePanelY >= 0 && 
                imagePanelX + imagePanelWidth > frameWidth  && 
                imagePanelY + imagePanelHeight <= frameHeight) {
            // The visible width runs from panel x 0 to frameWidth - panelX: a panel at 200 in a
            // 1280 frame shows 1080 pixels, centre 540.
            centerX = (int)((frameWidth - imagePanelX)/2);
            centerY = imagePanelHeight/2;
        }
           
        //cut off bottom                  
        else if(imagePanelX >= 0 && imagePanelY >= 0 && 
                imagePanelX + imagePanelWidth <= frameWidth &&
                imagePanelY + imagePanelHeight > frameHeight) {
            centerX = imagePanelWidth/2;
            centerY = (int)((frameHeight - imagePanelY)/2);
        }
            
        //cut off right and bottom                 
        else if(imagePanelX >= 0 && imagePanelY >= 0 && 
                imagePanelX + imagePanelWidth > frameWidth  && 
                imagePanelY + imagePanelHeight > frameHeight){
            centerX = (int)((frameWidth - imagePanelX)/2);
            centerY = (int)((frameHeight - imagePanelY)/2);
        }
        
        //cut off left and top                 
        else if(imagePanelX < 0 && imagePanelY < 0 && 
                imagePanelX + imagePanelWidth <= frameWidth &&
                imagePanelY + imagePanelHeight <= frameHeight){        
            // Left part hidden: the visible width is panelX + width, starting at |panelX|; a panel
            // at -300 that is 1000 wide gives 350 + 300 = 650.
            centerX =  (imagePanelX + imagePanelWidth)/2 + Math.abs(imagePanelX);
            centerY = (imagePanelY + imagePanelHeight)/2  + Math.abs(imagePanelY);
        }
            
        //cut off left, top and right                  
        else if(imagePanelX < 0 && imagePanelY < 0 && 
                imagePanelX + imagePanelWidth > frameWidth  && 
                imagePanelY + imagePanelHeight <= frameHeight){
            // Horizontal as in the left-and-right case, vertical as in the top case.
            centerX =  (int)(frameWidth/2)  + Math.abs(imagePanelX);
            centerY = (imagePanelY + imagePanelHeight)/2 + Math.abs(imagePanelY);
        }  
          
        //cut off left, top and bottom                  
        else if(imagePanelX < 0 && imagePanelY < 0 && 
                imagePanelX + imagePanelWidth <= frameWidth &&
                imagePanelY + imagePanelHeight > frameHeight) {  
            centerX = (imagePanelX + imagePanelWidth)/2  + Math.abs(imagePanelX);
            centerY = (int)(frameHeight/2) + Math.abs(imagePanelY);
        }  
           
        //cut off on all sides                  
        else if(imagePanelX < 0 && imagePanelY < 0 &&
                imagePanelX + imagePanelWidth > frameWidth &&
                imagePanelY + imagePanelHeight > frameHeight) {
            // Panel larger than the frame on all sides: the frame centre shifted by the hidden
            // left and top amounts.
            centerX =  (int)(frameWidth/2) + Math.abs(imagePanelX);
            centerY = (int)(frameHeight/2) + Math.abs(imagePanelY);
        }
            
        //cut off left                   
        else if(imagePanelX < 0 && imagePanelY >= 0 && 
                imagePanelX + imagePanelWidth <= frameWidth &&
                imagePanelY + imagePanelHeight <= frameHeight) {  
             
             centerX =  (imagePanelX + imagePanelWidth)/2 + Math.abs(imagePanelX);
             centerY = imagePanelHeight/2 ;               
        }  
        
        //cut off left and right                   
        else if(imagePanelX < 0 && imagePanelY >= 0 && 
                imagePanelX + imagePanelWidth > frameWidth &&
                imagePanelY + imagePanelHeight <= frameHeight) {  
             
             // Both sides hidden: the whole frame width is visible, starting at |panelX|; a panel
             // at -400 in a 1280 frame gives 640 + 400 = 1040.
             centerX =  (int)(frameWidth/2) + Math.abs(imagePanelX);
             centerY = imagePanelHeight/2;               
        }  
        
        //cut off left and bottom                   
        else if(imagePanelX < 0 && imagePanelY >= 0 &&
                imagePanelX + imagePanelWidth <= frameWidth &&
                imagePanelY + imagePanelHeight > frameHeight) {  
             
             centerX = (imagePanelX + imagePanelWidth)/2 + Math.abs(imagePanelX);
             // Bottom hidden while the top is visible: frameHeight - panelY rows show, the same
             // rule as the cut-off-right case.
             centerY = (int)((frameHeight - imagePanelY)/2);               
        }  
        
        //cut off left, right and bottom                   
        else if(imagePanelX < 0 && imagePanelY >= 0 &&
                imagePanelX + imagePanelWidth > frameWidth &&
                imagePanelY + imagePanelHeight > frameHeight) {  
             
             centerX =  (int)(frameWidth/2) + Math.abs(imagePanelX);
             centerY = (int)((frameHeight - imagePanelY)/2);               
        }  
        
        //cut off top                       
        else if(imagePanelX >= 0 && imagePanelY < 0 &&
                imagePanelX + imagePanelWidth <= frameWidth &&
                imagePanelY + imagePanelHeight <= frameHeight) { 
                  
             centerX = imagePanelWidth/2;
             // Top hidden: the visible height is panelY + height, starting at |panelY|, mirroring
             // the left rule.
             centerY = (imagePanelY + imagePanelHeight)/2 + Math.abs(imagePanelY);                        
        }                        
        
        //cut off top and right                   
        else if(imagePanelX >= 0 && imagePanelY < 0 &&
                imagePanelX + imagePanelWidth > frameWidth &&
                imagePanelY + imagePanelHeight <= frameHeight) {   
             
             centerX =  (int)((frameWidth - imagePanelX)/2);
             centerY = (imagePanelY + imagePanelHeight)/2 + Math.abs(imagePanelY);                        
        }   
        
         
        //cut off top and bottom               
        else if(imagePanelX >= 0 && imagePanelY < 0 &&
                imagePanelX + imagePanelWidth <= frameWidth &&
                imagePanelY + imagePanelHeight > frameHeight) {   
             
             centerX = imagePanelWidth/2;
             centerY = (int)(frameHeight/2) + Math.abs(imagePanelY);                        
        }   
           
        //cut off top, right and bottom
        else if(imagePanelX >= 0 && imagePanelY < 0 &&
                imagePanelX + imagePanelWidth > frameWidth &&
                imagePanelY + imagePanelHeight > frameHeight) {   
             
             centerX = (int)((frameWidth - imagePanelX)/2);
             centerY = (int)(frameHeight/2) + Math.abs(imagePanelY);                        
        }                             
    }
        
    
    private Menu fileMenu = new Menu("File");          
    
    private Menu toolMenu = new Menu("Tool");                                                                         
   
    /**
     * open and exit also answer the platform menu-shortcut key together with O or X.
     */
    private MenuItem open = new MenuItem("Open image file", 
                            new MenuShortcut(KeyEvent.VK_O));
    
    private MenuItem close = new MenuItem("Close image file");
    
    private MenuItem batch = new MenuItem("Open batch file");
    
    private MenuItem exit = new MenuItem("Exit", 
                            new MenuShortcut(KeyEvent.VK_X));
    
    private MenuItem glass = new MenuItem("Open Mag lens");
    
    private MenuItem xGlass = new MenuItem("Close Mag lens");
    
    private MenuItem setGlass = new MenuItem("Set lens property");
    
    private MenuItem setTarget = new MenuItem("Set target");
    
    private MenuBar menuBar = new MenuBar();   
    
    /**
     * Static, so every ImageViewer instance, including one made with the empty constructor, reads
     * and writes the same image and panels.
     */
    private static Image image;     
       
    private static ImagePanel imagePanel;       
    
    private LeftPanel leftPanel;
    
    private static RightPanel rightPanel;     
       
    /**
     * Cached frame size, refreshed by the zoom handlers, keyTyped and currentCenter rather than on
     * every resize.
     */
    private static double frameWidth;
    
    private static double frameHeight;
      
        
    //mouse coordinate related variables
    private static int mousePressedX;
    
    private static int mousePressedY;
    
    /**
     * Last drag point relative to the image panel.
     */
    private static int mouseDraggedX;
    
    private static int mouseDraggedY;
    
    /**
     * Last pointer position in panel pixels; the click zooms also halve or double it.
     */
    private static int mouseMovedX;
    
    private static int mouseMovedY;
    
    private static boolean mouseReleased = false;
    
    private static int mouseReleasedX;
    
    private static int mouseReleasedY;
    
    private static int mouseDraggedDistanceX;
    
    private static int mouseDraggedDistanceY;
        
    //image panel related variables
    private int panelX = 0;
    
    private int panelY = 0;
    
    private static double times = 0.125; //times in zooming  
    
    private static double zoomPanelX = 0;
    
    private static double zoomPanelY = 0;  
    
    //shortcut key codes
    private static final int kControlO = KeyEvent.VK_O; //open command
    
    private static final int kControlX = KeyEvent.VK_X; //exit command   
    
    //Lens Panel related variables
    private static Lens lens;
    
    private static boolean lensOpen = false;
    
    private static boolean enableZoom = true;
    
    //Image Panel
    private static JScrollPane scrollPane = new JScrollPane();   
    
    /**
     * Panel position last computed by a pan or zoom; it starts at (200, 0) and is compared with
     * the pressed-time position in mouseReleased.
     */
    private static int newX = 200;
    
    private static int newY = 0;  
    
    private static int count = 0;      
    
    private static JPanel jPanel;
    
    private static boolean rubberBandActive = false;
    
    /**
     * Magnifier-button state: 0 lens off, 1 lens at factor 0.25, 2 lens at factor 1.
     */
    private static int magButtonClick = 0;
    
    /**
     * The icon files are looked up by these names relative to the working directory.
     */
    ImageIcon magButtonIcon = new ImageIcon("mag.gif");
    
    ImageIcon zoomInIcon = new ImageIcon("ZoomIn.gif");
    
    ImageIcon zoomOutIcon = new ImageIcon("ZoomOut.gif");
    
    private JButton bMag = new JButton(magButtonIcon);
    
    private JButton zoomIn = new JButton(zoomInIcon);
    
    private JButton zoomOut = new JButton(zoomOutIcon);
    
    /**
     * Lens size handed out by passLensWidth; set to 0 when the lens is closed.
     */
    private static int lensWidth = 256; //init lens width   
    
    /**
     * Lens factor handed out by passLensMFactor: 0.25 in the first magnifier state, 1 in the
     * second and when closed.
     */
    private static double lensMFactor = 1;
    
    private static TargetPanel targetPanel;    
    
    private static double locationTimes;         
    
    //user action
    private static int[] newXBuffer = new int[2]; // buffer for the image panel's x
    
    private static int[] newYBuffer = new int[2]; // buffer for the image panel's y 
    
    private static double[] timesBuffer = new double[2]; // buffer for the scale factor 
    
    private static int bufferCount = 0; //positionRecord counter
    
    /**
     * Index of the next batch image that displayBatchImage shows.
     */
    private static int i = 0;
    
    private static String[] filePath = new String[500];
    
    private static int[] xLoc = new int[500];
    
    private static int[] yLoc = new int[500];    
    
    /**
     * Panel position at the last press, compared with newX/newY on release.
     */
    private static int imagePanelXBuffer;
    
    private static int imagePanelYBuffer;
    
    /**
     * Timestamped action log, one string per pan, zoom or target pick; checkVector may swap it for
     * the UserChoice log.
     */
    private static Vector userAction = new Vector();   
    
    /**
     * The dialog whose log checkVector compares against; it is created when the class loads, and
     * this class never calls setVisible on it.
     */
    private static UserChoice uc = new UserChoice();    
    
    /**
     * Centre of the visible area in panel pixels, from the last currentCenter call.
     */
    private static int centerX;
    
    private static int centerY;  
}
