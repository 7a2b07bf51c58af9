/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.melmenex.challengefiveseconds;

public abstract class AbstractBase {
}
