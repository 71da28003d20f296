/*
 * Starts the program: builds the main frame, then either starts a batch from the command-line
 * arguments or opens a dialog asking for the experiment parameters.
 */
package imageviewer;

public class RunMain {

     private static ImageViewer imageViewer;
     private static ExpPara expPara;

     public static void main(String[] args) {
          imageViewer = new ImageViewer("ImageViewer 2.3--PointZoom");
          // A batch file, experiment and observer number start the batch at once.
          if (args.length > 2) {
               OpenBatchFile openBatchFile = new OpenBatchFile("batchfile", args[0]);
               expPara = new ExpPara(args[1], args[2]);
          } else {
               expPara = new ExpPara("Please input experimental parameters");
               expPara.setSize(500, 150);
               expPara.setLocation(200, 200);
               expPara.setVisible(true);
          }
     }

     /**
      * Returns the static frame, so any new RunMain instance reaches the one window built in main.
      */
     public ImageViewer passFrame() {
          return imageViewer;
     }
}
