/*
 * Each Player holds five random cards, a deck count table and a Strategy, and also carries the
 * logic for the 3x3 board. AI scores every unused card of player 1 on every free cell by summing
 * 10000 random play-outs from Game. Game copies the hands and the board, places cards alternately
 * and scores the result with Win. Rule performs captures when a card lands, then Same and Plus
 * flip more neighbors. AI and Game expect exactly two players, with player 1 as the computer.
 */
package com.cymetec;

public class Player {
	Strategy strategy = new Strategy();
	int deck[] ;
	Card card[];
	int number;
	Player(){
		card = new Card[5];
		for(int i =0;i<card.length;i++){
			card[i] = new Card();
		}
		// Slots act as counts: slots 1 to 4 and 50 to 54 hold 2 each, and every other slot holds
		// 0.
		deck = new int[100];

		deck[0] = 0;
		deck[1] = 2;
		deck[2] = 2;
		deck[3] = 2;
		deck[4] = 2;
		deck[50] = 2;
		deck[51] = 2;
		deck[52] = 2;
		deck[53] = 2;
		deck[54] = 2;
	}

	/**
	 * Adds up all slots, so the starting deck gives 9 × 2 = 18.
	 */
	int NumberDeck(){
		int i=0;
		for(int j=0;j<deck.length;j++){
			i += deck[j];
		}
		return i;
	}
	/**
	 * Builds the same copies as AI, then returns a new Strategy whose card and map stay at their
	 * default of 0.
	 */
	Strategy AI2(Map map[][],Player player[]){
		Strategy strategy = new Strategy();

		Player vplayer[] = new Player[2];

		for(int i =0;i<player.length;i++){
			vplayer[i] = new Player();
			vplayer[i].number = i;
			for(int j=0;j<vplayer[i].card.length;j++){
			for(int m=0;m < vplayer[i].card[j].number.length;m++){
				vplayer[i].card[j].number[m] = player[i].card[j].number[m];
			}
			vplayer[i].card[j].used = player[i].card[j].used;
			}
		}

		Map[][] tempmap = new Map[3][3];
		Map[][] virtualmap = new Map[3][3];
		for(int i=0;i<virtualmap.length;i++){
			for(int j=0;j<virtualmap.length;j++){
				tempmap[i][j] = new Map(i,j);
				virtualmap[i][j] = new Map(i,j);
				tempmap[i][j].element = map[i][j].element;
				virtualmap[i][j].element = map[i][j].element;
			}
		}

		return strategy;
	}

	/**
	 * On a tie, the earliest card, then row j, then column k is kept, because only a strictly
	 * greater sum replaces the best.
	 */
	Strategy AI(Map map[][],Player player[]){
		Player vplayer[] = new Player[2];
		//仮想プレイヤー配列
		Map[][] tempmap = new Map[3][3];
		Map[][] virtualmap = new Map[3][3];
		//仮想マップ
		for(int i=0;i<vplayer.length;i++){
			vplayer[i] = new Player();
			vplayer[i].number = i;
		}
		// New Players come with random cards, so only number and used are copied over. Rule reads
		// neither the card's element nor its type.
		for(int i =0;i<player.length;i++){
			for(int j=0;j<vplayer[i].card.length;j++){
			for(int m=0;m < vplayer[i].card[j].number.length;m++){
				vplayer[i].card[j].number[m] = player[i].card[j].number[m];
				//カードの情報をコピーしといて
			}
			vplayer[i].card[j].used = player[i].card[j].used;
			//使用済みかどうかもコピー
			}
		}

		// tempmap keeps the real ownership for resets. virtualmap also gets copies of the side
		// values that Rule compares.
		for(int i=0;i<virtualmap.length;i++){
			for(int j=0;j<virtualmap.length;j++){
				tempmap[i][j] = new Map(i,j);
				virtualmap[i][j] = new Map(i,j);
				//仮想マップ一枚の宣言
				tempmap[i][j].element = map[i][j].element;
				virtualmap[i][j].element = map[i][j].element;
				virtualmap[i][j].number = map[i][j].number.clone();
				//仮想マップ一枚にボード情報コピー
			}
		}
		System.out.println("******************************************************");

		// Starting below 0 stores the first legal move even when every result is 0.
		int max = -1;

		for(int i=0;i<card.length;i++){
			//ここがAIのカードループ
			System.out.println("player[1].card["+i+"].used:"+player[1].card[i].used);
			System.out.println("vplayer[1].card["+i+"].used:"+vplayer[1].card[i].used);
			if(vplayer[1].card[i].used){
				continue;}
			//使用されていたら実行しなーい


			for(int j=0;j<virtualmap.length;j++){
				//ここがAIの横ループ
				for(int k=0;k<virtualmap.length;k++){
				//ここがAIの縦ループ
					// The real board is asked, as the last play-out is still on virtualmap.
					if(tempmap[j][k].element != Map.FREE){
						continue;}
					//カードを置けないので、実行しない
					int result = 0;

			// Each Win score is at most 180, so the total over 10000 trials stays far below the
			// int limit.
			for(int l=0;l<10000;l++){//ランダム対戦を繰り返して評価値を合計する
					// Only ownership needs resetting: Game plays out on its own copy, and only
					// cell [j][k] gets new side values here.
					for(int m=0;m<virtualmap.length;m++){
				//ここで仮想マップを実マップと同じにして、カード配置のアルゴリズムを行わせる。
						for(int m2=0;m2<virtualmap.length;m2++){
								virtualmap[m][m2].element = tempmap[m][m2].element;
							}
						}
					//ここが本体、とりあえずAIがカード置きます。

					virtualmap[j][k].element = 1;//一枚置いたわけなのでコンピュータの番号を渡す。
					virtualmap[j][k].setNumber(vplayer[1].card[i]);
					Rule(j,k,vplayer[1],vplayer[0],virtualmap,0);
					// The card stays marked used for the remaining trials and is cleared only by
					// the copy-back after them.
					vplayer[1].card[i].used = true;
					//ここまでがまず一枚

					//これから、バトルシミュレーション
					result+=Game(virtualmap,vplayer);
				}
			if(result>max){
				max = result;
				vplayer[1].strategy.card = i;
				// For example, j=2 and k=1 store cell 5.
				vplayer[1].strategy.map = j+k*3;
			}
			for(int i2 =0;i2<player.length;i2++){
				for(int j2=0;j2<vplayer[i2].card.length;j2++){
				for(int m=0;m < vplayer[i2].card[j2].number.length;m++){
					vplayer[i2].card[j2].number[m] = player[i2].card[j2].number[m];
				}
				vplayer[i2].card[j2].used = player[i2].card[j2].used;
				}
			}

				}
			}
		}
		return vplayer[1].strategy;

	}

