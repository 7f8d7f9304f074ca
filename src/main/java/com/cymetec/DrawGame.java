/*
 * Empty public class with no fields or methods.
 */
package com.cymetec;

public class DrawGame {
}
