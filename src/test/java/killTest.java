import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class killTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void replacesLowercaseUmlautsAndSzAndEndsEveryLineWithCrLf() throws Exception {
		File f = UmlautkillerTest.write(tmp.getRoot(), "t.tex", "\\section{Übung}\nüber Äpfel, schön & süß\n\nplain text");
		kill.killSigns(f.getPath());
		assertEquals("\\section{Übung}\r\n\"uber Äpfel, sch\"on & s\"u\"s\r\n\r\nplain text\r\n", UmlautkillerTest.read(f));
	}
}
