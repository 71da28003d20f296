/*
 * Tells the user the image is loaded and waits for Start. Pressing it records the current time in
 * milliseconds, prints it to standard output and closes the window. The time is static, so
 * passStartTime on any instance returns the last recorded start, or 0 if Start has never been
 * pressed.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ReadyCheck extends JFrame implements ActionListener {
    /** Creates a new instance of ReadyCheck */
    public ReadyCheck() {
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
    dispose();
            }
  });
    }
    public ReadyCheck(String message) {
        super(message);
  addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e)
      {
    dispose();
      }
  });  
  info.setFont(font);
        upper.add(info);
        JPanel bottom=new JPanel();
        bottom.setLayout(new FlowLayout());
        bottom.add(bStart);
        // The message sits above, with the Start button below it in the centre region.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(upper,BorderLayout.NORTH);
        getContentPane().add(bottom,BorderLayout.CENTER);
  bStart.addActionListener(this);
    }
    public void actionPerformed ( ActionEvent e )
    {
        if ( e.getSource().equals(bStart) )
        {   
            // The time zone does not change the result, since getTime gives milliseconds since the
            // epoch, the same in every zone.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            Date startDate = cal.getTime();
            startTime=startDate.getTime();
            System.out.println(startTime);
            dispose();       
        }
    }
    public long passStartTime(){ return startTime; }
    private JPanel upper=new JPanel();
    private JLabel info=new JLabel("The image has been loaded, please press the start key when you are ready! ");
    Font font = new Font( "Serif", Font.PLAIN, 30 );
    private JButton bStart=new JButton("Start");
    private static long startTime;
}
