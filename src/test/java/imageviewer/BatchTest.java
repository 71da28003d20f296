/*
 * Drives a full batch run through the real frame. A two-line batch file of image name and target
 * coordinates is started with experiment numbers 7 and 9. Targets are picked by a mouse move
 * followed by a space key press, and each pick is answered in the confirmation dialog. The results
 * and log files written to the working directory are then read back and checked. A second test
 * checks that a batch line with a missing field stops start-up with an exception.
 */
package imageviewer;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class BatchTest {
    @Test
    public void startWithBatchPicksTargetsAndWritesResults() throws Exception {
        // Deletes files in the working directory whose names start with "C:", so files left by
        // earlier runs cannot add to the single-match counts below.
        for (File f : new File(".").listFiles((d, n) -> n.startsWith("C:"))) f.delete();
        String a = GuiSupport.image(1), b = GuiSupport.image(2);
        RunMain.main(new String[] {GuiSupport.batch(a + ";1050;750", b + ";300;400"), "7", "9"});
        GuiSupport.loaded();
        ImageViewer iv = GuiSupport.frame();
        // A fresh RightPanel reports the loaded target, so the target is held in state shared
        // across instances.
        assertEquals(1050, new RightPanel().passTargetLocationX());
        assertEquals(750, new RightPanel().passTargetLocationY());
        assertTrue(iv.passImagePanel().isShowing());

        // A pick away from the target is a miss and keeps the image.
        pick(iv, 10, 10);
        GuiSupport.click(GuiSupport.window("The target you've chosen"), "Confirm");
        assertEquals(1, iv.passCurrentImageNumber());

        // Cancel is logged.
        pick(iv, 10, 10);
        GuiSupport.click(GuiSupport.window("The target you've chosen"), "Cancel");
        assertTrue(ImageViewer.passUserAction().toString().contains("cancel_button"));

        // On the target (1050/8, 750/8 at scale 0.125): a hit, the files, and the next image.
        pick(iv, 131, 93);
        GuiSupport.click(GuiSupport.window("The target you've chosen"), "Confirm");
        assertEquals(2, iv.passCurrentImageNumber());
        assertEquals(300, new RightPanel().passTargetLocationX());
        File[] results = new File(".").listFiles((d, n) -> n.endsWith("-7-9-pz.txt"));
        assertEquals(1, results.length);
        String row = Files.readAllLines(results[0].toPath()).get(0);
        assertTrue(row, row.contains(";7;9;" + a + ";1050;750;170;170;1048;744;1;2;"));
        File[] logs = new File(".").listFiles((d, n) -> n.endsWith("-7-9- 1.png-pz.log.txt"));
        assertEquals(1, logs.length);
        assertTrue(Files.readAllLines(logs[0].toPath()).toString().contains("enter_button confirm"));

        // A hit on the last image shows the closing message, then writes its row.
        hit(iv, 37, 50);
        GuiSupport.click(GuiSupport.window("Message"), "OK");
        row = Files.readAllLines(results[0].toPath()).get(1);
        assertTrue(row, row.contains(";7;9;" + b + ";300;400;170;170;296;400;1;1;"));
    }

    static void pick(ImageViewer iv, int x, int y) throws Exception {
        // The move must come first, because the space press that follows picks at the position the
        // panel last saw.
        GuiSupport.mouse(iv.passImagePanel(), MouseEvent.MOUSE_MOVED, x, y, 0);
        GuiSupport.edt(() -> iv.dispatchEvent(new KeyEvent(iv, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' ')));
    }

    /** Picks and confirms later, so the caller can answer the modal message that follows. */
    static void hit(ImageViewer iv, int x, int y) throws Exception {
        pick(iv, x, y);
        AbstractButton confirm = GuiSupport.find(GuiSupport.window("The target you've chosen"), AbstractButton.class, "Confirm");
        // GuiSupport.click would block in invokeAndWait until doClick returns, and doClick does
        // not return while the modal message it leads to is open.
        SwingUtilities.invokeLater(confirm::doClick);
    }

    @Test(expected = java.util.NoSuchElementException.class)
    public void batchLineWithMissingFieldThrows() throws Exception {
        // The line holds a name and one coordinate but no third field.
        RunMain.main(new String[] {GuiSupport.batch("testimages-1.png;5"), "1", "2"});
    }
}
