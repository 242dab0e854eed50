package com.albezo.webservice.model.object;

/**
 * The signed-in user's part of a feature's access.
 */
public class PlanCurrentUser {
}
