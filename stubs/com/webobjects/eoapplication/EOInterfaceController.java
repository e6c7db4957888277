// Stand-in for the client framework's EOInterfaceController, which no registry serves: a controller
// whose window an archive builds on the first call of component().
package com.webobjects.eoapplication;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSDisposableRegistry;

import java.awt.Component;
import java.util.List;

public class EOInterfaceController {
    private final EOEditingContext substitutionEditingContext;
    private boolean loaded;
    private Component component;
    private EOEditingContext editingContext;

    public EOInterfaceController() {
        this(null);
    }

    public EOInterfaceController(EOEditingContext substitutionEditingContext) {
        this.substitutionEditingContext = substitutionEditingContext;
    }

    /** The window, built by the controller's archive on the first call. */
    public Component component() {
        if (!loaded) {
            loaded = true;
            loadArchive();
        }
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public void setEditingContext(EOEditingContext editingContext) {
        this.editingContext = editingContext;
    }

    /** The group holds this controller, selected, so that bindings reach its keys. */
    public void setControllerDisplayGroup(EODisplayGroup controllerDisplayGroup) {
        controllerDisplayGroup.setObjectArray(List.of(this));
        controllerDisplayGroup.setSelectedObject(this);
    }

    public void save() {
        editingContext.saveChanges();
    }

    private void loadArchive() {
        EOEditingContext.setSubstitutionEditingContext(substitutionEditingContext);
        try {
            EOArchive archive = (EOArchive) archiveClass().getConstructor(Object.class, NSDisposableRegistry.class)
                    .newInstance(this, new NSDisposableRegistry());
            archive._construct();
            archive._awaken();
            archive._init();
            for (Object object : archive.registeredObjects) {
                if (object instanceof EODisplayGroup && ((EODisplayGroup) object).fetchesOnLoad()) {
                    ((EODisplayGroup) object).fetch();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load the archive of " + getClass().getName(), e);
        } finally {
            EOEditingContext.setSubstitutionEditingContext(null);
        }
    }

    /** _<Controller>_windows_EOArchive_English on Windows where it exists, else _<Controller>_EOArchive_English. */
    private Class<?> archiveClass() throws ClassNotFoundException {
        String[] suffixes = System.getProperty("os.name", "").startsWith("Windows")
                ? new String[] {"_windows_EOArchive_English", "_EOArchive_English"}
                : new String[] {"_EOArchive_English"};
        for (Class<?> type = getClass(); type != EOInterfaceController.class; type = type.getSuperclass()) {
            for (String suffix : suffixes) {
                try {
                    return Class.forName(type.getPackageName() + "._" + type.getSimpleName() + suffix);
                } catch (ClassNotFoundException tryNext) {
                    // the next name, then the superclass's
                }
            }
        }
        throw new ClassNotFoundException("no archive for " + getClass().getName());
    }
}
