// Stand-in for the client framework's EOTableColumnAssociation, which no registry serves: the
// column's cells show the "value" key of each row's object, formatted. A table that has no table
// association gets one, unsorted, from its column associations.
package com.webobjects.eointerface;

import com.webobjects.eointerface.swing.EOTable;
import com.webobjects.foundation.KeyValue;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class EOTableColumnAssociation extends EOAssociation {
    private final EOTable table;

    public EOTableColumnAssociation(TableColumn column, EOTable table) {
        this.table = table;
        column.setIdentifier(this);
        column.setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            protected void setValue(Object row) {
                super.setValue(row == null ? "" : format(KeyValue.valueForKey(row, keyForAspect("value"))));
            }
        });
    }

    @Override
    public boolean canSupportValueFormatter() {
        return true;
    }

    @Override
    public void establishConnection() {
        super.establishConnection();
        if (table.table().getClientProperty(EOTableAssociation.class) == null) {
            EOTableAssociation tableAssociation = new EOTableAssociation(table);
            tableAssociation.bindAspect("source", displayGroupForAspect("value"), "");
            tableAssociation.establishConnection();
        }
    }

    /** The table association repaints the rows. */
    @Override
    protected void subjectChanged() {
    }
}
