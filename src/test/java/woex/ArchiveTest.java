/*
 * Tests how a controller's window is built from its archive. A Windows os.name makes component()
 * load the Windows archive, which has its own size, fonts and row order. An editing context handed
 * to the controller holds the window's records and is not left behind as the substitution context.
 * Outlets that an owner supplies are used as given and are not connected back to it. Each test
 * drives the window through StudioWindow.
 */
package woex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.webobjects.eoapplication.EOArchive;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.eointerface.swing.EOFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.util.List;

import org.junit.Test;

public class ArchiveTest
{
    @Test
    public void onWindowsTheWindowsArchiveBuildsTheWindow() {
        // The toolkit starts under the real os.name; only then may the archive see a Windows one.
        StudioWindow.open();
        String osName = System.getProperty("os.name");
        // Any name that starts with Windows selects the Windows archive first, and the finally
        // restores the real name so that later tests load the default archive.
        System.setProperty("os.name", "Windows 11");
        StudioWindow window;
        try {
            window = StudioWindow.open();
        } finally {
            System.setProperty("os.name", osName);
        }
        assertEquals("Studio Manager", window.frame.getTitle());
        // The default archive opens at 711 by 502, so this size shows that the Windows archive was
        // used.
        assertEquals(new Dimension(684, 455), window.frame.getSize());
        assertEquals(new Font("Helvetica", Font.PLAIN, 12), window.name().getFont());
        assertEquals(17, window.movies().getRowHeight());
        // This archive lists the first studio's movies unsorted, with The Long Tide first, where
        // the default window sorts them by title.
        assertEquals(List.of("The Long Tide", "Brass Lanterns", "Glass Harbor"), StudioWindow.column(window.movies(), 0));
        assertEquals("Wednesday, July 06, 1994", StudioWindow.cell(window.movies(), 0, 2));
        assertEquals("$1,234,567.50", window.budget().getText());

        StudioWindow.select(window.talent(), 0);
        // Buying adds Comet Season and gives the same $7,625,000.50 as in BuyTest, so the purchase
        // behaves the same in either layout.
        window.buy().doClick();
        assertEquals(List.of("The Long Tide", "Brass Lanterns", "Comet Season", "Glass Harbor"), StudioWindow.column(window.movies(), 0));
        assertEquals("$7,625,000.50", window.revenue().getText());
        // A budget that does not parse is refused here too, and the field falls back to the last
        // good value.
        StudioWindow.type(window.budget(), "lots");
        assertEquals("$1,234,567.50", window.budget().getText());
    }

    @Test
    public void theGivenEditingContextHoldsTheWindowsObjects() {
        EOEditingContext editingContext = new EOEditingContext();
        // The context passed to the constructor is the substitution context only while the archive
        // loads and is reset to null afterwards, so it cannot leak into controllers built later.
        StudioWindow window = new StudioWindow((EOFrame) new Studios(editingContext).component());
        assertNull(EOEditingContext.substitutionEditingContext());
        StudioWindow.type(window.name(), "Harbor Lights");
        // The typed name shows up on the first Studio record of this context, which shows that the
        // window's records came from it.
        assertEquals("Harbor Lights", ((EOGenericRecord) editingContext.objectsWithEntityName("Studio").get(0)).valueForKey("name"));
    }

    @Test
    public void anOwnerSuppliesOutletsThatAreNotConnectedBack() {
        EOEditingContext editingContext = new EOEditingContext();
        EODisplayGroup controllerGroup = new EODisplayGroup();
        EOFrame frame = new EOFrame();
        frame.setTitle("Own window");
        frame.setSize(400, 300);
        // A local controller that also acts as the instantiation delegate and returns the test's
        // own editing context, display group and frame for those three outlet paths.
        class Owner extends Studios implements EOArchive._ObjectInstantiationDelegate {
            public Object objectForOutletPath(EOArchive archive, String outletPath) {
                return List.of(editingContext, controllerGroup, frame)
                        .get(List.of("editingContext", "controllerDisplayGroup", "component").indexOf(outletPath));
            }
        }
        // component() is null because the supplied frame counts as a replaced outlet and is never
        // set back on the controller, and the frame keeps its own title and size.
        assertNull(new Owner().component());
        assertEquals("Own window", frame.getTitle());
        assertEquals(new Dimension(400, 300), frame.getSize());
        // The supplied controller display group is not connected back either, so it never receives
        // the controller and stays empty.
        assertTrue(controllerGroup.displayedObjects().isEmpty());

        StudioWindow window = new StudioWindow(frame);
        // The archive still fills the supplied frame, and its revenue field shows the first
        // studio's total, which shows that the bindings work.
        assertEquals("$4,225,000.50", window.revenue().getText());
        StudioWindow.type(window.name(), "Harbor Lights");
        assertEquals("Harbor Lights", ((EOGenericRecord) editingContext.objectsWithEntityName("Studio").get(0)).valueForKey("name"));
    }
}
