// Stand-in for the client framework's EOValueSelectionAssociation, which no registry serves: the
// pop-up lists the "titles" key of each object of that group; it selects the object that the
// "selectedObject" key holds, and choosing an item sets that object into the key.
package com.webobjects.eointerface;

import com.webobjects.foundation.KeyValue;

import java.util.List;

import javax.swing.JComboBox;

public class EOValueSelectionAssociation extends EOAssociation {
    private final JComboBox<Object> comboBox;
    private boolean updating;

    @SuppressWarnings("unchecked")
    public EOValueSelectionAssociation(JComboBox<?> comboBox) {
        this.comboBox = (JComboBox<Object>) comboBox;
        comboBox.addActionListener(e -> {
            if (!updating && comboBox.getSelectedIndex() >= 0) {
                setValueForAspect(titledObjects().get(comboBox.getSelectedIndex()), "selectedObject");
                subjectChanged();
            }
        });
    }

    @Override
    protected void subjectChanged() {
        updating = true;
        comboBox.removeAllItems();
        for (Object object : titledObjects()) {
            comboBox.addItem(format(KeyValue.valueForKey(object, keyForAspect("titles"))));
        }
        comboBox.setSelectedIndex(titledObjects().indexOf(valueForAspect("selectedObject")));
        updating = false;
    }

    private List<Object> titledObjects() {
        return displayGroupForAspect("titles").displayedObjects();
    }
}
