/*
 * Runs a two-player card game on a 3x3 board inside one Swing window, where the human plays
 * against a computer opponent. The static Scene value picks which draw method paint uses and which
 * click handler mouseClicked calls, and mouseMoved keeps hover highlights and the dragged card up
 * to date. A 100 ms Swing timer repaints the window, counts down short delays and starts the
 * opponent's move once those delays run out. A placed card goes through setUsed or ActEnemy into
 * Rule, which flips neighbouring cards and then applies Same and Plus. After the human's fifth
 * card, GameEnd scores the board, and Save and Load keep progress in save/save<number>.dat.
 */
package com.cymetec;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import sound.SoundBox;

/**
 * One JFrame is both the window and its own mouse listener. Progress (scene, stage, win/loss/draw
 * counts) lives in static fields, and everything else lives in instance fields shared by the draw,
 * click and timer code.
 */
public class MyWindow extends JFrame implements MouseListener,MouseMotionListener{
    
	private static final long serialVersionUID = 1L;
///シーン区分け
	final int OP= 0 ;
	/**
	 * The values are consecutive on purpose: clickMenu moves MENU to DECK and setUsed moves GAME
	 * to RESULT with Scene++, so reordering them breaks those transitions.
	 */
	final int MENU = 1;
	final int DECK =2;
	final int GAME = 3;
	final int RESULT= 4;
	final int ED = 5;
	final int CHECK = 6;
	final int RESULT2= 7;
///ウィンドウの大きさ
	final int WINDOWSIZE = 600;
	///シーン
	public static int Scene;
	//自分がいるステージ
	public static int Stage;
	/**
	 * Highest stage reached. Stage can be moved between 0 and this value on the deck screen, and
	 * GameEnd raises it to at most 35, which is six levels of six matches.
	 */
	public static int MaxStage;
	/**
	 * Match totals are kept across matches and written to the save file by Save.
	 */
	public static int Win_number;
	public static int Lose_number;
	public static int Even_number;
	
	
	
	/**
	 * Index 0 is the human and index 1 the opponent; each player's number equals its index, and
	 * that number is what board cells store as their owner.
	 */
	Player[] player;///プレイヤーとなる人
			
	//時間を管理する
	private Timer MyTimer;
	/**
	 * Ticks to wait after the human places a card before the opponent moves; setUsed sets it to 1.
	 */
	private int count;
	BufferStrategy strategy;
	BufferedImage image;
	Image offImage;
	//マップ
	private boolean selected;	
	/**
	 * Square board indexed [column][row]; drawing and hit tests both treat cell (k,l) as the
	 * 120-pixel square at x=70+120k, y=120+120l.
	 */
	Map[][] map ;
	/**
	 * Position of the picked-up card before it started following the cursor, restored when the
	 * second click lands off the board.
	 */
	private int tempx;
	private int tempy;
	//現在のターン
	private int Turn;
	//ゲームエンドの処理
	private boolean GameEnd;
	/**
	 * Counts the human's placements in the current match; the match ends when it reaches 5.
	 */
	private int gameturn;
	//セリフ帯
	private String Message;
	private String Message2;
	/**
	 * Card index 0..59 under the cursor on the deck and check screens, used to show that card
	 * enlarged.
	 */
	private int check;
	/**
	 * Banner countdowns in timer ticks for Same ([0]) and Plus ([1]); while either is positive,
	 * neither side may move.
	 */
	static int[] effectcount;
	
	private boolean op1selected;
	private boolean op2selected;
	private boolean[] menuselected;
	private int selectedDeck;
	/**
	 * Card indices chosen on the deck screen, in order; selectedDeck says how many of the five
	 * slots are filled.
	 */
	private int[] precard_selected;
	private int[] enemy_selected;
	private int check2;
	/**
	 * Which stage button (1 down, 2 up, 3 jump to highest) is hovered, so drawDeck can paint that
	 * circle white.
	 */
	private int check3;
	private int mouseX;
	private int mouseY;
	
	/**
	 * Frame counter that the timer wraps from 1000 back to 0.
	 */
	int time ;
	public static void main(String[] args){
        // Building the window on the event dispatch thread means the constructor, the mouse
        // handlers and the Swing timer callbacks all run on that one thread, one at a time, so the
        // shared fields are only touched from that thread.
        SwingUtilities.invokeLater( new Runnable( ) {
        public void run( ) {
            createAndShowGUI( );
        }
        } );
    }
	
	public static void  createAndShowGUI(){
		MyWindow main = new MyWindow();
		main.start();
	}

