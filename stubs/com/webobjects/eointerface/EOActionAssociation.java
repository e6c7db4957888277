// Stand-in for the client framework's EOActionAssociation, which no registry serves: pressing the
// button calls the "action" key as a method on its group's selected object, with the "argument"
// aspect's value as the one argument.
package com.webobjects.eointerface;

import com.webobjects.foundation.KeyValue;

import javax.swing.AbstractButton;

public class EOActionAssociation extends EOAssociation {
    public EOActionAssociation(AbstractButton button) {
        button.addActionListener(e -> {
            Object target = displayGroupForAspect("action").selectedObject();
            if (target != null) {
                KeyValue.invoke(target, keyForAspect("action"), valueForAspect("argument"));
            }
        });
    }

    @Override
    protected void subjectChanged() {
    }
}
