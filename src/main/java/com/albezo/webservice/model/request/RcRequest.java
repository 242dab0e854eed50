package com.albezo.webservice.model.request;

import java.io.Serializable;

/**
 * Base of the legacy (positional array) API requests.
 */
public class RcRequest implements Serializable {

    private static final long serialVersionUID = -2960318717211839604L;

}
