/*
 * The AI's chosen move: a card index, plus the cell stored as j + k*3.
 */
package com.cymetec;

public class Strategy {

	int card;
	int map;

}
