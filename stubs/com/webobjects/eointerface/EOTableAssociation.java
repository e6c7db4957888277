// Stand-in for the client framework's EOTableAssociation, which no registry serves: the table's rows
// are the "source" group's displayed objects, and its selection is the group's, both ways.
package com.webobjects.eointerface;

import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.foundation.KeyValue;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class EOTableAssociation extends EOAssociation {
    private final JTable table;
    private boolean sortsByColumnOrder;
    private boolean updating;
    private final Comparator<Object> columnOrder = this::compareByColumns;

    /** Each cell's value is its row's object; the column's renderer shows the column's key of it. */
    private final AbstractTableModel rows = new AbstractTableModel() {
        @Override
        public int getRowCount() {
            return objects().size();
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public Object getValueAt(int row, int column) {
            return objects().get(row);
        }
    };

    public EOTableAssociation(EOTable table) {
        this.table = table.table();
        this.table.putClientProperty(EOTableAssociation.class, this);
    }

    /** Rows sort ascending by the columns' keys in the order the columns stand, again when one is dragged. */
    public void setSortsByColumnOrder(boolean sortsByColumnOrder) {
        this.sortsByColumnOrder = sortsByColumnOrder;
    }

    @Override
    public void establishConnection() {
        table.setModel(rows);
        table.getSelectionModel().addListSelectionListener(this::rowSelected);
        super.establishConnection();
        if (sortsByColumnOrder) {
            source().setSortOrdering(columnOrder);
            table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
                public void columnMoved(TableColumnModelEvent e) {
                    if (e.getFromIndex() != e.getToIndex()) {
                        source().setSortOrdering(columnOrder);
                    }
                }

                public void columnAdded(TableColumnModelEvent e) {
                }

                public void columnRemoved(TableColumnModelEvent e) {
                }

                public void columnMarginChanged(ChangeEvent e) {
                }

                public void columnSelectionChanged(ListSelectionEvent e) {
                }
            });
        }
    }

    @Override
    protected void subjectChanged() {
        updating = true;
        rows.fireTableDataChanged();
        int row = objects().indexOf(source().selectedObject());
        if (row >= 0) {
            table.setRowSelectionInterval(row, row);
        }
        updating = false;
    }

    private void rowSelected(ListSelectionEvent e) {
        if (!updating && !e.getValueIsAdjusting()) {
            int row = table.getSelectedRow();
            // Only the first selected row reaches the group in this stub, whose display group
            // holds one selected object, while the library's display group can keep a selection of
            // several objects by their indexes.
            source().setSelectedObject(row < 0 ? null : objects().get(row));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compareByColumns(Object one, Object other) {
        for (TableColumn column : Collections.list(table.getColumnModel().getColumns())) {
            if (column.getIdentifier() instanceof EOTableColumnAssociation) {
                String key = ((EOTableColumnAssociation) column.getIdentifier()).keyForAspect("value");
                Comparable a = (Comparable) KeyValue.valueForKey(one, key);
                Comparable b = (Comparable) KeyValue.valueForKey(other, key);
                int order = a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareTo(b);
                if (order != 0) {
                    return order;
                }
            }
        }
        return 0;
    }

    private EODisplayGroup source() {
        return displayGroupForAspect("source");
    }

    private List<Object> objects() {
        return source().displayedObjects();
    }
}
