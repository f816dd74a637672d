/*
 * Drives the Umlautkiller window through AWT's event queue. One test checks that the window shows,
 * lays out its button after a resize and disposes on close. The other starts a Swing timer that
 * answers the file chooser and message box opened by the button, then checks which files were
 * rewritten. The static helpers write and read UTF-8 files and search component trees, and
 * killTest reuses them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UmlautkillerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Umlautkiller frame;

	@After
	public void dispose() throws Exception {
		// Each test assigns frame, and disposing it on the event thread releases the window even
		// when an assertion failed.
		EventQueue.invokeAndWait(() -> frame.dispose());
	}

	@Test
	public void startShowsWindowAndLaysOutOnResizeAndClosingDisposes() throws Exception {
		frame = new Umlautkiller("Umlautkiller");
		assertTrue(frame.isShowing());
		assertEquals("Umlautkiller", frame.getTitle());
		EventQueue.invokeAndWait(() -> frame.setSize(500, 400));
		// This empty task runs only after the events queued before it, including the layout
		// started by the resize, so the bounds read next are settled.
		EventQueue.invokeAndWait(() -> {});
		assertEquals(new Rectangle(40, 240, 390, 33), find(frame, Button.class).getBounds());
		EventQueue.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void convertFolderRewritesOnlyItsTexFiles() throws Exception {
		File dir = tmp.newFolder("docs");
		File a = write(dir, "a.tex", "Grüße\nschön\n");
		File b = write(dir, "b.tex", "Käse");
		File txt = write(dir, "c.txt", "Grüße\n");
		File sub = new File(dir, "sub");
		sub.mkdir();
		File inSub = write(sub, "d.tex", "über\n");
		String[] message = new String[1];
		// The listener call below blocks inside modal dialogs, so every 200 ms this timer picks
		// the folder in a showing chooser, or records and confirms a showing message box.
		Timer dialogs = new Timer(200, e -> {
			for (Window w : Window.getWindows()) {
				if (!w.isShowing()) continue;
				JFileChooser fc = find(w, JFileChooser.class);
				JOptionPane box = find(w, JOptionPane.class);
				if (fc != null) {
					fc.setSelectedFile(dir);
					fc.approveSelection();
				} else if (box != null) {
					message[0] = (String) box.getMessage();
					box.setValue(JOptionPane.OK_OPTION);
				}
			}
		});
		frame = new Umlautkiller("Umlautkiller");
		Button search = find(frame, Button.class);
		dialogs.start();
		// invokeAndWait returns only after all button listeners finish, so every dialog has been
		// answered before the timer stops.
		EventQueue.invokeAndWait(() -> {
			for (ActionListener l : search.getActionListeners()) {
				l.actionPerformed(new ActionEvent(search, ActionEvent.ACTION_PERFORMED, search.getLabel()));
			}
		});
		dialogs.stop();
		assertEquals("Die Umlaute wurden alle aus den tex Dateien entfernt", message[0]);
		assertEquals(dir.getPath(), find(frame, TextField.class).getText());
		// Both umlauts and ß become a quote plus a letter, and each line ends in CRLF. The .txt
		// file and the file in the subfolder stay as written.
		assertEquals("Gr\"u\"se\r\nsch\"on\r\n", read(a));
		assertEquals("K\"ase\r\n", read(b));
		assertEquals("Grüße\n", read(txt));
		assertEquals("über\n", read(inSub));
	}

	static File write(File dir, String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Depth-first search over the component tree that returns the first match of the type, or null
	 * if there is none.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
