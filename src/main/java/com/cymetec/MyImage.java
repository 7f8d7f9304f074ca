/*
 * Loads every game picture once into static arrays when the class initializes, because the static
 * myImage field runs the constructor. The static getters only index those arrays. Images from
 * Toolkit.getImage load in the background, while ImageIO reads finish before the constructor
 * returns.
 */
package com.cymetec;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class MyImage {

	static Image img[];
	static Image cardimage[];
	static Image mImage[];
	static Image number[];
	static Image field[];
	/**
	 * select and start are declared below without initializers, so the arrays the constructor
	 * stores in them survive class initialization.
	 */
	static MyImage myImage = new MyImage();
	static Image select[];
	static Image start[];
	MyImage(){
		start = new Image[2];
		select = new Image[19];
		mImage = new Image[65];
		number = new Image[2];
		field = new Image[5];
		cardimage = new Image[7];
		img = new Image[10];
		// Relative paths such as image/sea.png resolve against the process's working directory.
		Toolkit t = Toolkit.getDefaultToolkit();
		for(int i=0;i<select.length;i++){
			select[i] = t.getImage("image/select"+i+".png");
		}
		img[0] = t.getImage("image/sea.png");
		img[1] = t.getImage("image/queen.png");
		img[2] = t.getImage("image/field.png");
		img[3] = t.getImage("image/field00.png");
		start[0] = t.getImage("image/start0.png");
		start[1] = t.getImage("image/start1.png");

       // One failed read skips the rest of this block, leaving that entry and every later one
       // null. The Toolkit images above are unaffected.
       try {
    	   cardimage[0] = ImageIO.read(new File("image/card0.png"));
    	   cardimage[1] = ImageIO.read(new File("image/card1.png"));
    	   cardimage[2] = ImageIO.read(new File("image/card2.png"));
    	   cardimage[3] = ImageIO.read(new File("image/card3.png"));
    	   cardimage[4] = ImageIO.read(new File("image/card4.png"));
    	   cardimage[5] = ImageIO.read(new File("image/frame0.png"));
    	   cardimage[6] = ImageIO.read(new File("image/frame1.png"));
    	   number[0] = ImageIO.read(new File("image/number0.png"));
    	   number[1] = ImageIO.read(new File("image/number1.png"));
    	   for(int i=0;i<mImage.length;i++){
    	    mImage[i] = ImageIO.read(new File("image/monster/image"+i+".png"));
    	   }
    	   for(int i=0;i<field.length;i++){
    		   field[i] = ImageIO.read(new File("image/field"+i+".png"));
    	   }
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * These getters do no range check, so an index outside an array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static Image getImage(int i){return img[i];}
	static Image cardImage(int i){return cardimage[i];}
	static Image mImage(int i){return mImage[i];}
	static Image numberImage(int i){return number[i];}
	static Image fieldImage(int i){return field[i];}
	static Image getselectImage(int i){return select[i];}
	static Image getStartImage(int i){return start[i];}
}
