/*
 * Swing panel that creates four labeled buttons, keeps them in jb and adds them in order under
 * JPanel's default FlowLayout.
 */
package com.cymetec;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * 大会・練習・カードチェック・セーブ＆ロードのボタンを並べるパネル。
 */
public class GamePanel extends JPanel{
	private static final long serialVersionUID = 1L;
	JButton jb[] = new JButton[4];

	GamePanel(){

		jb[0] = new JButton("大会");
		jb[1] = new JButton("練習");
		jb[2] = new JButton("カードチェック");
		jb[3] = new JButton("セーブ＆ロード");
		for(int i=0;i<jb.length;i++){
			add(jb[i]);
		}
	}


}
