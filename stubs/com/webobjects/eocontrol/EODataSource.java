// Stand-in for the client framework's EODataSource, which no registry serves: where a display group
// gets its objects, on one editing context.
package com.webobjects.eocontrol;

import java.util.List;

public abstract class EODataSource {
    private EOEditingContext editingContext;

    public abstract List<Object> fetchObjects();

    public Object createObject() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " creates no objects");
    }

    public void insertObject(Object object) {
        editingContext().insertObject(object);
    }

    public void deleteObject(Object object) {
        editingContext().deleteObject(object);
    }

    public EOEditingContext editingContext() {
        return editingContext;
    }

    public void setEditingContext(EOEditingContext editingContext) {
        this.editingContext = editingContext;
    }
}
