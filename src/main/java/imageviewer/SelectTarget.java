/*
 * Lets the user set the target size around the current mouse position. The constructor converts
 * the mouse position from ImageViewer into image coordinates and lays out a label, two size fields
 * and two buttons. Enter builds a RightPanel whose constructor rewrites the shared static target
 * centre and size, then repaints the right panel the frame shows.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SelectTarget extends JFrame implements ActionListener {
     Image image;

     public SelectTarget() {

          addWindowListener(new WindowAdapter () {
               public void windowClosing(WindowEvent event) {
                    dispose();
               }
          });
     }

     public SelectTarget(String name) {
          super(name);

          addWindowListener(new WindowAdapter () {
               public void windowClosing(WindowEvent event) {
                    dispose();
               }
          });

          // The mouse position is divided by the value from passTimesValue; with 2.0, a mouse X of
          // 400 becomes image X 200.
          double times = iv.passTimesValue();
          mouseLocationX = (int) (iv.passMouseX() / times);
          mouseLocationY = (int) (iv.passMouseY() / times);
          location = new JLabel("Current mouse location on image, X: "
               + mouseLocationX + ";  Y: " + mouseLocationY);

          JPanel top = new JPanel();
          JPanel bottom = new JPanel();
          // The five grid rows hold the location label, the size prompt, the width field, the
          // Height label and the height field, in that order.
          top.setLayout(new GridLayout(5, 1));
          bottom.setLayout(new FlowLayout());
          top.add(location);
          top.add(size);
          top.add(width);
          top.add(height);
          top.add(h);
          bottom.add(bEnter);
          bottom.add(bQuit);
          Container container = getContentPane();
          container.setLayout(new BorderLayout());
          container.add(top, BorderLayout.NORTH);
          container.add(bottom, BorderLayout.SOUTH);

          bEnter.addActionListener(this);
          bQuit.addActionListener(this);
     }

     public void actionPerformed(ActionEvent event) {

               if (event.getSource() == bEnter) {
                    image = iv.passImage();
                    RightPanel rp = iv.passRightPanel();
                    int defaultWidth = 170;
                    int defaultHeight = 170;
                    String wText = "w".concat(String.valueOf(width.getText()));
                    String hText = "h".concat(String.valueOf(h.getText()));
                    // concat returns "w" or "h" itself when the field is empty, so both tests
                    // hold only when both fields are empty.
                    if (wText == "w" && hText == "h") {
                         // Half the default size is taken off, so the target is centred on the mouse.
                         rp = new RightPanel(image, mouseLocationX - defaultWidth/2, mouseLocationY - defaultHeight/2, defaultWidth, defaultHeight);
                    } else {
                         // Half of each entered size is taken off here and added back in the
                         // RightPanel constructor, so the stored centre equals the mouse position.
                         // Non-numeric text, or only one field filled, makes parseInt throw
                         // NumberFormatException before dispose, so the window stays open.
                         rp = new RightPanel(image, mouseLocationX - Integer.parseInt(width.getText())/2, mouseLocationY - Integer.parseInt(h.getText())/2, Integer.parseInt(width.getText()), Integer.parseInt(h.getText()));
                    }

                    // The new panel is only held in a local variable; its effect reaches the shown
                    // panel through RightPanel's static fields, so that one is repainted.
                    iv.passRightPanel().repaint();
                    dispose();
               } else if (event.getSource() == bQuit) {
                    dispose();
               }
     }


     /**
      * A fresh ImageViewer, used only to call its pass methods for the mouse position, the times
      * value, the image and the right panel.
      */
     private ImageViewer iv = new ImageViewer();
     private JLabel location;
     private JLabel size = new JLabel("Please enter target size Width (pixel value, by default is 170X170): ");
     private JTextField width = new JTextField(5);
     private JLabel height = new JLabel("Height:");
     private JTextField h = new JTextField(5);
     private JButton bEnter = new JButton("Enter");
     private JButton bQuit = new JButton("Cancel");
     /**
      * Mouse position in image coordinates, fixed when the window is built and reused by Enter.
      */
     private int mouseLocationX, mouseLocationY;
}
