/*
 * A window that takes a target centre position and size. On Enter it builds a RightPanel over the
 * current image from them, then repaints the right panel of its ImageViewer and closes. That
 * ImageViewer is a fresh one made with each window and supplies both the image and the panel.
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

public class ParaInput extends JFrame implements ActionListener {
    /** Creates a new instance of ParaInput */
    public ParaInput() {
        // Builds no form; it only makes closing the window dispose it.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
    dispose();
            }
  });  
    }

    public ParaInput(String s) {
        super(s); // frame title
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
    dispose();
            }
        }); 
        JPanel top=new JPanel();
        JPanel bottom=new JPanel();
        // Five fixed rows and eight components give (8 + 5 - 1) / 5 = 2 columns, so each label
        // sits beside its field and the last row stays empty.
        top.setLayout(new GridLayout(5,1));
        bottom.setLayout(new FlowLayout());
        top.add(location);
        top.add(locationX);
        top.add(y);
        top.add(locationY);
        top.add(size);
        top.add(width);
        top.add(height);
        top.add(h);
        bottom.add(bEnter);
        bottom.add(bQuit);
        Container container = getContentPane();
        container.setLayout (new BorderLayout());
        container.add (top, BorderLayout.NORTH); // add panels
        container.add (bottom, BorderLayout.SOUTH);
        // register the listener
        bEnter.addActionListener (this);
        bQuit.addActionListener (this);
    }

    public void actionPerformed(ActionEvent evnt)
    {
            if (evnt.getSource() == bEnter)
            {
                image=iv.passImage();
                RightPanel rp=iv.passRightPanel();
                // The centre becomes the top-left corner by subtracting half the size: X 300 with
                // width 50 gives 275. Any empty or non-numeric field throws NumberFormatException,
                // and the window stays open.
                rp=new RightPanel(image,Integer.parseInt(locationX.getText())-Integer.parseInt(width.getText())/2,Integer.parseInt(locationY.getText())-Integer.parseInt(h.getText())/2,Integer.parseInt(width.getText()),Integer.parseInt(h.getText()));
                iv.passRightPanel().repaint();
                dispose();
            } // end if
            else if (evnt.getSource() == bQuit)
            {
                dispose();
            } // end else-if
    }

private JLabel location = new JLabel("Target location X axis: ");
    private JTextField locationX = new JTextField(5);
    private JLabel y = new JLabel("Y axis: ");
    private JTextField locationY = new JTextField(5);
    private JLabel size = new JLabel("Target size(pixel) Width: ");
    private JTextField width = new JTextField(5);
    private JLabel height=new JLabel("Height:");
    private JTextField h = new JTextField(5);
    private JButton bEnter=new JButton("Enter");
    private JButton bQuit=new JButton("Cancel");
    Image image;
    /**
     * Created with each window, before the constructor body runs.
     */
    private ImageViewer iv=new ImageViewer();
}
