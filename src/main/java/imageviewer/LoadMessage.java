/*
 * Shows a large wait message that closes itself. The timer started in each constructor fires after
 * 10000 ms, beeps on the first firing across all instances, then stops and disposes the window.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

public class LoadMessage extends JFrame implements ActionListener {
    /**
     * Starts the same ten-second timer without building any content.
     */
    public LoadMessage() {
        t.start();
    }

    public LoadMessage(String message) {
        super(message);
        t.start();
  addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e)
      {
    dispose();
      }
  });

  // The text is 40-point Serif, placed in the centre region of the frame.
  info.setFont(font);
        upper.add(info);
        JPanel bottom=new JPanel();
        bottom.setLayout(new FlowLayout());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(upper,BorderLayout.CENTER);
    }
    public void actionPerformed ( ActionEvent e )
    {
        if ( e.getSource() == t )
        {
          // beep only the first time the timer fires
          if(count==0) {
            Toolkit.getDefaultToolkit().beep();
            count=1;
          }
          t.stop();
          dispose();
        }
    }
    private JPanel upper=new JPanel();
    private JLabel info=new JLabel("Please wait for image loading! ");
    Font font = new Font( "Serif", Font.PLAIN, 40 );
    /**
     * Stopped when it first fires, so the window is disposed once.
     */
    private Timer t=new Timer(10000,this);
    /**
     * Static, so once any instance has beeped, later LoadMessage windows close silently.
     */
    private static int count=0;
}
