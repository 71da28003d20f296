/*
 * A small window for the lens width and magnification factor. Enter parses both fields into static
 * fields, then calls resetLensPara on a new Lens. Lens reads these values through a fresh
 * LensParaInput and keeps its own settings static, so the shown lens picks them up. The zero
 * defaults count as unset, because Lens only takes positive values.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LensParaInput extends JFrame implements ActionListener {
    /** Creates a new instance of LensParaInput */
    public LensParaInput() {
    }

    public LensParaInput(String s) {
        super(s); // frame title
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
    dispose();
            }
        });
          
        JPanel top=new JPanel();
        JPanel bottom=new JPanel();
        // Three fixed rows and four components make GridLayout use two columns, pairing each label
        // with its field.
        top.setLayout(new GridLayout(3,1));
        bottom.setLayout(new FlowLayout());
        top.add(lWidth);
        top.add(tWidth);
        top.add(lFactor);
        top.add(tFactor);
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
                // Empty or non-numeric text makes parseInt or parseDouble throw
                // NumberFormatException, so the window stays open. A width parsed before a failing
                // factor is already stored.
                lensWidth=Integer.parseInt(tWidth.getText());
                lensMagFactor=Double.parseDouble(tFactor.getText());
                if(tWidth.getText()!=null&&tFactor.getText()!=null){
                    Lens l=new Lens();
                    l.resetLensPara();
                    dispose();
                    }
            } // end if
            else if (evnt.getSource() == bQuit)
            {
                dispose();
            } // end else-if
    }
    /**
     * These values are static, so any instance, including the one Lens creates, returns the last
     * entered ones.
     */
    public int passLensWidth(){ return lensWidth; }
    public double passLensMagFactor(){ return lensMagFactor; }

private JLabel lWidth = new JLabel("Set lens width: ");
    private JTextField tWidth = new JTextField(5);
    private JLabel lFactor = new JLabel("Set lens mag factor: ");
    private JTextField tFactor = new JTextField(5);
    private JButton bEnter=new JButton("Enter");
    private JButton bQuit=new JButton("Cancel");
    private static int lensWidth=0;
    private static double lensMagFactor=0;
}
