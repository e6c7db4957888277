// Stand-in for the client framework's EODetailDataSource, which no registry serves: the to-many key
// of the master object that a master-detail association hands it.
package com.webobjects.eocontrol;

import com.webobjects.foundation.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class EODetailDataSource extends EODataSource {
    private final EODataSource masterDataSource;
    private String detailKey;
    private Object masterObject;

    public EODetailDataSource(EODataSource masterDataSource, String detailKey) {
        this.masterDataSource = masterDataSource;
        this.detailKey = detailKey;
    }

    /** Follows the key of this master object; null means no master and no objects. */
    public void qualifyWithMaster(Object masterObject, String detailKey) {
        this.masterObject = masterObject;
        this.detailKey = detailKey;
    }

    @Override
    public List<Object> fetchObjects() {
        Object detail = masterObject == null ? null : KeyValue.valueForKey(masterObject, detailKey);
        return detail == null ? new ArrayList<>() : new ArrayList<>((List<?>) detail);
    }

    @Override
    public EOEditingContext editingContext() {
        return masterDataSource.editingContext();
    }
}
