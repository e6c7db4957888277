/*
 * Tests the window as it first opens from the seed data. It checks the title and size, the three
 * tables and how they format values, and the first studio's detail fields and popup. It also
 * checks the font and place of fixed parts. A separate test shows that overriding the controller's
 * isNeverEnabled turns on the revenue field.
 */
package woex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.webobjects.eointerface.swing.EOFrame;

import java.awt.Font;
import java.awt.Point;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

public class WindowTest
{
    @Test
    public void opensShowingTheSeedData() {
        StudioWindow window = StudioWindow.open();
        assertEquals("Studio Manager", window.frame.getTitle());
        assertEquals(711, window.frame.getWidth());
        assertEquals(502, window.frame.getHeight());

        assertEquals(List.of("Harbor Light Pictures", "Northwind Films", "Silver Quay Studios"), StudioWindow.column(window.studios(), 0));
        assertEquals("$1,234,567.50", StudioWindow.cell(window.studios(), 0, 1));
        // Row 0 starts out selected, which fills the movie table and the fields below from Harbor
        // Light Pictures.
        assertEquals(0, window.studios().getSelectedRow());

        // Titles are sorted, so The Long Tide is row 2, the movie whose genre, date and revenue
        // are checked next.
        assertEquals(List.of("Brass Lanterns", "Glass Harbor", "The Long Tide"), StudioWindow.column(window.movies(), 0));
        assertEquals(List.of("Drama", "Wednesday, July 06, 1994", "$2,150,000.00"),
                List.of(StudioWindow.cell(window.movies(), 2, 1), StudioWindow.cell(window.movies(), 2, 2), StudioWindow.cell(window.movies(), 2, 3)));
        assertEquals(List.of("Elliot", "Nora", "Priya", "Tomas"), StudioWindow.column(window.talent(), 0));
        assertEquals("Marsh", StudioWindow.cell(window.talent(), 0, 1));

        assertEquals("Harbor Light Pictures", window.name().getText());
        assertEquals("$1,234,567.50", window.budget().getText());
        // This is the first studio's movie revenue, the figure that BuyTest and EditTest start
        // from.
        assertEquals("$4,225,000.50", window.revenue().getText());
        // The revenue field is disabled by default, and EnablingStudios below shows that the
        // controller's isNeverEnabled controls it.
        assertFalse(window.revenue().isEnabled());
        assertEquals(3, window.popup().getItemCount());
        assertEquals("Harbor Light Pictures", window.popup().getSelectedItem());

        // Part 16 is a text field used as a label, so its text is read like that of any field.
        JTextField talentLabel = (JTextField) window.part(16);
        assertEquals("Talent:", talentLabel.getText());
        assertEquals(new Font("Lucida Grande", Font.BOLD, 13), talentLabel.getFont());
        // Locations are in content-pane coordinates at the default size of 711 by 502.
        assertEquals(new Point(292, 294), talentLabel.getLocation());
        assertEquals("Buy Movies Starring Selected Talent", window.buy().getText());
        assertEquals(new Point(15, 441), window.buy().getLocation());
    }

    /**
     * Answering true from isNeverEnabled is the only change, so any difference in the window comes
     * from that key alone.
     */
    public static class EnablingStudios extends Studios
    {
        @Override
        public boolean isNeverEnabled() {
            return true;
        }
    }

    @Test
    public void theRevenueFieldIsEnabledByTheControllersNeverEnabledKey() {
        assertTrue(new StudioWindow((EOFrame) new EnablingStudios().component()).revenue().isEnabled());
    }
}
