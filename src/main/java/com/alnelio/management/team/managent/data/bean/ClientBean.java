/*
 * Declares ClientBean, an empty class with no fields or methods.
 */
package com.alnelio.management.team.managent.data.bean;

public class ClientBean {
}
