/*
 * Empty public class: declares no fields, constructors or methods.
 */
package com.albezo.servio;

public class DataBindingTriggerClass {
}
