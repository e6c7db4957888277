// Stand-in for the client framework's EOArchive, which no registry serves: the base of the classes
// that build a controller's window in _construct, _awaken and _init.
package com.webobjects.eoapplication;

import com.webobjects.foundation.KeyValue;
import com.webobjects.foundation.NSDisposableRegistry;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public abstract class EOArchive {
    /** An owner that implements this may supply the object for an outlet path; null lets the archive make it. */
    public interface _ObjectInstantiationDelegate {
        Object objectForOutletPath(EOArchive archive, String outletPath);
    }

    /** The outlets that the owner supplied, so that they are not connected back to it. */
    protected NSMutableDictionary _replacedObjects = new NSMutableDictionary();

    private final Object owner;
    final List<Object> registeredObjects = new ArrayList<>();

    public EOArchive(Object owner, NSDisposableRegistry registry) {
        this.owner = owner;
    }

    protected void _construct() {
    }

    protected void _awaken() {
    }

    protected void _init() {
    }

    protected Object _owner() {
        return owner;
    }

    protected Object _registered(Object object, String name) {
        registeredObjects.add(object);
        return object;
    }

    /** Calls the target's public set&lt;Key&gt; that takes the value. */
    protected void _connect(Object target, Object value, String key) {
        KeyValue.takeValueForKey(target, value, key);
    }

    protected void _setFontForComponent(Component component, String family, int size, int style) {
        component.setFont(new Font(family, style, size));
    }
}
