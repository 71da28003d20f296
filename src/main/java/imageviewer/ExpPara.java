/*
 * A window that asks for an experiment number and an observer number and keeps them in static
 * fields, so any instance, even one made with the no-argument constructor, can later read the last
 * values through passExpNumber and passObserverNumber. The titled constructor builds the form and
 * records when it opened. Enter copies both text fields and closes. Cancel closes and keeps the
 * earlier values. The two-string constructor sets the same shared values without showing anything.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ExpPara extends JFrame implements ActionListener {
    /**
     * Builds no form; it only makes closing the window dispose it.
     */
    public ExpPara()
    {
            addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                    dispose();
            }
            });  
    }
    public  ExpPara(String s)
    {
    super(s); // frame title
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    SimpleDateFormat sdf = new SimpleDateFormat (DATE_FORMAT);

    sdf.setTimeZone(TimeZone.getDefault());
    // Records the opening moment as text in the pattern above, in the default time zone, in the
    // static date field shared by all instances.
    date=sdf.format(cal.getTime());
    addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                    dispose();
            }
            });   
    
        JPanel top=new JPanel();
        JPanel bottom=new JPanel();
        // With three rows fixed, GridLayout derives the columns from the four components: (4 + 3 -
        // 1) / 3 = 2, so each label sits to the left of its text field.
        top.setLayout(new GridLayout(3,1));
        bottom.setLayout(new FlowLayout());
        top.add(lExpNumber);
        top.add(tExpNumber);
        top.add(lObNumber);
        top.add(tObNumber);
        bottom.add(bEnter);
        bottom.add(bQuit);
        Container container = getContentPane();
        container.setLayout (new BorderLayout());
        container.add (top, BorderLayout.NORTH); // add panels
        container.add (bottom, BorderLayout.SOUTH);
        // register the listener
        bEnter.addActionListener (this);
        bQuit.addActionListener (this);

    } // end constructor

    /**
     * Overwrites the shared values directly, so later reads on any instance see these strings.
     */
    public ExpPara(String s,String e)
        {
            expNumber=s;
            observerNumber=e;
}

    public void actionPerformed(ActionEvent evnt)
    {
        if (evnt.getSource() == bEnter)
        {
            // Text is stored as typed and not parsed; an empty field gives an empty string.
            expNumber=tExpNumber.getText();
            observerNumber=tObNumber.getText();
            dispose();
        } // end if
        else if (evnt.getSource() == bQuit)
        {
            dispose();
        } // end else-if
    }

public String passExpNumber() { return expNumber; }

public String passObserverNumber() { return observerNumber; }

private JLabel lExpNumber = new JLabel("Please input the experiment number: ");
    private JTextField tExpNumber = new JTextField(5);
    private JLabel lObNumber = new JLabel("Please input the observer number: ");
    private JTextField tObNumber = new JTextField(5);
    private JButton bEnter=new JButton("Enter");
    private JButton bQuit=new JButton("Cancel");
    private static String expNumber;
    private static String observerNumber;
    private static String date;
    private static String time;
}
