package sound;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * 読み込んだ音を読み込み順に持ち、番号で鳴らす。
 */
public class SoundBox {
	public static SoundBox singleton = new SoundBox();
	private List<Clip> clips = new ArrayList<Clip>();

	/**
	 * The JDK's reader renders a .mid file into audio, so music and effects load alike.
	 */
	public void loadSound(File file) throws UnsupportedAudioFileException, IOException, LineUnavailableException{
		AudioInputStream stream = AudioSystem.getAudioInputStream(file);
		Clip clip = AudioSystem.getClip();
		clip.open(stream);
		stream.close();
		clips.add(clip);
	}

	/**
	 * Plays the i-th loaded sound from its start, n times in all, without waiting; a sound that
	 * was not loaded plays nothing.
	 */
	public void playOneshot(int i, int n){
		// An index is only valid if its load succeeded, since a failed loadSound adds nothing and
		// later sounds take the lower numbers.
		if(i<0 || i>=clips.size())return;
		Clip clip = clips.get(i);
		// Stopping before rewinding makes a sound that is still playing restart from its first
		// frame.
		clip.stop();
		clip.setFramePosition(0);
		// The loop count is repeats after the first play, so n=1 plays once; n=0 passes -1, which
		// is Clip.LOOP_CONTINUOUSLY.
		clip.loop(n-1);
	}
}
