// Stand-in for the client framework's EOTable, which no registry serves: a scroll pane around a
// table whose columns come only from addColumn.
package com.webobjects.eointerface.swing;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class EOTable extends JScrollPane {
    private final JTable table = new JTable();

    public EOTable() {
        table.setAutoCreateColumnsFromModel(false);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setViewportView(table);
    }

    public JTable table() {
        return table;
    }
}
