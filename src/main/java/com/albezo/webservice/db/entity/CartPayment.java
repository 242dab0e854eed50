package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * The payment part of a cart. No member of it is read by the app.
 */
public class CartPayment implements Serializable {
}
