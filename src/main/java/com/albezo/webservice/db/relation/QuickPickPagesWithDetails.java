/*
 * Groups one quick-pick page with its detail rows as public fields; the list stays null until
 * assigned.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;

import java.util.List;

public class QuickPickPagesWithDetails {
    public QuickPickPageEntity quickPickPage;

    public List<QuickPickPageDetailsEntity> quickPickPageDetailsList;
}
