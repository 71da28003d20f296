/*
 * Runs the viewer without a batch file and drives it as a user would. It fills the parameter
 * dialog, opens a batch through the chooser, pans and zooms with mouse events, sets and selects a
 * target, and finally sends real keyboard input through java.awt.Robot once loading is over. A
 * second test checks that the Exit menu item ends the program with status 0, using a security
 * manager that turns System.exit into an exception.
 */
package imageviewer;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import org.junit.Test;

public class ViewerJobsTest {
    static void type(ImageViewer iv, char c) throws Exception {
        // AWT requires KEY_TYPED events to carry VK_UNDEFINED as their key code; the character
        // goes in the last argument.
        GuiSupport.edt(() -> iv.dispatchEvent(new KeyEvent(iv, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c)));
    }

    static void fill(Window w, String... values) throws Exception {
        List<JTextField> fields = new ArrayList<>();
        LensZoomTest.collect((Container) w, fields);
        // Values fill the fields in order and extra fields keep their text. More values than
        // fields makes the task fail with an index exception.
        GuiSupport.edt(() -> { for (int n = 0; n < values.length; n++) fields.get(n).setText(values[n]); });
        GuiSupport.click((Container) w, "Enter");
    }

    @Test
    public void dialogBatchChooserPanZoomTargetsAndKeys() throws Exception {
        String batch = GuiSupport.batch(GuiSupport.image(1) + ";1050;750");
        RunMain.main(new String[0]);
        // Only the first field gets a value, so the observer number stays empty.
        fill(GuiSupport.window("Please input experimental parameters"), "4");
        assertEquals("4", new ExpPara().passExpNumber());
        assertEquals("", new ExpPara().passObserverNumber());

        GuiSupport.choose("Open batch file");
        JFileChooser fc = GuiSupport.find((Container) GuiSupport.window("Open"), JFileChooser.class, null);
        GuiSupport.edt(() -> { fc.setSelectedFile(new File(batch).getAbsoluteFile()); fc.approveSelection(); });
        GuiSupport.loaded();
        ImageViewer iv = GuiSupport.frame();
        ImagePanel panel = iv.passImagePanel();
        assertEquals(1050, new RightPanel().passTargetLocationX());

        // Pan: the panel follows the drag, and start and end are logged.
        GuiSupport.mouse(panel, MouseEvent.MOUSE_PRESSED, 100, 100, MouseEvent.BUTTON1_MASK);
        GuiSupport.mouse(panel, MouseEvent.MOUSE_DRAGGED, 150, 130, MouseEvent.BUTTON1_MASK);
        GuiSupport.mouse(panel, MouseEvent.MOUSE_RELEASED, 150, 130, MouseEvent.BUTTON1_MASK);
        // The drag moved 50 right and 30 down, taking the panel from x 200, y 0 to 250, 30.
        assertEquals(250, panel.getX());
        assertEquals(30, panel.getY());
        String log = ImageViewer.passUserAction().toString();
        assertTrue(log.contains("pan_start") && log.contains("pan_end"));

        // Zoom: left click doubles up to 1, right click halves.
        GuiSupport.mouse(panel, MouseEvent.MOUSE_ENTERED, 10, 10, 0);
        // Each left click is a pressed, released and clicked sequence. From 0.125, four doublings
        // reach 1 and stop there.
        for (int n = 0; n < 4; n++) {
            GuiSupport.mouse(panel, MouseEvent.MOUSE_PRESSED, 10, 10, MouseEvent.BUTTON1_MASK);
            GuiSupport.mouse(panel, MouseEvent.MOUSE_RELEASED, 10, 10, MouseEvent.BUTTON1_MASK);
            GuiSupport.mouse(panel, MouseEvent.MOUSE_CLICKED, 10, 10, MouseEvent.BUTTON1_MASK);
        }
        assertEquals(1.0, iv.passTimesValue(), 0);
        GuiSupport.mouse(panel, MouseEvent.MOUSE_PRESSED, 10, 10, MouseEvent.BUTTON3_MASK);
        GuiSupport.mouse(panel, MouseEvent.MOUSE_RELEASED, 10, 10, MouseEvent.BUTTON3_MASK);
        GuiSupport.mouse(panel, MouseEvent.MOUSE_CLICKED, 10, 10, MouseEvent.BUTTON3_MASK);
        assertEquals(0.5, iv.passTimesValue(), 0);
        log = ImageViewer.passUserAction().toString();
        assertTrue(log.contains("zoom_in") && log.contains("zoom_out"));

        // Tool > Set target, then key s at the mouse (200/0.5 = 400).
        GuiSupport.choose("Set target");
        // Four values are given; the checks below show that the first is the target x and the
        // fourth its height.
        fill(GuiSupport.window("Set target"), "500", "600", "40", "30");
        assertEquals(500, new RightPanel().passTargetLocationX());
        assertEquals(30, new RightPanel().passTargetHeight());
        GuiSupport.mouse(panel, MouseEvent.MOUSE_MOVED, 200, 100, 0);
        type(iv, 's');
        fill(GuiSupport.window("Select target"), "60", "50");
        // Mouse x 200 at scale 0.5 maps to image x 400, and the width 60 comes from the Select
        // target dialog.
        assertEquals(400, new RightPanel().passTargetLocationX());
        assertEquals(60, new RightPanel().passTargetWidth());

        // Once loading is over and Start pressed, key p, pressed as a keyboard does after a click
        // in the frame, prints the image panel's x.
        for (Window w : Window.getWindows()) while (w instanceof LoadMessage && w.isShowing()) Thread.sleep(100);
        GuiSupport.click((Container) GuiSupport.window("ReadyCheck"), "Start");
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush is on, so the printed x reaches buf as soon as it is written.
        System.setOut(new PrintStream(buf, true));
        try {
            // Robot sends real input, so the frame gains focus from the click as it would from a
            // user. autoDelay spaces the events 200 ms apart.
            java.awt.Robot robot = new java.awt.Robot();
            robot.setAutoDelay(200);
            // The click lands 40 pixels right of and 500 pixels below the frame's top left corner.
            robot.mouseMove(iv.getX() + 40, iv.getY() + 500);
            robot.mousePress(MouseEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(MouseEvent.BUTTON1_DOWN_MASK);
            robot.keyPress(KeyEvent.VK_P);
            robot.keyRelease(KeyEvent.VK_P);
            robot.waitForIdle();
            GuiSupport.edt(() -> { });
        } finally {
            // System.out is restored even if Robot fails, so later tests print normally.
            System.setOut(old);
        }
        assertEquals(String.valueOf(panel.getX()), buf.toString().trim());
    }

    @Test
    public void exitEndsTheProgram() throws Exception {
        RunMain.main(new String[0]);
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, including the one needed to remove this manager
            // again in finally.
            public void checkPermission(java.security.Permission p) { }
            // System.exit then throws instead of stopping the JVM, and carries the status in the
            // message.
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            GuiSupport.frame().actionPerformed(new ActionEvent(GuiSupport.menu("Exit"), ActionEvent.ACTION_PERFORMED, "Exit"));
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
