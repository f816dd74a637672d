/*
 * Shows an AWT window where the user picks a folder, and every entry directly in that folder whose
 * name ends in .tex is passed to kill.killSigns, which rewrites its umlauts in place. The
 * constructor sizes and centres the frame, builds the components on a null-layout panel, and
 * registers the frame as its own ComponentListener so that componentResized recomputes all bounds
 * from the current size. A failure on one file shows an error dialog and the loop moves on, and
 * the success message appears only if no file failed.
 */
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Umlautkiller extends Frame implements ComponentListener{
	// Eigenschaften des Fensters (bzw. Frame)
	private int fWidth;
	private int fHeight;
	// UI Eigenschaften:
	private Button search = new Button();
	private TextField path = new TextField();
	private Label label1 = new Label();
	private Label label2 = new Label();
	
	
	public Umlautkiller(String title){
		super(title);
		// window listener
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evt){
				dispose();
			}
		});
		int frameWidth = 378;
		int frameHeight = 300;
		this.setSize(frameWidth, frameHeight);
		java.awt.Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window, e.g. on a 1920x1080 screen x = (1920-378)/2 = 771 and y =
		// (1080-300)/2 = 390.
		int x = (d.width - getSize().width) / 2;
		int y = (d.height - getSize().height) / 2;
		// These must be set before initializeButtons runs, because it computes the initial bounds
		// from them.
		fWidth = frameWidth;
		fHeight = frameHeight;
		setLocation(x,y);
		// Unsere Elemente anzeigen:
		setResizable(false);
		// With a null layout, components appear only where setBounds puts them, so every component
		// needs explicit bounds.
		Panel cp = new Panel(null);
		add(cp);
		addComponentListener(this);
		initializeButtons(cp);
		setResizable(true);
		setVisible(true);
	}

	public void search_ActionPerformed(ActionEvent evt){
	   try {
		   // javax.swing importiert --> JFileChooser
		   // um den Ordner auszuwählen, in dem alle tex Dateien liegen.
		   JFileChooser fc = new JFileChooser();
		   fc.setCurrentDirectory(new File("./"));
		   // auswählen eines ganzen Ordners
		   fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		   int returnVal = fc.showOpenDialog(this);
		   // Cancelling or closing the chooser leaves everything as it was.
		   if (returnVal != JFileChooser.APPROVE_OPTION) return;
		   
		   File dir = new File(fc.getSelectedFile().getPath());
		   path.setText(dir.getPath());
		   // Records whether any single file threw, which decides whether the success dialog is
		   // shown at the end.
		   boolean failed = false;
		   
		   if (returnVal == JFileChooser.APPROVE_OPTION){
			  //ein directory: alle Dateien darin
			  File[] files = dir.listFiles();
			  System.out.println(files.length);
			  // Each file is tried on its own so one failing file does not stop the rest, though
			  // each failure opens its own error dialog.
			  for(int y=0;y<files.length;y++){
				try{ // alle Dateien, welche auf .tex enden, bearbeiten:
					if(files[y].getName().endsWith(".tex")){
						kill.killSigns(files[y].getPath());
					}
				}catch(Exception ex){
					failed = true;
					JOptionPane.showMessageDialog(this, "Es ist ein unbekannter Fehler aufgetreten");
				}
			  }
		   }
		   // Shown when no file failed, whether or not any file was changed.
		   if (!failed) JOptionPane.showMessageDialog(this, "Die Umlaute wurden alle aus den tex Dateien entfernt");
	   }		   
	   catch(Exception ex){
		   // Errors outside the per-file loop, such as from the chooser or from listing the
		   // folder, end here without a success message.
		   JOptionPane.showMessageDialog(this, "Es ist ein unbekannter Fehler aufgetreten");
	   }
	}
	public void componentHidden(ComponentEvent e){}
	public void componentMoved(ComponentEvent e){}
	/**
	 * Lays the components out again for the new size, e.g. at 378x300 the button goes to (40, 190)
	 * with width 268 and the text field to (20, 110) with width 318.
	 */
	public void componentResized(ComponentEvent e){
		this.fHeight= e.getComponent().getHeight();
		this.fWidth = e.getComponent().getWidth();
		search.setBounds(40, fHeight/2+40, fWidth-110, 33);
		path.setBounds(20, fHeight/2-40, fWidth-60, 25);
		label1.setBounds(20, 25 , fWidth-80, 33);
		label2.setBounds(30, 75 , fWidth-80, 33);
	}
	public void componentShown(ComponentEvent e){}
	
	public static void main(String[] args){
		new Umlautkiller("Umlautkiller");
	}

	/**
	 * Sets each component's text, listener and starting bounds from fWidth and fHeight, then adds
	 * it to the panel.
	 */
	private void initializeButtons(Panel cp) {	
		search.setBounds(20, fHeight/2+40, fWidth-(fWidth/6), 33);
		search.setLabel("Durchsuchen");
		search.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent evt){
				search_ActionPerformed(evt);
			}
		});
		cp.add(search);
		// value
		path.setBounds(20, fHeight/2-40, fWidth-40, 25);
		cp.add(path);
		// Value-Info
		label1.setBounds(20,25,fHeight-80, 33);
		label1.setText("Umlautkiller für .tex Dateien");
		label1.setFont(new Font("Arial Narrow", Font.BOLD, 20));
		label1.setAlignment(Label.CENTER);
		cp.add(label1);
		label2.setBounds(30,75, fWidth -80, 33);
		label2.setText("in diesem Ordner werden ALLE .tex Dateien bearbeitet");
		label2.setAlignment(Label.CENTER);
		cp.add(label2);
	}

}
