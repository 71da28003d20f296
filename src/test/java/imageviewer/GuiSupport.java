/*
 * Test helpers that operate the shared application frame from the test thread. They build input
 * files in the working directory, find menu items, windows and buttons, and post clicks, keys and
 * mouse events to the event dispatch thread. Actions that may open a modal dialog are posted with
 * invokeLater, so the test thread can go on to find that dialog with window. Other work goes
 * through edt, which waits until the posted task and what it queued have run.
 */
package imageviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Helpers that drive the real frame: menus, buttons, mouse events, open windows. */
class GuiSupport {
    /** A 2400x1600 image in the working directory, named so that the log file name stays valid. */
    static String image(int k) throws Exception {
        // The red component is 40 * k, so k must stay between 0 and 6; a larger value makes the
        // Color constructor throw.
        BufferedImage b = new BufferedImage(2400, 1600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = b.createGraphics();
        g.setColor(new Color(40 * k, 120, 200));
        g.fillRect(0, 0, 2400, 1600);
        String name = "testimages-" + k + ".png";
        ImageIO.write(b, "png", new File(name));
        return name;
    }

    static String batch(String... lines) throws Exception {
        // Each call creates a new, uniquely named file in the working directory, with one batch
        // line per argument, and returns its relative path.
        File f = File.createTempFile("batch", ".txt", new File("."));
        try (PrintWriter p = new PrintWriter(f)) {
            for (String l : lines) p.println(l);
        }
        return f.getPath();
    }

    /**
     * A fresh RunMain returns the frame, so the frame is held in state shared across instances.
     */
    static ImageViewer frame() { return new RunMain().passFrame(); }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
        // The pause and the second empty task let events that r posted, such as repaints, be
        // handled before the caller checks the result.
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> { });
    }

    static MenuItem menu(String label) {
        java.awt.MenuBar mb = frame().getMenuBar();
        for (int m = 0; m < mb.getMenuCount(); m++)
            for (int n = 0; n < mb.getMenu(m).getItemCount(); n++)
                if (mb.getMenu(m).getItem(n).getLabel().equals(label)) return mb.getMenu(m).getItem(n);
        throw new AssertionError("no menu item " + label);
    }

    static void choose(String label) {
        MenuItem item = menu(label);
        // Posted with invokeLater rather than edt, because the action may open a modal dialog that
        // would block invokeAndWait until it closed.
        SwingUtilities.invokeLater(() -> frame().actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label)));
    }

    static Window window(String title) throws Exception {
        // Polls up to 100 times at 100 ms, about ten seconds, before failing. Each showing window
        // must be a Frame or a Dialog for its title to be read.
        for (int t = 0; t < 100; t++) {
            for (Window w : Window.getWindows())
                if (w.isShowing() && title.equals(w instanceof Frame ? ((Frame) w).getTitle() : ((java.awt.Dialog) w).getTitle())) return w;
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + title);
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
            // The search is depth first, testing a component before its children. When text is
            // given, a match is cast to AbstractButton, so type must then be a button type. With
            // null text, the first instance of type is returned.
            if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) return type.cast(k);
            if (k instanceof Container) {
                T f = find((Container) k, type, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void click(Container c, String text) throws Exception {
        AbstractButton b = find(c, AbstractButton.class, text);
        // b is null when no button carries the text, and the call then fails with a
        // NullPointerException.
        edt(b::doClick);
    }

    static void mouse(Component c, int id, int x, int y, int modifiers) throws Exception {
        // The click count is 1, and the event is a popup trigger exactly when the right-button
        // mask is set.
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1,
                (modifiers & MouseEvent.BUTTON3_MASK) != 0)));
    }

    /** Waits until the current image has loaded, as its panel reports. */
    static void loaded() throws Exception {
        java.awt.MediaTracker mt = new java.awt.MediaTracker(new java.awt.Canvas());
        mt.addImage(frame().passImage(), 0);
        // Blocks until the frame's current image has fully loaded, so its size is settled before
        // the repaint and the caller's checks.
        mt.waitForAll();
        edt(() -> frame().repaint());
    }
}
