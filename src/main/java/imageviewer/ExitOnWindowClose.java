package imageviewer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** The handler to close the ImageViewer when
 * pressing the close button on the frame
 * */

class ExitOnWindowClose extends WindowAdapter {
    public void windowClosing(WindowEvent event) { 
        System.exit(0);  
    }
}
