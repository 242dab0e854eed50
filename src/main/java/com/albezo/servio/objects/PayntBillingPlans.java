/*
 * Declares a class with no fields or methods.
 */
package com.albezo.servio.objects;

public class PayntBillingPlans {
}
