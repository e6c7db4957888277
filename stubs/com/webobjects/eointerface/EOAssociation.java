// Stand-in for the client framework's EOAssociation, which no registry serves: binds aspects of a
// widget to keys of display groups and shows them again whenever a bound group changes.
package com.webobjects.eointerface;

import com.webobjects.foundation.KeyValue;

import java.text.Format;
import java.text.ParseException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class EOAssociation {
    private final Map<String, EODisplayGroup> groups = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    private Format valueFormatter;

    /** Key "" stands for the group itself, any other key for that key of the group's selected object. */
    public void bindAspect(String aspect, EODisplayGroup group, String key) {
        groups.put(aspect, group);
        keys.put(aspect, key);
    }

    public void establishConnection() {
        for (EODisplayGroup group : new LinkedHashSet<>(groups.values())) {
            group.addObserver(this::subjectChanged);
        }
        subjectChanged();
    }

    public boolean canSupportValueFormatter() {
        return false;
    }

    public void setValueFormatter(Format valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Shows the bound values again. */
    protected abstract void subjectChanged();

    EODisplayGroup displayGroupForAspect(String aspect) {
        return groups.get(aspect);
    }

    String keyForAspect(String aspect) {
        return keys.get(aspect);
    }

    Object valueForAspect(String aspect) {
        EODisplayGroup group = groups.get(aspect);
        if (group == null || keys.get(aspect).isEmpty()) {
            return group;
        }
        Object selected = group.selectedObject();
        return selected == null ? null : KeyValue.valueForKey(selected, keys.get(aspect));
    }

    void setValueForAspect(Object value, String aspect) {
        Object selected = groups.get(aspect).selectedObject();
        if (selected != null) {
            KeyValue.takeValueForKey(selected, value, keys.get(aspect));
        }
    }

    String format(Object value) {
        return value == null ? "" : valueFormatter == null ? value.toString() : valueFormatter.format(value);
    }

    Object parse(String text) throws ParseException {
        return valueFormatter == null ? text : valueFormatter.parseObject(text);
    }
}
