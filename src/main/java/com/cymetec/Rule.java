/*
 * Empty class; the capture logic lives in Player's Rule method.
 */
package com.cymetec;

public class Rule {
}
