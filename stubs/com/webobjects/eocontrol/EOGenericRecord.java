// Stand-in for the client framework's EOGenericRecord, which no registry serves: an object of an
// entity in the model, with its stored values, held by one editing context.
package com.webobjects.eocontrol;

import com.webobjects.foundation.KeyValue;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EOGenericRecord implements KeyValue.Coding {
    String entityName;
    EOEditingContext editingContext;
    final Map<String, Object> values = new HashMap<>();

    /** A method of the record's class, else the model's derived to-many, else the stored value. */
    public Object valueForKey(String key) {
        Method accessor = KeyValue.accessor(getClass(), key);
        if (accessor != null && accessor.getDeclaringClass() != Object.class) {
            return KeyValue.invoke(this, accessor, new Object[0]);
        }
        List<Object> derived = editingContext == null ? null : editingContext.derivedToMany(this, key);
        return derived != null ? derived : values.get(key);
    }

    public void takeValueForKey(Object value, String key) {
        values.put(key, value);
        if (editingContext != null) {
            editingContext.objectChanged(this);
        }
    }
}
