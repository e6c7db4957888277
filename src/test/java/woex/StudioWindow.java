/*
 * Test helper that wraps a controller's frame and reaches its parts by index in the content pane,
 * so every accessor depends on the fixed order of the parts. The static helpers act as a user
 * would, by selecting rows and typing with Enter, and they read cells as rendered, which includes
 * the formatting of each column.
 */
package woex;

import com.webobjects.eointerface.swing.EOFrame;
import com.webobjects.eointerface.swing.EOTable;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The Studio Manager window as the tests see it: its parts in the order that both archives add
 * them to the content view.
 */
final class StudioWindow
{
    final EOFrame frame;
    final Container content;

    StudioWindow(EOFrame frame) {
        this.frame = frame;
        this.content = frame.getContentPane();
    }

    static StudioWindow open() {
        // Each call builds a new controller and window, and the cast holds only while the
        // archive's component is an EOFrame.
        return new StudioWindow((EOFrame) new Studios().component());
    }

    Component part(int index) { return content.getComponent(index); }
    /**
     * Tables are added wrapped in EOTable parts, and table() gives the JTable inside, which the
     * row and cell helpers need.
     */
    JTable studios() { return ((EOTable) part(0)).table(); }
    JTable movies() { return ((EOTable) part(1)).table(); }
    JTextField name() { return (JTextField) part(2); }
    /**
     * Indexes 3, 5, 7 and 14 and above have no accessor, so tests reach them through part().
     */
    JTextField budget() { return (JTextField) part(4); }
    JTextField revenue() { return (JTextField) part(6); }
    JButton add() { return (JButton) part(8); }
    JButton remove() { return (JButton) part(9); }
    JButton save() { return (JButton) part(10); }
    JTable talent() { return ((EOTable) part(11)).table(); }
    JButton buy() { return (JButton) part(12); }
    JComboBox<?> popup() { return (JComboBox<?>) part(13); }

    /** Types the text into the field and presses Enter. */
    static void type(JTextField field, String text) {
        field.setText(text);
        // postActionEvent fires the field's action listeners as Enter would, so the test sees
        // whatever those listeners commit or refuse.
        field.postActionEvent();
    }

    static void select(JTable table, int row) {
        // Selects only that row and replaces any earlier selection.
        table.setRowSelectionInterval(row, row);
    }

    /** The text that the cell shows. */
    static String cell(JTable table, int row, int column) {
        // Prepares the renderer as for painting, so the text carries the column's formatting, such
        // as dollars or long dates, and the renderer must be a JLabel.
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
    }

    static List<String> column(JTable table, int column) {
        List<String> texts = new ArrayList<>();
        // Rows are read in view order, so the list shows any sorting.
        for (int row = 0; row < table.getRowCount(); row++) {
            texts.add(cell(table, row, column));
        }
        return texts;
    }
}