	int Game(Map map[][],Player player[]){

		Player vplayer[] = new Player[2];

		for(int i =0;i<player.length;i++){
			vplayer[i] = new Player();
			vplayer[i].number = i;
			for(int j=0;j<vplayer[i].card.length;j++){
			for(int m=0;m < vplayer[i].card[j].number.length;m++){
				vplayer[i].card[j].number[m] = player[i].card[j].number[m];
			}
			vplayer[i].card[j].used = player[i].card[j].used;
			}
		}

		Map[][] virtualmap = new Map[3][3];
		int freecell = 0;
		for(int j=0;j<virtualmap.length;j++){
			for(int k=0;k<virtualmap.length;k++){
				virtualmap[j][k] = new Map(j,k);
				virtualmap[j][k].element = map[j][k].element;
				virtualmap[j][k].number = map[j][k].number.clone();
				if(map[j][k].element == Map.FREE){
					freecell++;}
			}
		}

		int num[] = new int[5];
		for(int i = 0;i<num.length;i++){
			num[i] = i;
		}

		// Fisher–Yates shuffle; each mover then takes its first unused card in this order.
		for(int i = card.length-1; i > 0; i--){
			int k = (int)(Math.random() * (i+1));
			int t = num[i];
			num[i] = num[k];
			num[k] = t;
		}
		int m;
		m = num[0];
		int j,k;
		int l;
		int temp = 0;
		int smtemp = 0;
		// The loop runs once per unused card across both players, until the board is full, and
		// the players take turns starting with player 0.
		for(int i=0;i<vplayer[0].card.length;i++){
			if(!vplayer[0].card[i].used){
				smtemp++;}
		}
		for(int i=0;i<vplayer[1].card.length;i++){
			if(!vplayer[1].card[i].used){
				smtemp++;}
		}

		// For example, 4 free cells and 7 unused cards give 4 placements.
		while(temp<smtemp && temp<freecell){
			// If the mover has no unused card left, m keeps its earlier value.
			for(int i=0;i<vplayer[temp % 2].card.length;i++){
				if(!vplayer[temp % 2].card[num[i] ].used){
					m = num[i];
					break;}
			}

			j = (int)(Math.random() * 3);
			k = (int)(Math.random() * 3);
			l = 0;
			while(virtualmap[j][k].element != Map.FREE && l < 20){
				j = (int)(Math.random() * 3);
				k = (int)(Math.random() * 3);
				l++;
			}
			//ランダムで見つからなければ空きマスを順に探す
			if(l==20){
				for(int j1=0;j1<map.length;j1++){
					for(int j2=0;j2<map.length;j2++){
						if(virtualmap[j1][j2].element == Map.FREE){
							j = j1;
							k = j2;
							// break leaves only the inner loop, so the scan ends on the first free
							// cell of the last row that has one. The condition temp < freecell
							// guarantees such a cell exists.
							break;
						}
					}
				}
			}
			virtualmap[j][k].element = temp % 2;
			virtualmap[j][k].setNumber(vplayer[temp % 2].card[m]);

			if(temp % 2 == 1){Rule(j,k,vplayer[1],vplayer[0],virtualmap,0);}
			else{Rule(j,k,vplayer[0],vplayer[1],virtualmap,0);
			}
			vplayer[temp % 2].card[m].used = true;
			temp++;
		}

		return Win(virtualmap);
	}
	/**
	 * Empty cells count 2 toward the owner sum. For example, five cells for player 1 and four for
	 * player 0 sum to 5, which scores 50; a board owned entirely by player 0 scores 0.
	 */
	int Win(Map map[][]){
		int win = 0;
		for(int i=0;i<map.length;i++){
			for(int j=0;j<map.length;j++){
				win+=map[i][j].element;
			}
		}
		if(win>3){
			return 10*win;}
		else{
			return 0;}
	}

