package com.cymetec;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * A MyWindow made and started as createAndShowGUI does, driven on the event thread; the save
 * file that was there before a test is put back after it.
 */
public abstract class WindowFixture {
	static final File SAVE = new File("save/save0.dat");
	MyWindow w;
	private byte[] saved;

	@Before
	public void open() throws Exception {
		// The save file's bytes are kept so the tests' saves and deletes can be undone.
		saved = SAVE.exists() ? Files.readAllBytes(SAVE.toPath()) : null;
		// These fields are static and would otherwise carry over from the previous test.
		MyWindow.Scene = 0;
		MyWindow.MaxStage = 0;
		MyWindow.Win_number = 0;
		MyWindow.Lose_number = 0;
		MyWindow.Even_number = 0;
		w = edt(() -> {
			MyWindow main = new MyWindow();
			main.start();
			return main;
		});
	}

	@After
	public void close() throws Exception {
		edt(() -> {
			w.dispose();
			return null;
		});
		if(saved != null) Files.write(SAVE.toPath(), saved);
		else SAVE.delete();
	}

	static <T> T edt(Callable<T> c) throws Exception {
		// invokeAndWait throws when called from the event thread, so such calls run directly.
		if(SwingUtilities.isEventDispatchThread()) return c.call();
		FutureTask<T> task = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(task);
		// get rethrows a failure inside the task, wrapped in ExecutionException.
		return task.get();
	}

	void click(int x, int y) throws Exception {
		edt(() -> {
			w.mouseClicked(new MouseEvent(w, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
			return null;
		});
	}

	Object field(String name) throws Exception {
		Field f = MyWindow.class.getDeclaredField(name);
		f.setAccessible(true);
		return edt(() -> f.get(w));
	}

	/** Waits for the timer's ticks until the condition holds. */
	void await(Callable<Boolean> condition) throws Exception {
		// The condition is checked on the event thread every 50 ms for up to 60 seconds.
		long end = System.currentTimeMillis() + 60000;
		while(!edt(condition)){
			if(System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}
}
