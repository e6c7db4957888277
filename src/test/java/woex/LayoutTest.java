package woex;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LayoutTest
{
    @Test
    public void draggingAColumnSortsTheRowsByTheNewOrder() {
        StudioWindow window = StudioWindow.open();
        window.talent().getColumnModel().moveColumn(1, 0);
        assertEquals(List.of("Castell", "Marsh", "Reyne", "Vale"), StudioWindow.column(window.talent(), 0));
        assertEquals("Priya", StudioWindow.cell(window.talent(), 0, 1));

        window.movies().getColumnModel().moveColumn(1, 0);
        assertEquals(List.of("Comedy", "Drama", "Drama"), StudioWindow.column(window.movies(), 0));
        assertEquals(List.of("Brass Lanterns", "Glass Harbor", "The Long Tide"), StudioWindow.column(window.movies(), 1));
    }

    @Test
    public void componentsFollowTheirMasksWhenTheWindowIsResized() throws Exception {
        StudioWindow window = StudioWindow.open();
        try {
            SwingUtilities.invokeAndWait(() -> {
                window.frame.setVisible(true);
                window.frame.validate();
                window.frame.setSize(711, 602);
                window.frame.validate();
            });
            assertEquals(new Rectangle(16, 34, 268, 256), window.part(0).getBounds());
            assertEquals(new Rectangle(292, 34, 406, 306), window.part(1).getBounds());
            assertEquals(new Rectangle(74, 443, 210, 26), window.part(2).getBounds());
            assertEquals(new Rectangle(292, 368, 406, 220), window.part(11).getBounds());
            assertEquals(new Rectangle(292, 394, 128, 21), window.part(16).getBounds());
            assertEquals(new Rectangle(292, 10, 128, 21), window.part(15).getBounds());

            SwingUtilities.invokeAndWait(() -> {
                window.frame.setSize(711, 452);
                window.frame.validate();
            });
            assertEquals(new Rectangle(292, 34, 406, 231), window.part(1).getBounds());
            assertEquals(new Rectangle(14, 416, 84, 26), window.part(10).getBounds());
        } finally {
            SwingUtilities.invokeAndWait(window.frame::dispose);
        }
    }
}
