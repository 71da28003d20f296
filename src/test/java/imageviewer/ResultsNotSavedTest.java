/*
 * Checks that a failed results write is reported. A folder takes the results file's name, built
 * from the first ten characters of the date and experiment numbers 3 and 4. Both hits of a
 * two-image batch must then show a Results not saved dialog.
 */
package imageviewer;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

public class ResultsNotSavedTest {
    @Test
    public void resultsThatCannotBeWrittenAreReported() throws Exception {
        String a = GuiSupport.image(1), b = GuiSupport.image(2);
        // A folder in the results file's place makes every write of it fail.
        File results = new File("C:\\" + UserChoice.getDate().substring(0, 10) + "-3-4-pz.txt");
        results.delete();
        results.mkdir();
        assertTrue(results.isDirectory());
        try {
            RunMain.main(new String[] {GuiSupport.batch(a + ";1050;750", b + ";300;400"), "3", "4"});
            GuiSupport.loaded();
            ImageViewer iv = GuiSupport.frame();
            BatchTest.hit(iv, 131, 93);
            GuiSupport.click(GuiSupport.window("Results not saved"), "OK");
            GuiSupport.loaded();
            BatchTest.hit(iv, 37, 50);
            GuiSupport.click(GuiSupport.window("Message"), "OK");
            // On the last image, the closing message comes first and the failure report follows
            // it.
            GuiSupport.click(GuiSupport.window("Results not saved"), "OK");
        } finally {
            // Deletes the folder even when a step fails, so later runs can write the file.
            results.delete();
        }
    }
}