	MyWindow(){
	
		Stage = 0;
		// Five slots match the five cards a player takes into a match; four menu flags match the
		// four menu rows.
		precard_selected = new int[5];
		enemy_selected = new int[5];
		menuselected = new boolean[4];
		// A failure to load the music is only printed, so the game still starts without it.
		try {
			SoundBox.singleton.loadSound(new File("sound/bgm1.mid"));
		} catch (UnsupportedAudioFileException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (LineUnavailableException e1) {
			e1.printStackTrace();
		}
		SoundBox.singleton.playOneshot(0,1);
		Message = "";
		Message2 = "メッセージ表示！";
		count = 0;
		Turn = 0;
        effectcount = new int [2];
        player = new Player[2];
        for(int k = 0;k<player.length;k++){
        	player[k] = new Player( );
        	player[k].number = k;
        }
        // Both hands are stacked in a column, with the human's at x=470 and the opponent's at
        // x=40, at steps of size+50 starting at size+50. Ini repeats this same formula, and the
        // loop assumes both players hold the same number of cards.
        for(int k =0;k<player[0].card.length;k++){
			player[0].card[k].x =470;
			player[0].card[k].y = (player[0].card[k].size+50)*k+player[0].card[k].size+50;
			player[1].card[k].x =40;
			player[1].card[k].y = (player[1].card[k].size+50)*k+player[1].card[k].size+50;
		}
		map = new Map[3][3];	
	
		// The board is square, so map.length serves as the bound for both indices.
		for(int k = 0;k<map.length;k++){
			for(int l = 0;l<map.length;l++){			
				map[k][l] = new Map(k,l);	
			}
		}
		
		strategy = getBufferStrategy();
		
		setTitle("Triple Triad ver1.00");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setResizable(false);
		setVisible(true);
		setBounds(200,200,500,600);
		setAlwaysOnTop(true);
		addMouseListener(this);
		addMouseMotionListener(this);
		Cursor cs = new Cursor(Cursor.HAND_CURSOR);
		setCursor(cs);
				
	}
	
	public void start(){
		
		// Each 100 ms tick repaints the window. The opponent moves only on its turn, and only once
		// the post-move delay and both banner countdowns have reached zero.
		MyTimer = new Timer(100,new ActionListener(){
			
			public void actionPerformed(ActionEvent e){
				repaint();
				if(time<1000)time++;
				else time = 0;
				// Example: the human's move sets count=1 and triggers Same, so effectcount[0]=10.
				// Ten ticks bring both to zero, and ActEnemy runs on the eleventh tick, about 1.1
				// s later.
				if(count<=0 && effectcount[0]<=0 && effectcount[1]<=0){					
					if(Turn==1)ActEnemy();
				}else
				{
					// All three counters drop together, so one that is already zero goes negative.
					// Every check compares with <=0, so that extra drop does not delay anything.
					count--;
					effectcount[0]--;
					effectcount[1]--;
				}
			}
		});
		MyTimer.start();
	}
	
	
	public void paint(Graphics g){
		
		// The scene is drawn into a 600x600 off-screen image and copied to the window in one
		// drawImage, so the screen never shows a half-drawn frame.
		offImage = createImage(WINDOWSIZE,WINDOWSIZE);
		Graphics gv = offImage.getGraphics();
		gv.clearRect(0,0,WINDOWSIZE,WINDOWSIZE);
		gv.fillRect(0,0,WINDOWSIZE,WINDOWSIZE);
		
		switch(Scene){
			case OP: drawOP(gv);            break;
			case MENU:drawMenu(gv);        break;
			case DECK: drawDeck(gv);    break;
			case GAME: drawGame(gv);    break;
			case RESULT: drawResult(gv);break;
			case ED: drawED(gv);        break;
			case CHECK: drawCHECK(gv);   break;
			case RESULT2: drawResult2(gv);break;
			default:break;
		}
		g.drawImage(offImage, 0, 0,this);
	}

	public void drawOP(Graphics gv){
		//背景のリセット
		gv.setColor(Color.WHITE);
		gv.fillRect(0,0,WINDOWSIZE,WINDOWSIZE);
		gv.setColor(Color.BLACK);
		gv.drawString("OP画面",100,70);
	
	
		gv.drawImage(MyImage.getImage(1), 0 ,0,this);
		gv.setFont(new Font("SansSerif",Font.ITALIC,30));
		gv.setColor(Color.WHITE);
		gv.drawString("『Triple Triad』",50,70);
		gv.setColor(Color.BLACK);
		gv.drawString("『Triple Triad』",51,69);
		gv.drawString("",100,70);
		gv.drawImage(MyImage.getStartImage(0),0,480,250,120,this);//画像表示
		gv.drawImage(MyImage.getStartImage(1),250,480,250,120,this);
		gv.drawImage(MyImage.getselectImage(9),0,480,250,120,this);
		gv.drawImage(MyImage.getselectImage(9),250,480,250,120,this);
		// The op flags are set by mouseMoved using the same bounds that clickOP uses, so the
		// highlighted half is the one a click would trigger.
		if(op1selected)//左を選んだら
			gv.drawImage(MyImage.getselectImage(10),0,480,250,120,this);
		if(op2selected)//右を選んだら
			gv.drawImage(MyImage.getselectImage(10),250,480,250,120,this);
	}
	
	public void drawMenu(Graphics gv){
		
		gv.drawImage(MyImage.getImage(2),0,0,500,600,this);
		gv.setColor(Color.WHITE);
		// Row k covers y=50+100k to 150+100k, the same band clickMenu and mouseMoved test. Image
		// k*2 is the normal row and k*2+1 its hovered look.
		for(int k = 0;k<4;k++){
			gv.drawImage(MyImage.getselectImage(11),0,k*100+50,500,120,this);
			gv.drawImage(MyImage.getselectImage(k*2),0,k*100+50,this);
			if(menuselected[k])
			gv.drawImage(MyImage.getselectImage(k*2+1),0,k*100+50,this);
		}
		gv.drawImage(MyImage.getselectImage(8),0,450,500,150,this);
		gv.setFont(new Font("SansSerif",Font.ITALIC,30));
		gv.drawString(Message2,30,520);
	}
	
	public void drawDeck(Graphics gv){
		gv.drawImage(MyImage.getImage(2),0,0,500,600,this);
		
		// Cards sit in 6 columns of 10 rows, and index = row + column*10. For example, column 2,
		// row 3 is index 32, drawn at (100,200). Cards with a count of 0 leave their cell empty.
		for(int k = 0;k<6;k++){
			for(int i = 0;i<10;i++){
				gv.setColor(Color.WHITE);
				if(check==i+k*10)
				gv.fillRect(k*50,i*50+50,50,50);
				//0の場合は表示されない
			if(player[0].deck[i+k*10]>0){
				gv.drawImage(MyImage.mImage(i+k*10),k*50,i*50+50,50,50,this);
			}
			}
		}
		gv.drawImage(MyImage.getselectImage(11),400,100,100,100,this);
		// The hovered card is shown enlarged, with its owned count printed beside it.
		gv.drawImage(MyImage.mImage(check),400,100,100,100,this);
		gv.drawString(""+player[0].deck[check],350,200);
		int cdd=15;
		int cddd=10;
		int cdddd=10;
		int dx = 25;
		int dy = 25;
		int ddx = 425;
		int ddy = 140;
		int dddx = 310;
		int dddy = 70;
		if(check>0){
			// Digit d is cut from the number strip as the 16-pixel-wide column starting at x=16*d.
			// The four sides are drawn in order top, right, bottom, left around (425,140), which
			// is the same order Rule uses for number[0..3].
			gv.drawImage(MyImage.numberImage(0),ddx+dx,ddy-dy,ddx+cdd+dx,ddy+cdd-dy,
			16*Card.base[check][0],0,16*Card.base[check][0]+16,32,this);
			gv.drawImage(MyImage.numberImage(0),ddx+dx*2,ddy,ddx+cdd+dx*2,ddy+cdd,
					16*Card.base[check][1],0,16*Card.base[check][1]+16,32,this);
			gv.drawImage(MyImage.numberImage(0),ddx+dx,ddy+dy,ddx+cdd+dx,ddy+cdd+dy,
					16*Card.base[check][2],0,16*Card.base[check][2]+16,32,this);
			gv.drawImage(MyImage.numberImage(0),ddx,ddy,ddx+cdd,ddy+cdd,
					16*Card.base[check][3],0,16*Card.base[check][3]+16,32,this);
			}
		
		// The chosen cards are listed down x=300 at 50-pixel steps, each with its four side
		// numbers, in the order they were picked.
		for(int a= 0;a<selectedDeck;a++){
			gv.drawImage(MyImage.cardImage(0),300,50+a*50,100,100,this);
			gv.drawImage(MyImage.cardImage(5),300,50+a*50,100,100,this);
			if(a<5)
			gv.drawImage(MyImage.mImage(precard_selected[a]),300,50+a*50,100,100,this);
			gv.drawImage(MyImage.numberImage(0),dddx+cdddd,dddy+a*50-cdddd,dddx+cddd+cdddd,dddy+a*50+cddd-cdddd,
					16*Card.base[precard_selected[a]][0],0,16*Card.base[precard_selected[a]][0]+16,32,this);
			gv.drawImage(MyImage.numberImage(0),dddx+cdddd*2,dddy+a*50,dddx+cddd+cdddd*2,dddy+a*50+cddd,
					16*Card.base[precard_selected[a]][1],0,16*Card.base[precard_selected[a]][1]+16,32,this);
			gv.drawImage(MyImage.numberImage(0),dddx+cdddd,dddy+a*50+cdddd,dddx+cddd+cdddd,dddy+a*50+cddd+cdddd,
					16*Card.base[precard_selected[a]][2],0,16*Card.base[precard_selected[a]][2]+16,32,this);
			gv.drawImage(MyImage.numberImage(0),dddx,dddy+a*50,dddx+cddd,dddy+a*50+cddd,
					16*Card.base[precard_selected[a]][3],0,16*Card.base[precard_selected[a]][3]+16,32,this);
			
			
		}
		
		
		// The confirm button only turns active with five cards chosen; below five it always shows
		// its unavailable look.
		if(selectedDeck==5){
			gv.drawImage(MyImage.getselectImage(17),320,480,160,120,this);
			if(op2selected)
				gv.drawImage(MyImage.getselectImage(10),300,480,200,120,this);
			else
				gv.drawImage(MyImage.getselectImage(9),300,480,200,120,this);
		}else
		{
			gv.drawImage(MyImage.getselectImage(16),320,480,160,120,this);
			gv.drawImage(MyImage.getselectImage(10),300,480,200,120,this);
		}
		
		// The lower-right button has two jobs, matching clickDeck: with nothing chosen it returns
		// to the menu, otherwise it puts the last chosen card back.
		if(selectedDeck==0)
			gv.drawImage(MyImage.getselectImage(14),300,360,200,120,this);
		else
			gv.drawImage(MyImage.getselectImage(15),300,360,200,120,this);
		
		if(op1selected)
			gv.drawImage(MyImage.getselectImage(10),300,360,200,120,this);
		else
			gv.drawImage(MyImage.getselectImage(9),300,360,200,120,this);
		
		
		int stage=0;
		
		if(Stage<6)
			stage =1;
		else if(Stage<12)
			stage=2;
		else if(Stage<18)
			stage=3;
		else if(Stage<24)
			stage=4;
		else if(Stage<30)
			stage=5;
		else if(Stage<36)
			stage=6;
		
		// Three round buttons at x=0, 50 and 100 along the bottom edge lower the stage, raise it,
		// or jump to MaxStage; the hovered one turns white.
		if(check3==1)
			gv.setColor(Color.WHITE);
		else
			gv.setColor(Color.BLUE);
		gv.fillOval(0,550,50,50);
		
		if(check3==2)
			gv.setColor(Color.WHITE);
		else
			gv.setColor(Color.RED);
		gv.fillOval(50,550,50,50);
		
		if(check3==3)
			gv.setColor(Color.WHITE);
		else 
			gv.setColor(Color.YELLOW);
		gv.fillOval(100,550,50,50);
		
		// Shows the level digit, then sprite cell 11, then the match digit, each cut from the
		// number strip.
		gv.drawImage(MyImage.numberImage(0),160,550,210,590,16*(stage),0,16*(stage)+16,32,this);
		gv.drawImage(MyImage.numberImage(0),210,550,250,590,16*11,0,16*12,32,this);
		gv.drawImage(MyImage.numberImage(0),250,550,300,590,16*(Stage%6+1),0,16*(Stage%6+1)+16,32,this);
		
		gv.drawImage(MyImage.getselectImage(18),0,530,160,80,this);
		
	}
	
	public void drawGame(Graphics gv){
		Graphics2D g2 = (Graphics2D)gv ;
		GradientPaint gp = new GradientPaint(
				   10.0f,10.0f,
				   new Color(0,50,0),
				   500.0f,10.0f,
				   new Color(0,100,0),
				   false
				 );
		g2.setPaint(gp);
		gv.drawImage(MyImage.getImage(3),0,0,500,600,this);
		g2.setColor(Color.BLACK);
		BasicStroke wideStroke = new BasicStroke(4.0f);
		g2.setStroke(wideStroke);
		// These lines draw the four column borders at x=70,190,310,430 and the four row borders at
		// y=120,240,360,480, giving the 120-pixel cells that clickGame tests.
		g2.drawLine(70,120,70,480);
		g2.drawLine(430,120,430,480);
		g2.drawLine(190,120,190,480);
		g2.drawLine(310,120,310,480);
		g2.drawLine(430,120,430,480);
		g2.drawLine(70,120,430,120);
		g2.drawLine(70,240,430,240);
		g2.drawLine(70,360,430,360);
		g2.drawLine(70,480,430,480);
		gv.setFont(new Font("SansSerif",Font.ITALIC,30));
		drawMap(gv);
		
		drawPlayerCard(gv);
		gv.drawImage(MyImage.getselectImage(8),70,480,360,120,this);
		// The prompt follows the turn: before picking a card, while holding one, and while the
		// opponent is waiting to move.
		if(Turn ==0){
			if(!selected){
			gv.setColor(Color.BLUE);
			gv.drawString("カード選択してください",90,520);
			gv.drawString("",250,250);
			//メッセージの表示
			}
			else{
				gv.setColor(Color.RED);
				gv.drawString("カード選択中",90,520);
			}
		}
			else {
				gv.setColor(Color.BLUE);
				gv.drawString("相手が思考中・・・",90,520);
				gv.drawString("",250,250);
			}
		// Both banners share one spot, so when both effects are running, "Plus" is drawn over
		// "Same".
		if(effectcount[0]>0)
			gv.drawString("セイム！",90,550);
		if(effectcount[1]>0)
			gv.drawString("プラス！",90,550);
		}
	
	void drawMap(Graphics gv){
		
		// An occupied cell layers three images: the card background by the card's element (type2),
		// the owner frame at cardImage(5+owner), and the card picture. Its side digits are
		// coloured by owner. An empty cell shows its field image instead.
		for(int k = 0;k<map.length;k++){
			for(int l = 0;l<map.length;l++){
				int d = 30;
				int cd = 30;
				int cdd = 120;
				int xd = 100;
				
				//マップの表示
				if(map[k][l].element != Map.FREE){
				gv.drawImage(MyImage.cardImage(map[k][l].type2),k*120+70,l*120+120,120,120,this);
				gv.drawImage(MyImage.cardImage(5+map[k][l].element),k*120+70,l*120+120,120,120,this);
				gv.drawImage(MyImage.mImage(map[k][l].type),k*120+70,l*120+120,120,120,this);
				// Digits sit around the cell centre. For example, for cell (1,0) the top digit's
				// box starts at (220,150), right at (250,180), bottom at (220,210) and left at
				// (190,180).
				gv.drawImage(MyImage.numberImage(map[k][l].element),map[k][l].x*cdd+xd,
						(map[k][l].y+1)*cdd+d,
						map[k][l].x*cdd+cd+xd,(map[k][l].y+1)*cdd+cd+d,
						16*map[k][l].number[0],0,16*map[k][l].number[0]+16,32,this);
				gv.drawImage(MyImage.numberImage(map[k][l].element),map[k][l].x*cdd+d+xd,
						(map[k][l].y+1)*cdd+d*2,
						map[k][l].x*cdd+d+cd+xd,(map[k][l].y+1)*cdd+cd+d*2,
						16*map[k][l].number[1],0,16*map[k][l].number[1]+16,32,this);
				gv.drawImage(MyImage.numberImage(map[k][l].element),map[k][l].x*cdd+xd,
						(map[k][l].y+1)*cdd+d*3,
						map[k][l].x*cdd+cd+xd,(map[k][l].y+1)*cdd+cd+d*3,
						16*map[k][l].number[2],0,16*map[k][l].number[2]+16,32,this);
				gv.drawImage(MyImage.numberImage(map[k][l].element),map[k][l].x*cdd-d+xd,
						(map[k][l].y+1)*cdd+d*2,
						map[k][l].x*cdd-d+cd+xd,(map[k][l].y+1)*cdd+cd+d*2,
						16*map[k][l].number[3],0,16*map[k][l].number[3]+16,32,this);
				}
				else
					gv.drawImage(MyImage.fieldImage(map[k][l].nature),70+map[k][l].x*cdd,(map[k][l].y+1)*cdd,120,120,this);

			}
		}
	}
	
	void drawPlayerCard(Graphics gv){
		// Only cards still in hand are drawn. Each card's x,y is its centre, so the 50x60 image
		// starts half a card size up and left, which is the same box clickGame uses for hit
		// testing.
		for(int i = 0;i<player.length;i++){
			for(int k = 0;k<player[i].card.length;k++){
				if(!player[i].card[k].used){

					gv.setColor(Color.BLUE);
					if(player[i].card[k].selected)
						gv.setColor(Color.YELLOW);
					int d = 20;
					int dd = 15;
					int cd =-player[i].card[k].size/2;
					int cdd =-player[i].card[k].size/4;
					if(player[i].card[k].selected){
						gv.drawImage(MyImage.cardImage(player[i].card[k].element),player[i].card[k].x+cd,player[i].card[k].y+cd,50,d*3,this);
						gv.drawImage(MyImage.mImage(player[i].card[k].type),player[i].card[k].x+cd,player[i].card[k].y+cd,50,d*3,this);
						gv.drawImage(MyImage.cardImage(5+i),player[i].card[k].x+cd,player[i].card[k].y+cd,50,d*3,this);
						
					}
					else{
						gv.drawImage(MyImage.cardImage(player[i].card[k].element),player[i].card[k].x+cd,player[i].card[k].y+cd,50,d*3,this);
						gv.drawImage(MyImage.mImage(player[i].card[k].type),player[i].card[k].x+cd,player[i].card[k].y+cd,50,d*3,this);
						gv.drawImage(MyImage.cardImage(5+i),player[i].card[k].x+cd,player[i].card[k].y+cd,50,d*3,this);
					}
					// Each side digit goes in a box a quarter of the card size wide, ending at its
					// anchor point, with the strip cut the same way as on the deck screen.
					gv.drawImage(MyImage.numberImage(i),player[i].card[k].x+cdd,player[i].card[k].y+cdd,player[i].card[k].x,player[i].card[k].y,16*player[i].card[k].number[0],0,
							16*player[i].card[k].number[0]+16,32,this);
					gv.drawImage(MyImage.numberImage(i),player[i].card[k].x+dd+cdd,player[i].card[k].y+dd+cdd,
							player[i].card[k].x+dd,player[i].card[k].y+dd,16*player[i].card[k].number[1],0,16*player[i].card[k].number[1]+16,32,this);
					gv.drawImage(MyImage.numberImage(i),player[i].card[k].x+cdd,player[i].card[k].y+dd*2+cdd,
							player[i].card[k].x,player[i].card[k].y+dd*2,16*player[i].card[k].number[2],0,16*player[i].card[k].number[2]+16,32,this);
					gv.drawImage(MyImage.numberImage(i),player[i].card[k].x-dd+cdd,player[i].card[k].y+dd+cdd,
							player[i].card[k].x-dd,player[i].card[k].y+dd,16*player[i].card[k].number[3],0,16*player[i].card[k].number[3]+16,32,this);
					
				}
			}
			}
		
	}
	
	public void drawResult(Graphics gv){
		// The result screen puts the final board and the GameEnd message over the totals screen.
		drawResult2( gv);
		drawPlayerCard(  gv);
		drawMap( gv);
		gv.drawImage(MyImage.getselectImage(8),70,480,360,120,this);
		gv.drawString(Message,90,520);
		
	}
	
	public void drawResult2(Graphics gv){

		//背景のリセット
		gv.drawImage(MyImage.getImage(2),0,0,500,600,this);
		gv.setFont(new Font("SansSerif",Font.ITALIC,30));
		gv.setColor(Color.BLACK);
		gv.drawString("結果画面",100,170);
		
		String maxStage="";
		String stage="";
		// Levels are derived from Stage and MaxStage with the same six-match bands as drawDeck.
		if(Stage<6){
			stage= "レベル:1";
		}else if(Stage<12){
			stage= "レベル:2";
		}else if(Stage<18){
			stage= "レベル:3";
		}else if(Stage<24){
			stage= "レベル:4";
		}else if(Stage<30){
			stage= "レベル:5";
		}else if(Stage<36){
			stage= "レベル:6";
		}
		if(MaxStage<6){
			maxStage = "レベル:1";
		}else if(MaxStage<12){
			maxStage = "レベル:2";
		}else if(MaxStage<18){
			maxStage = "レベル:3";
		}else if(MaxStage<24){
			maxStage = "レベル:4";
		}else if(MaxStage<30){
			maxStage = "レベル:5";
		}else if(MaxStage<36){
			maxStage = "レベル:6";
		}
		
		gv.drawString(stage+"/最大" + maxStage,100,270);
		// Prints the total number of cards owned, as counted by NumberDeck.
		gv.drawString(""+player[0].NumberDeck(),100,100);
		gv.drawString((Stage+1)+"試合目まで進んでいる",100,300);
		gv.drawString("勝ち数:"+Win_number,100,330);
		gv.drawString("負け数:"+Lose_number,100,360);
		gv.drawString("引き分け:"+Even_number,100,390);
		
		
	}
	
	public void drawED(Graphics gv){
		gv.setColor(Color.BLACK);
		gv.drawImage(MyImage.getImage(0), 0 ,0,this);
		gv.drawString("エンド画面",100,70);
	}
	
	
	
	public void drawCHECK(Graphics gv){
		//背景のリセット
		gv.drawImage(MyImage.getImage(2),0,0,500,600,this);
		gv.drawImage(MyImage.getselectImage(11),300,100,200,200,this);
		gv.drawImage(MyImage.getselectImage(8),300,300,200,200,this);
		// All 60 cards are shown here whatever their count, unlike drawDeck.
		for(int k = 0;k<6;k++){
			for(int i = 0;i<10;i++){
				gv.setColor(Color.WHITE);
				if(check==i+k*10)
				gv.fillRect(k*50,i*50+50,50,50);

				gv.drawImage(MyImage.mImage(i+k*10),k*50,i*50+50,50,50,this);
			}
		}
		// Cell 0 doubles as the back button, because clickCheck returns to the menu on a click in
		// x 0..50, y 50..100, which is exactly that cell.
		if(check==0)
			gv.drawImage(MyImage.getselectImage(13),0,50,50,50,this);
		else
			gv.drawImage(MyImage.getselectImage(12),0,50,50,50,this);
		gv.drawImage(MyImage.mImage(check),300,100,200,200,this);
		gv.setColor(Color.WHITE);
		int cdd=50;
		int dx = 50;
		int dy = 50;
		int ddx = 310;
		int ddy = 360;
		// Shows how many copies of the hovered card are owned, then its four sides in top, right,
		// bottom, left order.
		gv.drawImage(MyImage.numberImage(1),ddx+dx,ddy,ddx+dx*2,ddy+dy,
		16*player[0].deck[check],0,16*player[0].deck[check]+16,32,this);
		gv.drawImage(MyImage.numberImage(0),ddx+dx,ddy-dy,ddx+cdd+dx,ddy+cdd-dy,
				16*Card.base[check][0],0,16*Card.base[check][0]+16,32,this);
		gv.drawImage(MyImage.numberImage(0),ddx+dx*2,ddy,ddx+cdd+dx*2,ddy+cdd,
				16*Card.base[check][1],0,16*Card.base[check][1]+16,32,this);
		gv.drawImage(MyImage.numberImage(0),ddx+dx,ddy+dy,ddx+cdd+dx,ddy+cdd+dy,
				16*Card.base[check][2],0,16*Card.base[check][2]+16,32,this);
		gv.drawImage(MyImage.numberImage(0),ddx,ddy,ddx+cdd,ddy+cdd,
				16*Card.base[check][3],0,16*Card.base[check][3]+16,32,this);
	}
	
	
	public void mouseClicked(MouseEvent e){
		System.out.println("X:"+e.getX()+"|Y:"+e.getY());
		// Scenes without a case, such as ED, ignore clicks.
		switch(Scene){
	
		case OP: clickOP(e);break;	
		case MENU: clickMenu(e);break;
		case DECK: clickDeck(e);break;
		case GAME: clickGame(e);break;
		case CHECK: clickCheck(e); break;
		// Leaving the match result resets the board before returning to the menu, once the
		// pending enemy tick has scored the match.
		case RESULT:
			if(Turn==1)break;
			Ini();
			Scene = MENU;
			break;
		case RESULT2:
			Scene = MENU;
			break;
		default:break;
		}
	}

	/**
	 * The bottom band is split at x=250, so a click exactly on x=250 does nothing.
	 */
	void clickOP(MouseEvent e){
		//ゲームスタート
		if(e.getX() < 250 && e.getY() > 480){
			Scene = MENU;
		}
		//データのロード
		if(e.getX() > 250 && e.getY() > 480){
			// The menu is opened whether loading worked or not; the outcome is shown through
			// Message2 on the menu screen.
			Message2 = Load(0) ? "ロードしました！" : "ロードに失敗しました！";
			System.out.println(Message2);
			Scene = MENU;
		}
	}
	
	void clickMenu(MouseEvent e){
		for(int k = 0;k<menuselected.length;k++){
			// The bounds are exclusive, so y=150 belongs to no row. For example, y=260 falls in
			// row 2 and opens the card check screen.
			if(e.getY() < 150+k*100 && e.getY() > 50+k*100){
				switch(k){
					// MENU+1 is DECK.
					case 0: Scene++;break;//デッキの編成へ
					case 1: Scene =RESULT2;break;
					case 2: Scene = CHECK;break;
					case 3: 
						// Saving keeps the menu open and reports the result in the message band.
						Message2 = Save(0) ? "セーブしました！" : "セーブに失敗しました！";
						System.out.println(Message2);
						Scene = MENU;
						break;//セーブ
						
				}
			}
		}
		if(e.getX() > 70 && e.getX() < 190 && e.getY() > 0 && e.getY() < 120){
			
		}
		else if(e.getX() > 190 && e.getX() < 310  && e.getY() > 0){	
		}
	}
	
	void clickCheck(MouseEvent e){
		if(e.getX()>0 && e.getX()<50 && e.getY()>50 && e.getY()<100){
			Scene = MENU;
		}
	}
	
	void clickDeck(MouseEvent e){
		
		// The order matters: the return button is handled before the grid, and the grid's columns
		// stop at x=300, so a click is never both a pick and a return.
		if(e.getX() >300 && e.getY()<480 && e.getY()>360){
			//戻す
			if(selectedDeck>0){
				Put("カードを戻しました");
				player[0].deck[precard_selected[selectedDeck-1]]++;
				precard_selected[selectedDeck-1]=0;
				selectedDeck--;
				check = 0;
				check2 = 0;
				
			}
			else if(selectedDeck==0){				
				Scene = MENU;
			}
		}
		
		// With five cards chosen, the human's hand takes the chosen indices in pick order. The
		// opponent's cards are given the type of the current level band (0..5).
		if(selectedDeck==5 && e.getX()>300 && e.getY()>480){
			for(int k =0;k<player[0].card.length;k++){
				player[0].card[k].setType2(precard_selected[k]);
				Put(""+precard_selected[k]);
			}
			for(int k =0;k<player[1].card.length;k++){
				if(Stage<6)
					player[1].card[k].setType(0);
				else if(Stage<12)
					player[1].card[k].setType(1);
				else if(Stage<18)
					player[1].card[k].setType(2);
				else if(Stage<24)
					player[1].card[k].setType(3);				
				else if(Stage<30)
					player[1].card[k].setType(4);
				else if(Stage<36)
					player[1].card[k].setType(5);	
			}
			Scene = GAME;
		}
		// A card can be picked only while a slot is free and at least one copy is owned. Picking
		// it lowers its count, so it stays out of the deck until it is returned or Ini restores
		// it.
		if(selectedDeck<5){
		for(int k = 0;k<6;k++){
			for(int i = 0;i<10;i++){			
				if(e.getX() >50*k && e.getX()<50*(k+1) && e.getY()>50+i*50 && e.getY()<100+i*50 && player[0].deck[i+k*10]>0){
					Put("反応ありあり");
					//選択中のカードを保存
					precard_selected[selectedDeck]=i+k*10;
					//デッキから消える
					player[0].deck[i+k*10]--;
					selectedDeck++;
				}
			}			
		}
		}			
		// The stage buttons move Stage by one between 0 and MaxStage, or jump straight to
		// MaxStage.
		if(e.getX() >0 && e.getX()<50 && e.getY()>550 && e.getY()<600 && Stage>0){
			Stage--;
		}
		if(e.getX() >50 && e.getX()<100 && e.getY()>550 && e.getY()<600 && Stage<MaxStage){
			Stage++;
		}
		if(e.getX() >100 && e.getX()<150 && e.getY()>550 && e.getY()<600 && Stage<MaxStage){
			Stage = MaxStage;
		}
	}
	
	
	void clickGame(MouseEvent e){
		// Clicks are ignored on the opponent's turn and while a Same or Plus banner is showing.
		if(Turn ==0 && effectcount[0]<=0 && effectcount[1]<=0){
			if(!selected){
				for(int k =0;k<player[0].card.length;k++){
					if(!player[0].card[k].used){
						// The hit box is the card's size square centred on its x,y, which is the
						// box drawPlayerCard draws.
						int cd =-player[0].card[k].size/2;
						if(e.getX() >player[0].card[k].x+cd && e.getX()<player[0].card[k].x
							+player[0].card[k].size+cd && e.getY()>player[0].card[k].y+cd
							&& e.getY()<player[0].card[k].y+player[0].card[k].size+cd && !player[0].card[k].selected){
							selected = true;
							// The card's resting place is kept because mouseMoved will move it
							// with the cursor.
							tempx = player[0].card[k].x;
							tempy = player[0].card[k].y;
							player[0].card[k].selected = true;
							break;
						}
					}
				}
			}else{
				for(int k =0;k<player[0].card.length;k++){
					if(player[0].card[k].selected){
						// A cell is found from the same 120-pixel grid that drawGame draws. For
						// example, a click at (250,300) is column 1, row 1, giving setUsed(1,1,k).
						if(e.getX() >70 && e.getX()<190 && e.getY()>120 && e.getY()<240){
							setUsed(0,0,k);
							break;
						}else if(e.getX() >190 && e.getX()<310 && e.getY()>120 && e.getY()<240){
							setUsed(1,0,k);
							break;
						}else if(e.getX() >310 && e.getX()<430 && e.getY()>120 && e.getY()<240){
							setUsed(2,0,k);
							break;
						}else if(e.getX() >70 && e.getX()<190 && e.getY()>240 && e.getY()<360){
							setUsed(0,1,k);
							break;
						}else if(e.getX() >190 && e.getX()<310 && e.getY()>240 && e.getY()<360){
							setUsed(1,1,k);
							break;
						}else if(e.getX() >310 && e.getX()<430 && e.getY()>240 && e.getY()<360){
							setUsed(2,1,k);
							break;
						}else if(e.getX() >70 && e.getX()<190 && e.getY()>360 && e.getY()<480){
							setUsed(0,2,k);
							break;
						}else if(e.getX() >190 && e.getX()<310 && e.getY()>360 && e.getY()<480){
							setUsed(1,2,k);
							break;
						}else if(e.getX() >310 && e.getX()<430 && e.getY()>360 && e.getY()<480){
							setUsed(2,2,k);
							break;
						}else{
							player[0].card[k].x = tempx;
							player[0].card[k].y = tempy;
							player[0].card[k].selected = false;
							selected = false;
							break;
						}					
					}
				}
			}
		}
	}
	
	void ActEnemy(){
		if(!GameEnd){
			//相手の戦略を格納する
			Strategy s = player[1].AI(map,player);
			// The map index counts cells row by row: m%3 is the column and the range of m picks
			// the row. For example, m=7 gives column 1, row 2.
			int c = s.card;
			int m = s.map;
			Put("player[1].strategy.card："+c);
			Put("player[1].strategy.map："+m);
			if(m<3){
				map[m%3][0].element = player[1].number;
				map[m%3][0].type = player[1].card[c].type;
				map[m%3][0].type2 = player[1].card[c].element;
				map[m%3][0].setNumber(player[1].card[c]);
				Rule(m%3,0,player[1],player[0],0);
			}else if(m<6){
				map[m%3][1].element = player[1].number;
				map[m%3][1].setNumber(player[1].card[c]);
				map[m%3][1].type = player[1].card[c].type;
				map[m%3][1].type2 = player[1].card[c].element;
				Rule(m%3,1,player[1],player[0],0);
			}else{
				map[m%3][2].element = player[1].number;
				map[m%3][2].setNumber(player[1].card[c]);
				map[m%3][2].type = player[1].card[c].type;
				map[m%3][2].type2 = player[1].card[c].element;
				Rule(m%3,2,player[1],player[0],0);
			}
			// Marking the card used removes it from the drawn hand.
			player[1].card[c].used = true;
			Put("player[1].card["+c+"].used:"+player[1].card[c].used);
		}else{
			// Once the human's fifth card has ended the match, this tick scores the board instead
			// of moving.
			GameEnd(map);
		}
		// Control returns to the human whichever branch ran.
		Turn = 0;
	}
	
	void setUsed(int i,int j,int k){
		//ここで進行状態を進めることが大切
		if(map[i][j].element == Map.FREE){
		selected = false;
		player[0].card[k].selected = false;
		player[0].card[k].used = true;
		// The card is no longer drawn once used, so x,y are reused to hold its board cell.
		player[0].card[k].x = i;
		player[0].card[k].y = j;
		map[i][j].element = 0;
		map[i][j].type = player[0].card[k].type;
		map[i][j].type2 = player[0].card[k].element;
		map[i][j].setNumber(player[0].card[k]);
		Rule(i,j,player[0],player[1],0);
		// A one-tick pause before the opponent may act.
		count = 1;
		Turn = 1;
		gameturn++;
		//終了の判断
		if(gameturn ==5){
			// GAME+1 is RESULT. The flag makes the next opponent tick call GameEnd instead of
			// placing a card.
			Scene++;//勝敗
			GameEnd = true;
			}
		}
	}
	//隣を見て勝っていればＯＫ自分の属性に変更
	void Rule(int x,int y,Player player1,Player player2,int k){
		
		// Index 0..3 means right, left, below, above; -1 marks a side with no occupied neighbour
		// or no match.
		int[] same = new int[4];//比較に使う
		int[] sum = new int[4];
		for(int l =0;l<same.length;l++)
			same[l]=-1;
		
		for(int l =0;l<sum.length;l++)
			sum[l]=-1;
		//4軸の比較
		if(x+1<3){
			//空の場所と混同しないための配慮
			if(map[x+1][y].element != Map.FREE){
				// Sides are number[0] top, [1] right, [2] bottom, [3] left. The placed card's
				// right side fights the right neighbour's left side; for example, 7 against 5
				// gives that neighbour to player1.
				if(map[x+1][y].number[3]< map[x][y].number[1]){
					map[x+1][y].element = player1.number;
					}
				//セイムルール
				if(map[x+1][y].number[3]== map[x][y].number[1]){
					same[0]=map[x+1][y].number[3];
				}
				// The sum of the two touching sides is stored for Plus. For example, 4+6 stores
				// 10.
				sum[0] =  map[x+1][y].number[3]+map[x][y].number[1];
			}		
			}
		if(x-1>=0){
			//空の場所と混同しないための配慮
			if(map[x-1][y].element != Map.FREE){
				if(map[x-1][y].number[1]< map[x][y].number[3]){
					map[x-1][y].element = player1.number;
				}
				//セイムルール
				if(map[x-1][y].number[1]== map[x][y].number[3]){
					same[1]=map[x-1][y].number[1];
				}
				sum[1] =  map[x-1][y].number[1]+map[x][y].number[3];
			}
		}
		if(y+1<3){
			//空の場所と混同しないための配慮
			if(map[x][y+1].element != Map.FREE){
				if(map[x][y+1].number[0]< map[x][y].number[2]){
					map[x][y+1].element = player1.number;
				}
				//セイムルール
				if(map[x][y+1].number[0]== map[x][y].number[2]){
					same[2]=map[x][y+1].number[0];
				}
				sum[2] =  map[x][y+1].number[0]+map[x][y].number[2];
			}
		}
		if(y-1>=0){
			//空の場所と混同しないための配慮
			if(map[x][y-1].element != Map.FREE){
				if(map[x][y-1].number[2]< map[x][y].number[0]){
					map[x][y-1].element = player1.number;
				}
				//セイムルール
				if(map[x][y-1].number[2]== map[x][y].number[0]){
					same[3]=map[x][y-1].number[2];
				}
				sum[3] =  map[x][y-1].number[2]+map[x][y].number[0];
			}
			
		}
		//同じ番号の軸をもつカードをSame()とPlus()で処理
		switch(k){
			// Only case 0 applies the extra rules, and every call here passes 0.
			case 0:
				Same(x,y,player1,same);
				Plus(x,y,player1,sum);
				break;
		}
		
	}
	//セイムルールを適用させる
	void Same(int x,int y,Player player1,int[] same){
		// Any two directions that both have equal touching sides flip both neighbours. For
		// example, right 5 against 5 and top 3 against 3 sets same[0] and same[3], and pair (0,3)
		// flips both.
		for(int l =0;l<same.length-1;l++){
			for(int m =l+1;m<same.length;m++){
				if(same[l]!=-1&& same[m]!=-1){	
					Put("セイム:l:"+l+":m:"+m);
					if(l==0)map[x+1][y].element = player1.number;
					if(l==1)map[x-1][y].element = player1.number;
					if(l==2)map[x][y+1].element = player1.number;
					if(l==3)map[x][y-1].element = player1.number;
					if(m==1)map[x-1][y].element = player1.number;
					if(m==2)map[x][y+1].element = player1.number;
					if(m==3)map[x][y-1].element = player1.number;
					// Starts a 10-tick banner, which also holds back the next move.
					effectcount[0] =10;
				}
			}
		}

	}
	
	//プラスルールの判定メソッド
	void Plus(int x,int y,Player player1,int[] same){
		// Two directions whose side sums match flip both neighbours. For example, 4+6 on the right
		// and 3+7 below both make 10.
		for(int l =0;l<same.length-1;l++){
			for(int m =l+1;m<same.length;m++){
				if(same[l]==same[m]&& same[l]!=-1){	
					Put("プラス:l:"+l+":m:"+m);
					if(l==0)map[x+1][y].element = player1.number;
					if(l==1)map[x-1][y].element = player1.number;
					if(l==2)map[x][y+1].element = player1.number;
					if(l==3)map[x][y-1].element = player1.number;
					if(m==1)map[x-1][y].element = player1.number;
					if(m==2)map[x][y+1].element = player1.number;
					if(m==3)map[x][y-1].element = player1.number;
					// Starts the Plus banner and the same 10-tick hold.
					effectcount[1] =10;
				}
			}
		}

	}
	
	//ゲーム終了と判定
	void GameEnd(Map[][] map){
		// With every cell owned by 0 or 1, the sum is the number of cells the opponent owns. For
		// example, 3 is a win, 4 a draw and 5 a loss.
		int win =0;
		for(int k = 0;k<map.length;k++){
			for(int l = 0;l<map.length;l++){
				win += map[k][l].element;
			}
		}
		if(win<4){
			Message = "勝ちました！";
			// A winning reward picks one of the opponent's five cards at random and adds one copy
			// of its type to the deck.
			int l = (int)(Math.random()*5);
			// Winning on the highest stage reached unlocks the next one, up to 35. Winning a
			// replayed lower stage just moves Stage on.
			if(Stage==MaxStage){
				if(Stage<35){
					MaxStage++;
					Stage++;
				}
			}else
				Stage++;
			Win_number++;
			player[0].deck[player[1].card[l].getType()]++;
		}else if(win==4){
			Message = "引き分け";
			Even_number++;
			
		}else{
			Message = "負けてしまいました。";
			int l =(int)(Math.random()*5);
			// A loss takes one copy of a random card from the human's own hand; when the total
			// drops below zero, the end screen is shown.
			player[0].deck[player[0].card[l].getType()]--;
			Lose_number++;
			System.out.println(""+player[0].NumberDeck());
			if(player[0].NumberDeck()<0)
				Scene = ED;			
		}
	}
	//再開する
	void Ini(){
		// Runs when the result screen is left. It clears the board and hands and returns the five
		// chosen cards to the owned counts, so the next match starts from the deck screen with
		// nothing chosen.
		GameEnd = false;
		Message = "ゲームスタート";
		//初期化
		gameturn =0;
		for(int k = 0;k<map.length;k++){
			for(int l = 0;l<map.length;l++){			
				map[k][l].element = Map.FREE;
			}
		}

		for(int k =0;k<player[0].card.length;k++){
			player[0].card[k].used = false;
			player[0].card[k].x =470;
			player[0].card[k].y = (player[0].card[k].size+50)*k+player[0].card[k].size+50;
			player[1].card[k].x =40;
			player[1].card[k].y = (player[1].card[k].size+50)*k+player[1].card[k].size+50;
			player[1].card[k].used = false;
			}
		// The loop pops slots from the last one down until none are left, just like the return
		// button in clickDeck.
		while(selectedDeck>0){
			player[0].deck[precard_selected[selectedDeck-1]]++;
			precard_selected[selectedDeck-1]=0;
			selectedDeck--;
		}
	}
	
	/**
	 * Prints each cell's owner to the console.
	 */
	void maptest(){
		for(int k=0;k<map.length;k++)
			for(int l=0;l<map.length;l++)
				Put("("+k+","+l+")"+map[k][l].element);
		
	}
	/**
	 * Every console trace goes through this method.
	 */
	void Put(String s){
		System.out.println(s);
	}
	
	public void mousePressed(MouseEvent e){

	} 

	public void mouseReleased(MouseEvent e){

	} 

	public void mouseEntered(MouseEvent e){

	}
	
	public void mouseExited(MouseEvent e){

	}
	public void mouseDragged(MouseEvent e){
	
	}
	public void mouseMoved(MouseEvent e){
		mouseX = e.getX();
		mouseY = e.getY();
		// Hover state only; clicks are handled in mouseClicked with matching bounds.
		switch(Scene){
			case MENU:
				// Each row's hint replaces Message2 while hovered and stays after the cursor
				// leaves.
				for(int k = 0;k<menuselected.length;k++){
					if(e.getY() < 150+k*100 && e.getY() > 50+k*100){					 
						menuselected[k] = true;
						if(k==0)Message2 = "大会を進める";
						if(k==1)Message2 = "データ";
						if(k==2)Message2 = "デッキを確認";
						if(k==3)Message2 = "セーブ";
					}
					else menuselected[k] = false;
				}
			break;
			case OP:
				if(e.getX() < 250 && e.getY() > 480)
					op1selected  = true;
				else
					op1selected = false;
				if(e.getX() > 250 && e.getY() > 480){
					op2selected  = true;
				}else
					op2selected = false;
		break;
		case DECK:
			if(e.getX() >300 && e.getY()<480 && e.getY()>360)
				op1selected  = true;
			else op1selected  = false;
			if(e.getX() >300 && e.getY()>480)
				op2selected  = true;
			else
				op2selected  = false;	
		// check keeps the last hovered owned card, so leaving the grid or hovering a card with
		// count 0 leaves the enlarged view unchanged.
		for(int k = 0;k<6;k++){
			for(int i = 0;i<10;i++){			
				if(e.getX() >50*k && e.getX()<50*(k+1) && e.getY()>50+i*50 && e.getY()<100+i*50 && player[0].deck[i+k*10]>0){
					check =i+k*10;
				}
			}
		}
		for(int k =0;k<selectedDeck;k++){
			if(e.getX() >300 && e.getX()<500 && e.getY()>50+k*50 && e.getY()<100+k*50){
				check2 =precard_selected[k];
			}
		}
	// A stage button lights up only when clicking it would change Stage.
	if(e.getX() >0 && e.getX()<50 && e.getY()>550 && e.getY()<600){
		if(Stage>0)	
			check3= 1;
	}
	else if(e.getX() >50 && e.getX()<100 && e.getY()>550 && e.getY()<600){
		if(Stage<MaxStage)
		check3= 2;
	}
	else if(e.getX() >100 && e.getX()<150 && e.getY()>550 && e.getY()<600){
		if(Stage<MaxStage)
		check3= 3;
	}else
		check3= 0;
	break;

			// The held card's centre follows the cursor, which is the position drawPlayerCard and
			// the board hit test use.
			case GAME:
				for(int k =0;k<player[0].card.length;k++){
					if(player[0].card[k].selected){
						player[0].card[k].x = e.getX();
						player[0].card[k].y = e.getY();
					}
				}
			break;
			// Unlike the deck screen, every cell can be hovered here, whether the card is owned or
			// not.
			case CHECK:
				for(int k = 0;k<6;k++){
					for(int i = 0;i<10;i++){			
						if(e.getX() >50*k && e.getX()<50*(k+1) && e.getY()>50+i*50 && e.getY()<100+i*50){
							check =i+k*10;
						}
					}
				}
				break;
			default:break;
				
		
		}
		
	}
	
	
	
	        /**
	         * The line order written here is the file format that Load reads back; adding or
	         * moving a line breaks loading of existing saves. Returns false when the save could not
	         * be written.
	         */
	        boolean Save(int number){ 
	        try{ 
	            File file = new File("save/save"+number+".dat"); 
	            FileWriter filewriter = new FileWriter(file); 
	            /*BufferedWriter : Writer のラッパークラスで、内部でバッファリング機能を持つ。
	             フラッシュやクローズ処理に必要な分の書き出しを行える*/ 
	            //バッファー
	            BufferedWriter bw = new BufferedWriter(filewriter); 
	            //PrintWriter : 文字形式の出力ストリーム 
	            PrintWriter pw = new PrintWriter(bw); 
	            // The first line is the save time in epoch milliseconds, written in decimal; Load
	            // only prints it.
	            pw.println(System.currentTimeMillis());
	            // Counts are written in base 2 and Load parses them with radix 2. For example,
	            // MaxStage 6 is written as "110".
	            pw.println(Integer.toBinaryString(MaxStage));
	            pw.println(Integer.toBinaryString(Win_number));
	            pw.println(Integer.toBinaryString(Lose_number));
	            // One line per deck entry, so the deck length must match when loading.
	            for(int k = 0;k<player[0].deck.length;k++){
		            pw.println(Integer.toBinaryString(player[0].deck[k]));
	            }
	            pw.println(Integer.toBinaryString(Even_number));
	            pw.close(); 
	            // PrintWriter keeps write errors to itself, so they are asked for here.
	            return !pw.checkError();
	     }catch(IOException ex){         //入出力エラー（例外）のキャッチ 
	            ex.printStackTrace(); 
	     }catch(NullPointerException e){ 
	     }       
	        // Reached only after an exception.
	        return false;
	 }
	    /** 
	     * セーブデータをロードするメソッド；number：セーブ処理で使ったnumber 
	     * ロードできなければfalseを返す
	     */ 
	    boolean Load( int number){ 
	        // try-with-resources closes the reader on every path.
	        try(FileReader f = new FileReader("save/save"+number+".dat")){ 
	        BufferedReader b = new BufferedReader(f); 
	        // Every line is parsed into locals before any field changes, so a missing line (null
	        // makes parseInt throw) or a bad digit leaves the current progress untouched.
	        String datebin = b.readLine(); 
	        int maxstagebin = Integer.parseInt(b.readLine(),2); 
	        int winbin = Integer.parseInt(b.readLine(),2); 
	        int losebin = Integer.parseInt(b.readLine(),2); 
	        int[] deckbin = new int[player[0].deck.length]; 
	        for(int k = 0;k<player[0].deck.length;k++){
		       deckbin[k] = Integer.parseInt(b.readLine(),2); 
	        }
	        int evenbin = Integer.parseInt(b.readLine(),2); 
	        
	        System.out.println(new Date(Long.parseLong(datebin))); 
	        MaxStage = maxstagebin; 
	        Win_number = winbin; 
	        Lose_number = losebin; 
	        for(int k = 0;k<player[0].deck.length;k++){
	        player[0].deck[k] = deckbin[k]; 
	        }
	        Even_number = evenbin;
	        // Play resumes at the highest stage reached.
	        Stage = MaxStage;
	        return true;
	        }catch (Exception ex){ 
	            System.out.println("ファイル読み込み失敗"); 
	            //なかったらロード失敗と表示する
	            return false;
	        } 
	              
	    } 
	
}
