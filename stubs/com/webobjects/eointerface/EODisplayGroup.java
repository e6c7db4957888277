// Stand-in for the client framework's EODisplayGroup, which no registry serves: the objects that a
// data source gives, as displayed, and the one selected among them.
package com.webobjects.eointerface;

import com.webobjects.eocontrol.EODataSource;
import com.webobjects.eocontrol.EODetailDataSource;
import com.webobjects.foundation.NSArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EODisplayGroup {
    private EODataSource dataSource;
    private List<Object> displayedObjects = new ArrayList<>();
    private Object selectedObject;
    private boolean fetchesOnLoad;
    private boolean selectsFirstObjectAfterFetch;
    private Comparator<Object> sortOrdering;
    private final List<Runnable> observers = new ArrayList<>();

    /** After each change in the data source's editing context the group redisplays; a detail group fetches again. */
    public void setDataSource(EODataSource dataSource) {
        this.dataSource = dataSource;
        dataSource.editingContext().addChangeListener(() -> {
            if (this.dataSource instanceof EODetailDataSource) {
                fetch();
            } else {
                redisplay();
            }
        });
    }

    public EODataSource dataSource() {
        return dataSource;
    }

    /** Displays the data source's objects; the selection stays if it is among them, else the first may be selected. */
    public void fetch() {
        displayedObjects = dataSource.fetchObjects();
        if (sortOrdering != null) {
            displayedObjects.sort(sortOrdering);
        }
        if (!displayedObjects.contains(selectedObject)) {
            selectedObject = selectsFirstObjectAfterFetch && !displayedObjects.isEmpty() ? displayedObjects.get(0) : null;
        }
        redisplay();
    }

    public void setObjectArray(List<?> objects) {
        displayedObjects = new ArrayList<>(objects);
        redisplay();
    }

    public List<Object> displayedObjects() {
        return Collections.unmodifiableList(displayedObjects);
    }

    public Object selectedObject() {
        return selectedObject;
    }

    public void setSelectedObject(Object object) {
        if (object != selectedObject) {
            selectedObject = object;
            redisplay();
        }
    }

    /** Creates an object through the data source, adds it after the selection and selects it. */
    public void insert() {
        Object object = dataSource.createObject();
        displayedObjects.add(selectedObject == null ? displayedObjects.size() : displayedObjects.indexOf(selectedObject) + 1, object);
        selectedObject = object;
        dataSource.insertObject(object);
        redisplay();
    }

    /** Deletes the selected object and selects the next one. */
    public void delete() {
        if (selectedObject == null) {
            return;
        }
        Object object = selectedObject;
        int index = displayedObjects.indexOf(object);
        displayedObjects.remove(index);
        selectedObject = displayedObjects.isEmpty() ? null : displayedObjects.get(Math.min(index, displayedObjects.size() - 1));
        dataSource.deleteObject(object);
        redisplay();
    }

    public boolean fetchesOnLoad() {
        return fetchesOnLoad;
    }

    public void setFetchesOnLoad(boolean fetchesOnLoad) {
        this.fetchesOnLoad = fetchesOnLoad;
    }

    public void setSelectsFirstObjectAfterFetch(boolean selectsFirstObjectAfterFetch) {
        this.selectsFirstObjectAfterFetch = selectsFirstObjectAfterFetch;
    }

    // This stand-in has no validation, redisplays fully after every change and answers any key, so
    // the three settings below change nothing here.
    public void setValidatesChangesImmediately(boolean validatesChangesImmediately) {
    }

    public void setUsesOptimisticRefresh(boolean usesOptimisticRefresh) {
    }

    public void setLocalKeys(NSArray localKeys) {
    }

    /** Keeps the displayed objects in this order, now and after each fetch. */
    void setSortOrdering(Comparator<Object> sortOrdering) {
        this.sortOrdering = sortOrdering;
        displayedObjects.sort(sortOrdering);
        redisplay();
    }

    void addObserver(Runnable observer) {
        observers.add(observer);
    }

    /** Tells each association bound to this group to show it again. */
    void redisplay() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
