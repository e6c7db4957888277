/*
 * Tests the window's layout. Moving a table column makes the rows sort by the column that is now
 * first. Resizing the window moves and stretches each part according to its mask. Bounds are taken
 * on the event thread right after each resize.
 */
package woex;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Robot;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LayoutTest
{
    @Test
    public void draggingAColumnSortsTheRowsByTheNewOrder() {
        StudioWindow window = StudioWindow.open();
        // With the last-name column moved to the front, the rows sort by last name, and Castell's
        // first name, Priya, now sits in column 1.
        window.talent().getColumnModel().moveColumn(1, 0);
        assertEquals(List.of("Castell", "Marsh", "Reyne", "Vale"), StudioWindow.column(window.talent(), 0));
        assertEquals("Priya", StudioWindow.cell(window.talent(), 0, 1));

        window.movies().getColumnModel().moveColumn(1, 0);
        // The movies sort by genre once that column comes first, so the Comedy comes before the
        // two Dramas.
        assertEquals(List.of("Comedy", "Drama", "Drama"), StudioWindow.column(window.movies(), 0));
        assertEquals(List.of("Brass Lanterns", "Glass Harbor", "The Long Tide"), StudioWindow.column(window.movies(), 1));
    }

    @Test
    public void componentsFollowTheirMasksWhenTheWindowIsResized() throws Exception {
        StudioWindow window = StudioWindow.open();
        try {
            // The frame is shown and the event queue drained before any resize, so the layout
            // works on a frame that is fully on screen.
            SwingUtilities.invokeAndWait(() -> window.frame.setVisible(true));
            new Robot().waitForIdle();
            // The Talent label, part 16, sits at y 294 at the default height of 502 and at y 394
            // here, so it follows the bottom edge by the full 100 pixels added, while part 15
            // keeps its place at the top.
            List<Rectangle> taller = resize(window, 711, 602);
            assertEquals(new Rectangle(16, 34, 268, 256), taller.get(0));
            assertEquals(new Rectangle(292, 34, 406, 306), taller.get(1));
            assertEquals(new Rectangle(74, 443, 210, 26), taller.get(2));
            assertEquals(new Rectangle(292, 368, 406, 220), taller.get(11));
            assertEquals(new Rectangle(292, 394, 128, 21), taller.get(16));
            assertEquals(new Rectangle(292, 10, 128, 21), taller.get(15));

            List<Rectangle> shorter = resize(window, 711, 452);
            // From a height of 602 down to 452 the movies table shrinks from 306 to 231, so it
            // takes 75 of the 150 pixels, half of the change.
            assertEquals(new Rectangle(292, 34, 406, 231), shorter.get(1));
            assertEquals(new Rectangle(14, 416, 84, 26), shorter.get(10));
        } finally {
            SwingUtilities.invokeAndWait(window.frame::dispose);
        }
    }

    /** The parts' bounds right after the window takes the new size, read before any later event can move them. */
    private static List<Rectangle> resize(StudioWindow window, int width, int height) throws Exception {
        List<Rectangle> bounds = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            window.frame.setSize(width, height);
            // validate() lays out the content at once, so the bounds read next reflect the new
            // size.
            window.frame.validate();
            for (int i = 0; i < window.content.getComponentCount(); i++) {
                bounds.add(window.part(i).getBounds());
            }
        });
        return bounds;
    }
}
