/*
 * Checks opening and closing single images through the File menu without a batch file. open posts
 * the menu action, finds the chooser in the Open dialog, selects and approves the file on the
 * event thread, and waits for the image to load. has looks for a component type among the content
 * pane's direct children. The test checks that closing removes the viewing panels and that an
 * image opened after a close is placed like the first.
 */
package imageviewer;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import javax.swing.JFileChooser;
import org.junit.Test;

public class OpenCloseTest {
    static void open(String path) throws Exception {
        GuiSupport.choose("Open image file");
        Window w = GuiSupport.window("Open");
        // The chooser is nested inside the dialog, so the depth-first find is needed to reach it.
        JFileChooser fc = GuiSupport.find((java.awt.Container) w, JFileChooser.class, null);
        GuiSupport.edt(() -> { fc.setSelectedFile(new File(path).getAbsoluteFile()); fc.approveSelection(); });
        GuiSupport.loaded();
    }

    static boolean has(Class<?> type) {
        for (java.awt.Component c : GuiSupport.frame().getContentPane().getComponents())
            if (type.isInstance(c)) return true;
        return false;
    }

    @Test
    public void openCloseAndOpenAgainPlacesImageRightOfOverview() throws Exception {
        String a = GuiSupport.image(1), b = GuiSupport.image(2);
        // main is static, so calling it through a new instance behaves as RunMain.main.
        new RunMain().main(new String[0]);
        // Close, and a click on the empty frame, do nothing while no image is open.
        GuiSupport.edt(() -> GuiSupport.frame().actionPerformed(new ActionEvent(GuiSupport.menu("Close image file"), ActionEvent.ACTION_PERFORMED, "")));
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
            GuiSupport.mouse(GuiSupport.frame(), id, 300, 300, MouseEvent.BUTTON1_MASK);
        open(a);
        assertTrue(has(ImagePanel.class) && has(LeftPanel.class) && has(RightPanel.class) && has(TargetPanel.class) && has(Lens.class));
        // The image panel starts at x 200, to the right of the overview panel.
        assertEquals(200, GuiSupport.frame().passImagePanel().getX());
        GuiSupport.choose("Close image file");
        // choose posted the close with invokeLater, and this empty task queues behind it, so the
        // close has run before the checks.
        GuiSupport.edt(() -> { });
        assertFalse(has(ImagePanel.class) || has(LeftPanel.class) || has(RightPanel.class) || has(TargetPanel.class));
        open(b);
        assertEquals(200, GuiSupport.frame().passImagePanel().getX());
    }
}
