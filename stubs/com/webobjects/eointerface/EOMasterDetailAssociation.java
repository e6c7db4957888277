// Stand-in for the client framework's EOMasterDetailAssociation, which no registry serves: when the
// "parent" group's selection changes, the detail group's data source follows the selected master's
// key and the detail group fetches. After other changes the detail group fetches by itself.
package com.webobjects.eointerface;

import com.webobjects.eocontrol.EODetailDataSource;

public class EOMasterDetailAssociation extends EOAssociation {
    private final EODisplayGroup detailGroup;
    private Object masterObject;

    public EOMasterDetailAssociation(EODisplayGroup detailGroup) {
        this.detailGroup = detailGroup;
    }

    @Override
    protected void subjectChanged() {
        Object selected = displayGroupForAspect("parent").selectedObject();
        if (selected != masterObject) {
            masterObject = selected;
            ((EODetailDataSource) detailGroup.dataSource()).qualifyWithMaster(masterObject, keyForAspect("parent"));
            detailGroup.fetch();
        }
    }
}
