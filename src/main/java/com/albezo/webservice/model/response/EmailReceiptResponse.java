package com.albezo.webservice.model.response;

/**
 * Reply of the e-mail receipt call.
 */
public class EmailReceiptResponse {
}
