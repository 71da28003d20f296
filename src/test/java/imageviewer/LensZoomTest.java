/*
 * Checks the magnifying lens and the zoom controls on a loaded one-image batch. The three
 * palette-layer buttons are told apart by their y position. Each lens action is followed by a
 * mouse move over the image panel, after which the lens width and x show whether it is open and
 * where. The same lens is then driven through the Tool menu and its property dialog, and the
 * placement of the target-area panel is checked last.
 */
package imageviewer;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JTextField;
import org.junit.Test;

public class LensZoomTest {
    /**
     * Only direct children of the content pane are searched, and the first Lens found is returned.
     */
    static Lens lens() {
        for (java.awt.Component c : GuiSupport.frame().getContentPane().getComponents())
            if (c instanceof Lens) return (Lens) c;
        throw new AssertionError("no lens on the frame");
    }

    static JButton button(int n) {
        // The test expects exactly three buttons in the palette layer, in no fixed order.
        return (JButton) GuiSupport.frame().getLayeredPane().getComponentsInLayer(javax.swing.JLayeredPane.PALETTE_LAYER.intValue())[n];
    }

    @Test
    public void lensButtonsAndZoomButtonsWork() throws Exception {
        RunMain.main(new String[] {GuiSupport.batch(GuiSupport.image(1) + ";1050;750"), "1", "2"});
        GuiSupport.loaded();
        ImageViewer iv = GuiSupport.frame();
        JButton mag = null, in = null, out = null;
        for (int n = 0; n < 3; n++) {
            JButton b = button(n);
            // A y of 220 marks the lens button and 270 marks zoom in; any other y is taken as zoom
            // out.
            if (b.getY() == 220) mag = b; else if (b.getY() == 270) in = b; else out = b;
        }
        ImagePanel panel = iv.passImagePanel();

        // Zoom buttons double and halve the scale, never past 1.
        for (int n = 0; n < 4; n++) GuiSupport.edt(in::doClick);
        assertEquals(1.0, iv.passTimesValue(), 0);
        GuiSupport.edt(out::doClick);
        assertEquals(0.5, iv.passTimesValue(), 0);

        // Lens button: open (zoom disabled), then factor 1, then closed (zoom enabled).
        GuiSupport.edt(mag::doClick);
        GuiSupport.mouse(panel, MouseEvent.MOUSE_MOVED, 400, 300, 0);
        assertEquals(256, lens().getWidth());
        // Mouse coordinates are relative to the panel. The 256-wide lens is therefore centred at
        // 400 plus the panel's x, less half its width, 128.
        assertEquals(400 + panel.getX() - 128, lens().getX());
        GuiSupport.edt(in::doClick);
        // With the lens open, zoom in leaves the scale at 0.5.
        assertEquals(0.5, iv.passTimesValue(), 0);
        GuiSupport.edt(mag::doClick);
        GuiSupport.edt(mag::doClick);
        GuiSupport.mouse(panel, MouseEvent.MOUSE_MOVED, 410, 300, 0);
        assertEquals(0, lens().getWidth());
        GuiSupport.edt(in::doClick);
        assertEquals(1.0, iv.passTimesValue(), 0);

        // Tool menu: open, set property, close.
        GuiSupport.choose("Open Mag lens");
        GuiSupport.mouse(panel, MouseEvent.MOUSE_MOVED, 400, 300, 0);
        assertEquals(256, lens().getWidth());
        GuiSupport.choose("Set lens property");
        Window w = GuiSupport.window("Set lens property");
        java.util.List<JTextField> fields = new java.util.ArrayList<>();
        collect((Container) w, fields);
        // The first field sets the lens width, which is checked as 100 below.
        GuiSupport.edt(() -> { fields.get(0).setText("100"); fields.get(1).setText("2"); });
        GuiSupport.click((Container) w, "Enter");
        GuiSupport.mouse(panel, MouseEvent.MOUSE_MOVED, 400, 300, 0);
        assertEquals(100, lens().getWidth());
        GuiSupport.choose("Close Mag lens");
        GuiSupport.mouse(panel, MouseEvent.MOUSE_MOVED, 400, 300, 0);
        assertEquals(0, lens().getWidth());

        // The target-area panel follows the mouse at the frame's bottom right.
        TargetPanel tp = GuiSupport.find(iv.getContentPane(), TargetPanel.class, null);
        assertEquals(170, tp.getWidth());
        // The panel is 170 wide and sits 25 pixels in from the frame's right edge.
        assertEquals(iv.getWidth() - 170 - 25, tp.getX());
    }

    static void collect(Container c, java.util.List<JTextField> out) {
        // Fields are collected depth first in component order; fill in ViewerJobsTest relies on
        // this order to match values to fields.
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JTextField) out.add((JTextField) k);
            else if (k instanceof Container) collect((Container) k, out);
        }
    }
}
