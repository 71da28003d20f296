/*
 * Confirms or cancels the user's pick of the target point and records the result. The constructor
 * captures the press position in image coordinates and shows it in a UserChoiceImage preview.
 * Confirm compares the press with the target centre and size read from RightPanel's static fields.
 * A hit scores the current image, rewrites the results and log files and moves the batch on; a
 * miss beeps and counts one more guess. Per-image results live in static arrays indexed by the
 * static counter i, so they build up across the windows opened for each choice.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UserChoice extends JFrame implements ActionListener {
     Image image;

     public UserChoice() {

          addWindowListener(new WindowAdapter () {
               public void windowClosing(WindowEvent event) {
                    dispose();
               }
          });
     }

     public UserChoice(String name) {
          super(name);

          addWindowListener(new WindowAdapter () {
               public void windowClosing(WindowEvent event) {
                    dispose();
               }
          });
          // The press position is divided by the times value to get image pixels, and is kept in
          // static fields that actionPerformed reads.
          double times = iv.passTimesValue();
          mousePressedX = (int) (iv.passMouseX() / times);
          mousePressedY = (int) (iv.passMouseY() / times);

          image = iv.passImage();
          UserChoiceImage uci = new UserChoiceImage(image);

          JPanel bottom = new JPanel();
          bottom.setLayout(new FlowLayout());
          bottom.add(bEnter);
          bottom.add(bQuit);
          getContentPane().setLayout(new BorderLayout());
          getContentPane().add(uci, BorderLayout.CENTER);
          getContentPane().add(bottom, BorderLayout.SOUTH);


          bEnter.addActionListener(this);
          bQuit.addActionListener(this);

     }


     public void actionPerformed(ActionEvent event) {

               if (event.getSource() == bEnter) {
                    // Each confirmation overwrites slot i with the latest press and time, so a
                    // miss followed by a hit keeps only the hit's values; guessTimes[i] alone
                    // counts every try.
                    userChooseX[i] = mousePressedX;
                    userChooseY[i] = mousePressedY;
                    targetLocationX = rp.passTargetLocationX();
                    targetLocationY = rp.passTargetLocationY();
                    dateAndTime[i] = getDate();
                    startTime[i] = rc.passStartTime();
                    targetWidth = rp.passTargetWidth();
                    targetHeight = rp.passTargetHeight();
                    ImageViewer currentFrame = rm.passFrame();
                    double times = iv.passTimesValue();

                    // Picks up a longer action list from ImageViewer before appending, so earlier
                    // actions stay in the log.
                    checkVector();

                    // Log line format: date, action name, result word, press X and Y in image
                    // pixels, then the times value.
                    userAction.addElement(getDate() + " enter_button confirm " + mousePressedX + " " + mousePressedY + " " + times);

                           // The distance from the centre is compared against the full width and
                           // height, not half of them, so a hit lands anywhere up to one target
                           // size from the centre: with centre X 300 and width 170, presses from
                           // 131 to 469 count.
                           if (Math.abs(mousePressedX - targetLocationX) < targetWidth && Math.abs(mousePressedY - targetLocationY) < targetHeight) {
                                score[i] = 1;
                                guessTimes[i]++;
                                stopTime[i] = passStopTime();
                                // i advances only on a hit, so each image keeps one slot, and
                                // filePath[i-1] below is the image just scored.
                                i++;
                                dispose();

                                // If more images remain, this saves, clears the action list and
                                // shows the next image; otherwise the else branch thanks the user
                                // and saves, without showing a next image.
                                if (iv.passCurrentImageNumber() < obf.passTotalImageNumber()) {

                                     expNumber = ep.passExpNumber();
                                     observerNumber = ep.passObserverNumber();
                                     filePath = obf.passFilePath();
                                     xLoc = obf.passXLoc();
                                     yLoc = obf.passYLoc();
                                     imageNumber = obf.passTotalImageNumber();
                                     // The results name uses the first ten characters of getDate,
                                     // the yyyy-MM-dd part, so one file per day, experiment and
                                     // observer is rewritten in full on every hit. The log name
                                     // adds the HH-mm-ss part from position 11 and the image path
                                     // without its first eleven characters, so each hit gets its
                                     // own log.
                                     String filename = "C:\\"+ getDate().substring(0, 10) + "-" + expNumber +"-" + observerNumber + "-pz.txt";
                                     String logFileName = "C:\\"+ getDate().substring(0, 10) +"-" + getDate().substring(11) +"-" + expNumber + "-" + observerNumber + "- " + filePath[i-1].substring(11) + "-pz.log.txt";

                                     try {
                                      // output data to .txt file
                                          File file = new File(filename);
                                          // FileOutputStream without append replaces the file, so
                                          // all imageNumber rows are written again each time; rows
                                          // for images not yet scored print the arrays' default
                                          // zeros and nulls.
                                          FileOutputStream fileOut = new FileOutputStream(file);
                                          PrintWriter pw = new PrintWriter(fileOut);
                                          for (int n = 0; n < imageNumber; n++) {
                                          // One semicolon-separated row per image. Target width
                                          // and height are the current values for every row, and
                                          // the last two fields are elapsed milliseconds and whole
                                          // seconds, so start 1000 and stop 4500 give 3500 and 3.
                                          pw.println(dateAndTime[n] + ";" + expNumber +";" + observerNumber + ";"
                                                + filePath[n] + ";" + xLoc[n] + ";" + yLoc[n] + ";" + targetWidth + ";" + targetHeight + ";"+ userChooseX[n] + ";"
                                                + userChooseY[n] + ";" + score[n] + ";" + guessTimes[n] + ";" + startTime[n] + ";" + stopTime[n]
                                                + ";" + (stopTime[n]-startTime[n]) + ";" + ((stopTime[n]-startTime[n])/1000));
                                          }
                                          pw.close();

                                          //Write log file
                                          File logFile = new File(logFileName);
                                          FileOutputStream logFileOut = new FileOutputStream(logFile);
                                          PrintWriter lpw = new PrintWriter(logFileOut);
                                          lpw.println("Experimenter: " + observerNumber);
                                          lpw.println("Date: " + getDate());
                                          lpw.println("Method: " + "PPZ");
                                          lpw.println("Batch file: " + expNumber);
                                          lpw.println("Result output file: " + filename);
                                          lpw.println("This file: " + logFileName);

                                          for (int n = 0; n < userAction.size(); n++) {
                                               lpw.println(userAction.elementAt(n));
                                          }
                                          lpw.close();
                                     } catch (Exception e) {
                                          // A failed write only shows an error dialog; the flush,
                                          // the clearing of the action list and the move to the
                                          // next image still run.
                                          JOptionPane.showMessageDialog(currentFrame, "The results could not be saved: " + e.getMessage(), "Results not saved", JOptionPane.ERROR_MESSAGE);
                                     }
                                          currentFrame.flush();
                                          // Clearing here means each log file holds only the
                                          // actions since the previous hit.
                                          userAction.clear(); //clear the vector for storing users'actions
                                          currentFrame.displayBatchImage();
                                 } else {
                                     expNumber = ep.passExpNumber();
                                     observerNumber = ep.passObserverNumber();
                                     filePath = obf.passFilePath();
                                     xLoc = obf.passXLoc();
                                     yLoc = obf.passYLoc();
                                     imageNumber = obf.passTotalImageNumber();
                                     // Shown before saving, so the message appears even when the
                                     // write below fails.
                                     JOptionPane.showMessageDialog(currentFrame, "You have finished all the images, thank you! " );
                                     String filename = "C:\\"+ getDate().substring(0, 10) + "-" + expNumber +"-" + observerNumber + "-pz.txt";
                                     String logFileName = "C:\\"+ getDate().substring(0, 10) +"-" + getDate().substring(11) +"-" + expNumber + "-" + observerNumber + "- " + filePath[i-1].substring(11) + "-pz.log.txt";

                                     try {
                                      // output data to .txt file
                                          File file = new File(filename);
                                          FileOutputStream fileOut = new FileOutputStream(file);
                                          PrintWriter pw = new PrintWriter(fileOut);
                                          for (int n = 0; n < imageNumber; n++) {
                                          pw.println(dateAndTime[n] + ";" + expNumber +";" + observerNumber + ";"
                                                + filePath[n] + ";" + xLoc[n] + ";" + yLoc[n] + ";" + targetWidth + ";" + targetHeight + ";"+ userChooseX[n] + ";"
                                                + userChooseY[n] + ";" + score[n] + ";" + guessTimes[n] + ";" + startTime[n] + ";" + stopTime[n]
                                                + ";" + (stopTime[n]-startTime[n]) + ";" + ((stopTime[n]-startTime[n])/1000));
                                          }
                                          pw.close();

                                          //Write log file
                                          File logFile = new File(logFileName);
                                          FileOutputStream logFileOut = new FileOutputStream(logFile);
                                          PrintWriter lpw = new PrintWriter(logFileOut);
                                          lpw.println("Experimenter: " + observerNumber);
                                          lpw.println("Date: " + getDate());
                                          lpw.println("Method: " + "PPZ");
                                          lpw.println("Batch file: " + expNumber);
                                          lpw.println("Result output file: " + filename);
                                          lpw.println("This file: " + logFileName);
                                          for (int n = 0; n < userAction.size(); n++) {
                                               lpw.println(userAction.elementAt(n));
                                          }
                                          lpw.close();
                                     } catch (Exception e) {
                                          JOptionPane.showMessageDialog(currentFrame, "The results could not be saved: " + e.getMessage(), "Results not saved", JOptionPane.ERROR_MESSAGE);
                                     }
                                          currentFrame.flush();
                                          userAction.clear(); //clear the vector for storing users'actions
                                 }
                           } else { // Wrong choice
                                // A miss closes the window and keeps i, so the next confirm is
                                // scored against the same image again.
                                Toolkit.getDefaultToolkit().beep();
                                dispose();
                                guessTimes[i]++;
                           }

               } else if (event.getSource() == bQuit) {
                    dispose();
                    // Cancel records the press in the log but leaves the guess count and the score
                    // unchanged.
                    double times = iv.passTimesValue();

                    checkVector();

                    userAction.addElement(getDate() + " cancel_button cancel " + mousePressedX + " " + mousePressedY + " " + times);
               }

     }

    /**
     * Current local time as yyyy-MM-dd HH-mm-ss; the file names in actionPerformed cut it at
     * positions 10 and 11 into its date and time parts.
     */
    public static String getDate() {
          // get the current system time
         Calendar cal = Calendar.getInstance(TimeZone.getDefault());
         String DATE_FORMAT= "yyyy-MM-dd HH-mm-ss";
         SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
         sdf.setTimeZone(TimeZone.getDefault());
         String date = sdf.format(cal.getTime());
         return date;
    }

    /**
     * Current time in milliseconds since the epoch, the unit that the elapsed-seconds column
     * divides by 1000.
     */
    public long passStopTime() {
         Calendar cal = Calendar.getInstance(TimeZone.getDefault());
         Date date = cal.getTime();
         return date.getTime();
    }

    public Vector passUserAction() {
         return userAction;
    }

    /**
     * Replaces the list with the one ImageViewer.passUserAction() returns when that one is longer;
     * userAction then refers to the object that call returned.
     */
    public void checkVector() {
         if (userAction.size() < ImageViewer.passUserAction().size()) {
              userAction = ImageViewer.passUserAction();
         }
    }

     private ImageViewer iv = new ImageViewer();
     private RunMain rm = new RunMain();
     private JButton bEnter = new JButton("Confirm");
     private JButton bQuit = new JButton("Cancel");
     private static int mousePressedX, mousePressedY;
     private OpenBatchFile obf = new OpenBatchFile();
     /**
      * Fixed capacity of 500 images: a batch longer than that makes the indexing throw
      * ArrayIndexOutOfBoundsException.
      */
     private static int [] score = new int[500];
     private static String [] filePath = new String[500];
     private static int [] xLoc = new int[500];
     private static int [] yLoc = new int[500];
     private static int targetLocationX, targetLocationY;
     private static int [] userChooseX = new int[500];
     private static int [] userChooseY = new int[500];
     private static String [] dateAndTime = new String[500];
     private static int [] guessTimes = new int[500];
     private static long [] startTime = new long[500];
     private static long [] stopTime = new long[500];
     /**
      * Index of the image being judged, shared by every UserChoice window and advanced only on a
      * hit.
      */
     private static int i = 0;
     private static String expNumber;
     private static String observerNumber;
     private ExpPara ep = new ExpPara();
     /**
      * A fresh RightPanel is enough, because its pass getters return the static target values set
      * from SelectTarget.
      */
     private RightPanel rp = new RightPanel();
     private static int targetWidth, targetHeight;
     private ReadyCheck rc = new ReadyCheck();
     private static int imageNumber;
     /**
      * Actions since the last save, written to the log and then cleared.
      */
     private static Vector userAction = new Vector();
}
