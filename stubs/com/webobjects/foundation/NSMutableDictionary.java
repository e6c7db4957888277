// Stand-in for the client framework's NSMutableDictionary, which no registry serves.
package com.webobjects.foundation;

import java.util.HashMap;
import java.util.Map;

/**
 * Accepts null keys and values, which WebObjects' NSMutableDictionary rejects by throwing.
 */
public class NSMutableDictionary {
    private final Map<Object, Object> entries = new HashMap<>();

    public void setObjectForKey(Object object, Object key) {
        entries.put(key, object);
    }

    public Object objectForKey(Object key) {
        return entries.get(key);
    }
}
