/*
 * Reads a batch list of images with positions into static arrays, from a file picked in a chooser
 * or from a given path. It then asks the ImageViewer held by RunMain to display the batch. The
 * arrays and the count i are static and i is never reset here, so a second load appends after the
 * first. Any instance can read the entries through the pass methods.
 */
package imageviewer;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class OpenBatchFile extends Frame {
    /** Creates a new instance of OpenBatchFile */
    public OpenBatchFile() {
    }

    public OpenBatchFile(String arg1) {
        JFileChooser openBatchFile = new JFileChooser();
        returnVal = openBatchFile.showOpenDialog(this);
        // Cancelling the chooser reads nothing and displays nothing.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = openBatchFile.getSelectedFile();
            try(FileReader fileReader = new FileReader(file);
                BufferedReader br = new BufferedReader(fileReader)){
                String fileData=null;
                // each line: path;x;y
                while((fileData=br.readLine())!=null){
                    StringTokenizer t = new StringTokenizer(fileData,";");
                    // A line with fewer than three tokens throws NoSuchElementException, and a
                    // non-integer position throws NumberFormatException. Only IOException is
                    // caught, so either one keeps the entries read so far and skips the display.
                    filePath[i]=t.nextToken();
                    xLoc[i]=Integer.parseInt(t.nextToken());
                    yLoc[i]=Integer.parseInt(t.nextToken());
                    // The arrays hold 500 entries, so a 501st line throws
                    // ArrayIndexOutOfBoundsException.
                    i=i+1;
                }
                RunMain rm = new RunMain();
                ImageViewer iv=rm.passFrame();
                iv.displayBatchImage();
            }catch(IOException ie){
                JOptionPane.showMessageDialog(this, "The batch file could not be read: " + ie.getMessage());
            }
        }
    }

    public OpenBatchFile(String args1,String batchFilePath) {
        File file=new File(batchFilePath);
                try(FileReader fileReader = new FileReader(file);
                BufferedReader br = new BufferedReader(fileReader)){
                String fileData=null;
                while((fileData=br.readLine())!=null){
                    StringTokenizer t = new StringTokenizer(fileData,";");
                    filePath[i]=t.nextToken();
                    xLoc[i]=Integer.parseInt(t.nextToken());
                    yLoc[i]=Integer.parseInt(t.nextToken());
                    i=i+1;
                }
                RunMain rm = new RunMain();
                ImageViewer iv=rm.passFrame();
                iv.displayBatchImage();
            }catch(IOException ie){
                JOptionPane.showMessageDialog(this, "The batch file could not be read: " + ie.getMessage());
            }
    }

    /**
     * Toolkit.getImage returns at once and loads the pixels later, so the width and height may not
     * be known yet.
     */
    public Image passImageFile(int n){
        Toolkit toolkit=Toolkit.getDefaultToolkit();
        image=toolkit.getImage(filePath[n]);
        return image;
    }
    public String[] passFilePath() { return filePath; }
    public int[] passXLoc() { return xLoc; }
    public int[] passYLoc() { return yLoc; }
    public int passTotalImageNumber() { return i;}


    private int returnVal;
    private static String filePath[] = new String[500];
    private static int[] xLoc=new int[500];
    private static int[] yLoc=new int[500];
    private static int i=0;
    private static Image image;
}
