// Stand-in for the client framework's EOTextAssociation, which no registry serves: the field shows
// "value" formatted; Enter or leaving the field parses the text and sets the value, and text that
// does not parse is refused. "enabled" enables the field when its key's value is true.
package com.webobjects.eointerface;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;

import javax.swing.JTextField;

public class EOTextAssociation extends EOAssociation {
    private final JTextField field;

    public EOTextAssociation(JTextField field) {
        this.field = field;
        field.addActionListener(e -> takeText());
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                takeText();
            }
        });
    }

    @Override
    public boolean canSupportValueFormatter() {
        return true;
    }

    // This stand-in never changes a field's background, so the setting changes nothing here.
    public void setUsesDefaultBackgroundColors(boolean usesDefaultBackgroundColors) {
    }

    @Override
    protected void subjectChanged() {
        field.setText(format(valueForAspect("value")));
        if (displayGroupForAspect("enabled") != null) {
            field.setEnabled(Boolean.TRUE.equals(valueForAspect("enabled")));
        }
    }

    private void takeText() {
        String text = field.getText();
        if (!text.equals(format(valueForAspect("value")))) {
            try {
                setValueForAspect(parse(text), "value");
            } catch (ParseException refused) {
                // the value stays, and is shown again below
            }
        }
        subjectChanged();
    }
}
