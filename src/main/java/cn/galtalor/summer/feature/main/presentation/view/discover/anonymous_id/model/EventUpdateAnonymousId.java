/*
 * Wraps a SelectAnonymousIdentity in one serializable object, with a public field, so the whole
 * panel model travels as a single value.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model;

import java.io.Serializable;

public class EventUpdateAnonymousId implements Serializable {

    private static final long serialVersionUID = -9190432834593722870L;
    public SelectAnonymousIdentity idModel;

    public EventUpdateAnonymousId(SelectAnonymousIdentity idModel) {
        this.idModel = idModel;
    }
}
