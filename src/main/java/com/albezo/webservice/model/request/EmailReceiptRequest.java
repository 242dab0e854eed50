package com.albezo.webservice.model.request;

/**
 * Body of the e-mail receipt call.
 */
public class EmailReceiptRequest {
}
