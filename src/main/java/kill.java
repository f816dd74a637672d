/*
 * Rewrites a text file in place by replacing ü, ä, ö, ß, Ü, Ä and Ö on each line with TeX quote
 * sequences such as "u, then writing the whole result back over the same path.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class kill {
	
	private final static String ue_tex = "\"u";
	private final static String ae_tex = "\"a";
	private final static String oe_tex = "\"o";
	private final static String sz_tex = "\"s";
	private final static String ue = "ue";
	private final static String ae = "ae";
	private final static String oe = "oe";
	private final static String sz = "ss";
	
	// tatsächliche Behandlung der Dokumente:
	// Ersetzen der Umlaute durch das entsprechende tex-Zeichen
	public static void killSigns(String path) throws IOException{
		try(BufferedReader input = new BufferedReader(new FileReader(path))){
			String line ="";
			String text = "";
			//text einlesen
			while((line = input.readLine()) != null){
				// replaceAll takes a regular expression, but these single letters match literally,
				// and the replacements contain no backslash or dollar sign.
				line = line.replaceAll("ü", ue_tex);
				line = line.replaceAll("ä", ae_tex);
				line = line.replaceAll("ö", oe_tex);
				line = line.replaceAll("ß", sz_tex);
				line = line.replaceAll("Ü", "\"U");
				line = line.replaceAll("Ä", "\"A");
				line = line.replaceAll("Ö", "\"O");
				System.out.println(line);
				// Every line, the last included, is rejoined with \r\n, so line endings become
				// CRLF and a trailing newline is always added.
				text = text + line + "\r\n";
			}
			input.close();
			// in die Datei zurückschreiben
			try(FileWriter output = new FileWriter(path)){
				output.write(text);
			}
		}
	}
}
