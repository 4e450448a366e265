/*
 * Abstract base for ILocation implementations; it declares no members of its own.
 */
package com.jalmetro.common.common.agis.location;

public abstract class BaseLocation implements ILocation {
}
