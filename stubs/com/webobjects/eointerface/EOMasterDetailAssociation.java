// Stand-in for the client framework's EOMasterDetailAssociation, which no registry serves: when the
// "parent" group changes, the detail group's data source follows the selected master's key and the
// detail group fetches.
package com.webobjects.eointerface;

import com.webobjects.eocontrol.EODetailDataSource;

public class EOMasterDetailAssociation extends EOAssociation {
    private final EODisplayGroup detailGroup;

    public EOMasterDetailAssociation(EODisplayGroup detailGroup) {
        this.detailGroup = detailGroup;
    }

    @Override
    protected void subjectChanged() {
        ((EODetailDataSource) detailGroup.dataSource()).qualifyWithMaster(
                displayGroupForAspect("parent").selectedObject(), keyForAspect("parent"));
        detailGroup.fetch();
    }
}
