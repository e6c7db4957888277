// Stand-in for the client framework's EODataSourceFactory, which no registry serves: makes the data
// source of all objects of an entity in an editing context.
package com.webobjects.eoapplication;

import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EOEditingContext;

import java.util.List;

public class EODataSourceFactory {
    private static final EODataSourceFactory DEFAULT = new EODataSourceFactory();

    public static EODataSourceFactory defaultDataSourceFactory() {
        return DEFAULT;
    }

    public EODataSource newMasterDataSource(EOEditingContext editingContext, String entityName, Object fetchSpecification) {
        EODataSource dataSource = new EODataSource() {
            @Override
            public List<Object> fetchObjects() {
                return editingContext().objectsWithEntityName(entityName);
            }

            @Override
            public Object createObject() {
                return editingContext().createObject(entityName);
            }
        };
        dataSource.setEditingContext(editingContext);
        return dataSource;
    }
}
