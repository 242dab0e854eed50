package com.albezo.webservice.model.response;

/**
 * Reply of the feedback token call.
 */
public class FeedbkTokenResponse {
}
