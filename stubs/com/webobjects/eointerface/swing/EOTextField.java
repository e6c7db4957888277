// Stand-in for the client framework's EOTextField, which no registry serves: a text field that a
// label can be made of.
package com.webobjects.eointerface.swing;

import javax.swing.JTextField;

public class EOTextField extends JTextField {
    /** A field that is not selectable takes no focus, so its text cannot be selected. */
    public void setSelectable(boolean selectable) {
        setFocusable(selectable);
    }
}
