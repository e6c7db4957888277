/*
 * Tests editing through the window. Selecting a studio fills the detail fields and the movie
 * table. Typing and pressing Enter changes the selected record, and a budget that does not parse
 * is refused. Add and remove change the table and move the selection. Save writes
 * database.properties, and a window opened afterwards reads the changes back from it.
 */
package woex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class EditTest
{
    @Test
    public void selectingAStudioShowsItsMoviesAndFields() {
        StudioWindow window = StudioWindow.open();
        StudioWindow.select(window.studios(), 1);
        assertEquals(List.of("A Quiet Orchard", "Comet Season"), StudioWindow.column(window.movies(), 0));
        // Changing the studio leaves the first movie of the new list selected.
        assertEquals(0, window.movies().getSelectedRow());
        assertEquals("Northwind Films", window.name().getText());
        assertEquals("$8,500,000.00", window.budget().getText());
        assertEquals("$4,660,000.00", window.revenue().getText());
        assertEquals("Northwind Films", window.popup().getSelectedItem());
    }

    @Test
    public void editsTheSelectedStudioAndRefusesABudgetThatDoesNotParse() {
        StudioWindow window = StudioWindow.open();
        StudioWindow.type(window.name(), "Harbor Lights");
        StudioWindow.type(window.budget(), "$2,500,000.00");
        assertEquals("Harbor Lights", StudioWindow.cell(window.studios(), 0, 0));
        assertEquals("$2,500,000.00", StudioWindow.cell(window.studios(), 0, 1));
        // The popup's items follow the studio names, so a rename shows at once in item 0.
        assertEquals("Harbor Lights", window.popup().getItemAt(0));

        // The text lots does not parse as money, so the field reverts to $2,500,000.00 and the
        // record keeps that value.
        StudioWindow.type(window.budget(), "lots");
        assertEquals("$2,500,000.00", window.budget().getText());
        assertEquals("$2,500,000.00", StudioWindow.cell(window.studios(), 0, 1));
    }

    @Test
    public void addInsertsAfterTheSelectionAndRemoveSelectsTheNext() {
        StudioWindow window = StudioWindow.open();
        // Add inserts the new studio after the selected row 0, at row 1, and selects it.
        window.add().doClick();
        assertEquals(4, window.studios().getRowCount());
        assertEquals(1, window.studios().getSelectedRow());
        // The new studio has no name or budget yet, and its revenue is $0.00 because it owns no
        // movies.
        assertEquals(List.of("", "", "$0.00"), List.of(window.name().getText(), window.budget().getText(), window.revenue().getText()));
        assertEquals(0, window.movies().getRowCount());
        StudioWindow.type(window.name(), "Ember Road");
        assertEquals("Ember Road", StudioWindow.cell(window.studios(), 1, 0));

        // Removing the selected new studio selects the row that followed it, Northwind Films.
        window.remove().doClick();
        assertEquals(List.of("Harbor Light Pictures", "Northwind Films", "Silver Quay Studios"), StudioWindow.column(window.studios(), 0));
        assertEquals("Northwind Films", window.name().getText());
        StudioWindow.select(window.studios(), 2);
        // Silver Quay Studios, at index 2, is the last row, so removing it selects the row before
        // it, Northwind Films.
        window.remove().doClick();
        assertEquals("Northwind Films", window.name().getText());

        window.studios().clearSelection();
        // With no row selected, remove does nothing and two studios remain.
        window.remove().doClick();
        assertEquals(2, window.studios().getRowCount());
    }

    @Test
    public void saveWritesEveryChangeForTheNextStart() {
        File saved = new File("database.properties");
        // A file left in the working directory would be read in place of the seed data on the
        // class path, so the test insists on a clean start and the finally deletes the file it
        // wrote.
        assertFalse("a saved data file is left from before", saved.exists());
        try {
            StudioWindow window = StudioWindow.open();
            StudioWindow.type(window.name(), "Harbor Lights");
            StudioWindow.select(window.studios(), 2);
            window.remove().doClick();
            // Removing Silver Quay Studios left Northwind Films selected, so the added studio
            // becomes the third row.
            window.add().doClick();
            StudioWindow.type(window.name(), "Ember Road");
            // A negative amount written with a dollar sign still parses, and it is saved as the
            // budget.
            StudioWindow.type(window.budget(), "$-42.00");
            window.save().doClick();

            // The second window loads its records from the saved file, so this list shows what
            // save wrote.
            StudioWindow again = StudioWindow.open();
            assertEquals(List.of("Harbor Lights", "Northwind Films", "Ember Road"), StudioWindow.column(again.studios(), 0));
            assertEquals("$-42.00", StudioWindow.cell(again.studios(), 2, 1));
            StudioWindow.select(again.studios(), 2);
            assertEquals(0, again.movies().getRowCount());
        } finally {
            saved.delete();
        }
    }
}
