/*
 * Calls kill.killSigns directly on temporary files. One test checks that umlauts and ß become
 * quote-prefixed letters and that every line ends in CRLF, including an empty line and a last line
 * without a newline. The other test expects an IOException for a missing file.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class killTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void replacesUmlautsAndSzAndEndsEveryLineWithCrLf() throws Exception {
		File f = UmlautkillerTest.write(tmp.getRoot(), "t.tex", "\\section{Übung}\nüber Äpfel, Öl, schön & süß\n\nplain text");
		kill.killSigns(f.getPath());
		assertEquals("\\section{\"Ubung}\r\n\"uber \"Apfel, \"Ol, sch\"on & s\"u\"s\r\n\r\nplain text\r\n", UmlautkillerTest.read(f));
	}

	@Test(expected = IOException.class)
	public void reportsAFileThatCannotBeRead() throws Exception {
		kill.killSigns(new File(tmp.getRoot(), "missing.tex").getPath());
	}
}