	/**
	 * Direction slots are 0 for x+1, 1 for x-1, 2 for y+1 and 3 for y-1. An occupied neighbor
	 * whose facing side is lower goes to player1, whatever its current owner, and -1 marks a slot
	 * with no neighbor. For example, a new number[1]=5 beside a neighbor's number[3]=3 captures
	 * x+1 and sets sum[0]=8.
	 */
	void Rule(int x,int y,Player player1,Player player2,Map map[][],int rule){
		int same[] = new int[4];
		int sum[] = new int[4];

		for(int i=0;i<same.length;i++){
			same[i] = -1;
			sum[i] = -1;
		}

		//隣接が出来る0123
		if(x+1<3&&map[x+1][y].element != Map.FREE){
			if(map[x+1][y].number[3] < map[x][y].number[1]){
				map[x+1][y].element = player1.number;}

			if(map[x+1][y].number[3] == map[x][y].number[1]){
				same[0] = map[x+1][y].number[3];}
			sum[0] = map[x+1][y].number[3] + map[x][y].number[1];
		}

		if(x-1>=0&&map[x-1][y].element != Map.FREE){
			if(map[x-1][y].number[1] < map[x][y].number[3]){
				map[x-1][y].element = player1.number;}
			if(map[x-1][y].number[1] == map[x][y].number[3]){
				same[1] = map[x-1][y].number[1];}
			sum[1] = map[x-1][y].number[1] + map[x][y].number[3];
		}
		if(y+1<3&&map[x][y+1].element != Map.FREE){
			if(map[x][y+1].number[0] < map[x][y].number[2]){
				map[x][y+1].element = player1.number;}
			if(map[x][y+1].number[0] == map[x][y].number[2]){
				same[2] = map[x][y+1].number[0];}
			sum[2] = map[x][y+1].number[0] + map[x][y].number[2];
		}

		if(y-1>=0&&map[x][y-1].element != Map.FREE){
			if(map[x][y-1].number[2] < map[x][y].number[0]){
				map[x][y-1].element = player1.number;}
			if(map[x][y-1].number[2] == map[x][y].number[0]){
				same[3] = map[x][y-1].number[2];}
			sum[3] = map[x][y-1].number[2] + map[x][y].number[0];
		}

		// Any rule other than 0 keeps only the basic captures.
		switch(rule){
			case 0:
				Same(x,y,player1,map,same);//組み合わせでひっくり返す
				Plus(x,y,player1,map,sum);
				break;
		}


	}

	/**
	 * Flips both neighbors of each pair of directions that hold an equal side, even when the two
	 * values differ: same[0]=2 and same[2]=4 flip x+1 and y+1. Only in-bounds neighbors get a
	 * value other than -1.
	 */
	void Same(int x,int y,Player player1,Map map[][],int same[]){
		for(int i=0;i<same.length-1;i++){
			for(int j=i+1;j<same.length;j++){
				if(same[i] != -1){
					if(same[j] != -1){
						if(i==0){
							map[x+1][y].element = player1.number;
						}
						if(i==1){
							map[x-1][y].element = player1.number;
						}
						if(i==2){
							map[x][y+1].element = player1.number;
						}
						if(i==3){
							map[x][y-1].element = player1.number;
						}
						if(j==1){
							map[x-1][y].element = player1.number;
						}
						if(j==2){
							map[x][y+1].element = player1.number;
						}
						if(j==3){
							map[x][y-1].element = player1.number;
						}
					}
				}
			}
		}
	}

	/**
	 * Called with sum, this flips both neighbors of each pair with matching sums. For example,
	 * sum[1]=6 and sum[3]=6 flip x-1 and y-1.
	 */
	void Plus(int x,int y,Player player1,Map map[][],int same[]){
		for(int i=0;i<same.length-1;i++){
			for(int j=i+1;j<same.length;j++){
				if(same[i]==same[j]){
				if(same[i] != -1){
					if(i==0){
						map[x+1][y].element = player1.number;
					}
					if(i==1){
						map[x-1][y].element = player1.number;
					}
					if(i==2){
						map[x][y+1].element = player1.number;
					}
					if(i==3){
						map[x][y-1].element = player1.number;
					}
					if(j==1){
						map[x-1][y].element = player1.number;
					}
					if(j==2){
						map[x][y+1].element = player1.number;
					}
					if(j==3){
						map[x][y-1].element = player1.number;
					}
				}
				}
			}
		}
	}

}
