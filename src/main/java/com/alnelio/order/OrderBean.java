/*
 * Declares an empty order type in this package with no fields or methods.
 */
package com.alnelio.order;

public class OrderBean {
}
