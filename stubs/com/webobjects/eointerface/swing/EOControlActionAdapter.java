// Stand-in for the client framework's EOControlActionAdapter, which no registry serves: pressing the
// sender calls the public no-argument method named action on the target.
package com.webobjects.eointerface.swing;

import com.webobjects.foundation.KeyValue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EOControlActionAdapter implements ActionListener {
    private final Object target;
    private final String action;

    public EOControlActionAdapter(Object target, String action, Object sender) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        KeyValue.invoke(target, action);
    }
}
