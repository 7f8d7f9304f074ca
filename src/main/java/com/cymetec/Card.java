/*
 * Holds one card's four side values, copied from the row of the static base table that type
 * selects, along with a random element and flags for selection and use. Player's Rule reads
 * number[0..3] as the sides facing y-1, x+1, y+1 and x-1.
 */
package com.cymetec;

import java.awt.Image;

public class Card {
	static final int FIRE = 1;
	static final int WATER = 2;
	static final int EARTH = 3;
	static final int WIND = 4;

	/**
	 * There are sixty rows, with indexes 0 to 59. Row 0 is all zeros, and each row lists its side
	 * values in the same order as number.
	 */
	static int base[][] = {
			{ 0, 0, 0, 0 },
			{ 2, 1, 2, 1 },//火
			{ 1, 2, 1, 2 },//水
			{ 1, 2, 2, 1 },//土
			{ 1, 1, 2, 2 },//風

			{ 1, 1, 1, 3 },
			{ 1, 1, 3, 1 },
			{ 1, 3, 1, 1 },
			{ 3, 1, 1, 1 },

			{ 2, 2, 1, 1 },
			{ 2, 2, 1, 2 },
			{ 1, 2, 2, 2 },
			{ 2, 1, 2, 2 },
			{ 2, 2, 2, 1 },

			{ 1, 2, 1, 3 },
			{ 3, 1, 2, 1 },
			{ 2, 2, 2, 2 },
			{ 4, 1, 2, 1 },

			{ 1, 4, 1, 2 },
			{ 2, 1, 4, 1 },
			{ 1, 2, 1, 4 },
			{ 2, 1, 4, 1 },

			{ 3, 3, 3, 1 },
			{ 3, 3, 1, 3 },
			{ 1, 2, 2, 4 },
			{ 4, 2, 2, 1 },

			{ 5, 1, 1, 1 },
			{ 4, 2, 2, 1 },
			{ 2, 2, 3, 2 },
			{ 2, 3, 2, 2 },

			{ 2, 5, 2, 2 },
			{ 2, 2, 2, 5 },
			{ 3, 2, 3, 2 },
			{ 2, 3, 2, 3 },

			{ 1, 3, 1, 6 },
			{ 1, 6, 1, 3 },
			{ 6, 1, 3, 1 },
			{ 3, 1, 6, 1 },

			{ 3, 2, 4, 1 },
			{ 4, 1, 3, 2 },
			{ 3, 3, 3, 3 },
			{ 6, 2, 2, 2 },

			{ 2, 6, 2, 2 },
			{ 2, 2, 6, 2 },
			{ 2, 2, 2, 6 },
			{ 2, 5, 2, 3 },

			{ 2, 3, 2, 5 },
			{ 4, 3, 4, 3 },
			{ 3, 4, 3, 4 },
			{ 5, 1, 5, 1 },

			{ 6, 2, 6, 2 },
			{ 2, 6, 2, 6 },
			{ 1, 7, 2, 3 },
			{ 1, 2, 3, 7 },

			{ 3, 5, 3, 5 },
			{ 5, 3, 5, 3 },
			{ 5, 5, 5, 2 },
			{ 2, 5, 5, 5 },

			{ 5, 2, 5, 5 },
			{ 5, 5, 2, 5 }
	};

	int x;
	int y;
	int element;
	int number[] = new int[4];
	int temp[] = new int[4];
	int size = 60;
	boolean selected = false;//選ばれたカード
	boolean used = false;//カードが使用済みかどうか。
	Image image;
	int type;
	Card() {
		// element falls in 0 to 4 and type falls in 1 to 19, so a new card draws only from rows 1
		// to 19.
		element = (int) (Math.random() * 5);
		type = (int) (Math.random() * 19) + 1;
		setNumbers(base[type]);

	}
	void setCardNumbers(int type){
		setNumbers(base[type]);
	}
	int getType(){return type;}
	/*
	 * 引数が0なら1〜9、それ以外なら i*10〜i*10+9 の型をランダムに選ぶ
	 */
	void setType(int i){
	if(i==0){
		type = (int) (Math.random() * 9) + 1;
	}
	else{
		// For example, i=3 yields a type from 30 to 39. Only i from 1 to 5 keeps the index within
		// the 60 rows.
		type = i*10+(int) (Math.random() * 10);
	}
	element = (int) (Math.random() * 5);
	setNumbers(base[type]);

	}
	void setNumbers(int a, int b, int c, int d) {
		number[0] = a;
		number[1] = b;
		number[2] = c;
		number[3] = d;

	}
	void setNumbers(int base[]){
		number[0] = base[0];
		number[1] = base[1];
		number[2] = base[2];
		number[3] = base[3];
	}


	/**
	 * Unlike setType, this leaves the element as it was.
	 */
	public void setType2(int type) {
		this.type = type;
		setNumbers(base[type]);
	}
}
