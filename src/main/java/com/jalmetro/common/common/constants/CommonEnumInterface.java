/*
 * Lets callers read any of these enums' integer code and display label.
 */
package com.jalmetro.common.common.constants;

public interface CommonEnumInterface {
    String getName();
    int getValue();
}
