/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.core.validation;

public interface ValidationGroup {

    interface Create {
    }

    interface Update {
    }

    interface Delete {
    }

    interface Query {
    }
}
