/*
 * Tests the buy button and the studio popup by checking the movie list and the revenue total that
 * each leaves behind, first for the selected studio and then for the studio that gave up the
 * movies.
 */
package woex;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class BuyTest
{
    @Test
    public void buysEveryMovieStarringTheSelectedTalent() {
        StudioWindow window = StudioWindow.open();
        StudioWindow.select(window.talent(), 1);
        assertEquals("Nora", StudioWindow.cell(window.talent(), 1, 0));
        window.buy().doClick();
        // Comet Season joins the first studio and revenue rises from $4,225,000.50 to
        // $7,625,000.50, so that movie earns $3,400,000.00.
        assertEquals(List.of("Brass Lanterns", "Comet Season", "Glass Harbor", "The Long Tide"), StudioWindow.column(window.movies(), 0));
        assertEquals("$7,625,000.50", window.revenue().getText());

        StudioWindow.select(window.studios(), 1);
        // Northwind Films had $4,660,000.00 with two movies, and losing Comet Season's
        // $3,400,000.00 leaves $1,260,000.00.
        assertEquals(List.of("A Quiet Orchard"), StudioWindow.column(window.movies(), 0));
        assertEquals("$1,260,000.00", window.revenue().getText());
    }

    @Test
    public void buysNothingWithNoTalentSelected() {
        StudioWindow window = StudioWindow.open();
        // With no row selected the group has no selected object, so the purchase returns early and
        // nothing changes.
        window.talent().clearSelection();
        window.buy().doClick();
        assertEquals(List.of("Brass Lanterns", "Glass Harbor", "The Long Tide"), StudioWindow.column(window.movies(), 0));
        assertEquals("$4,225,000.50", window.revenue().getText());
    }

    @Test
    public void choosingAStudioInThePopupMovesTheSelectedMovie() {
        StudioWindow window = StudioWindow.open();
        StudioWindow.select(window.movies(), 0);
        // Index 2 of the popup is Silver Quay Studios, and moving Brass Lanterns there drops the
        // first studio from $4,225,000.50 to $3,350,000.00, so that movie earns $875,000.50.
        window.popup().setSelectedIndex(2);
        assertEquals(List.of("Glass Harbor", "The Long Tide"), StudioWindow.column(window.movies(), 0));
        assertEquals("$3,350,000.00", window.revenue().getText());

        StudioWindow.select(window.studios(), 2);
        // Silver Quay Studios now lists Brass Lanterns among its movies, and its total includes
        // that movie's $875,000.50.
        assertEquals(List.of("Brass Lanterns", "Midnight Ferry", "Paper Kites"), StudioWindow.column(window.movies(), 0));
        assertEquals("$3,505,000.50", window.revenue().getText());
    }
}
