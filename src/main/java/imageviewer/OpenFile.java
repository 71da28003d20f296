/*
 * Shows a file chooser when built with a string and loads the picked file with Toolkit.getImage.
 * passImageFile returns null if the chooser was cancelled or the no-argument constructor was used.
 */
package imageviewer;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFileChooser;

public class OpenFile extends Frame {
    /** Creates a new instance of OpenFile */
    public OpenFile() {
    }
    public OpenFile(String arg1) {
        JFileChooser openFile = new JFileChooser();
        returnVal = openFile.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = openFile.getSelectedFile();
            String filePath = file.getPath();
            Toolkit toolkit=Toolkit.getDefaultToolkit();
            image=toolkit.getImage(filePath);
}
    }
    public Image passImageFile(){ return image; }
    Image image;
    private int returnVal;
}
