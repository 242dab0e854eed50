package com.albezo.webservice.constants;

/**
 * Shared by the classes that take part in a PayAnywhere payment.
 */
public interface PayAnyWhereConstants {
}
