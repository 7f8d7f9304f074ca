/*
 * One board cell: its position, its owner (0 or 1, or FREE when empty), a random nature from 0 to
 * 4, and card side values.
 */
package com.cymetec;

public class Map{
	Map(int x,int y){
		this.x = x;
		this.y = y;
		number = new int[4];
		nature = (int)(Math.random()*5);
	}
	static final int FREE = 2;
	int x;
	int y;
	int type;
	int type2;
	int element = FREE;
	int number[];
	int nature;
	void setNumber(Card card){
		for(int i=0;i<number.length;i++){
			number[i] = card.number[i];
		}

	}

}
