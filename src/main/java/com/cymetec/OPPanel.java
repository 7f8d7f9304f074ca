/*
 * Menu panel that stacks four labeled buttons in a one-column grid and acts as an ActionListener
 * dispatching on action command strings.
 */
package com.cymetec;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class OPPanel extends JPanel implements ActionListener{
	private static final long serialVersionUID = 1L;
	JButton jb[];

	OPPanel(){
		setLayout(new GridLayout(4,1));

		jb = new JButton[4];
		jb[0] = new JButton("初めから");
		jb[1] = new JButton("続きから");
		jb[2] = new JButton("設定");
		jb[3] = new JButton("閉じる");

		for(int i=0;i<jb.length;i++){
			add(jb[i]);
		}
		// The other buttons keep their label text as their action command; only the first gets
		// Next.
		jb[0].setActionCommand("Next");
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		String cmd = e.getActionCommand();
		if(cmd.equals("First")){}
		else if(cmd.equals("Next")){}
		else if(cmd.equals("Next")){}
		else if(cmd.equals("Prev")){}
	}

}
