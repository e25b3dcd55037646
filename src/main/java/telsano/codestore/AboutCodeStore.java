/*
 * Builds and shows a modal About dialog owned by the CodeStore window. The constructor calls
 * startup, which sizes the dialog and installs the image panel from getcontent. That panel calls
 * each lazy getter, which creates its label or button once and places it at fixed pixel bounds,
 * since the panel has no layout manager. The constructor then attaches okEventHandler to the same
 * cached OK button, so clicking it disposes the dialog, and nullify drops the held references
 * afterwards.
 */
package telsano.codestore;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import telsano.ui.RSRImagePanel;
import telsano.util.HelpUtil;

public class AboutCodeStore extends JDialog
{

  //	 --------------
  //	 Declarations
  //	 --------------

  private JButton bOK         = null;

  /* For closing AboutCodeStore Dialog
   */
  OkEventHandler okEventHandler = new OkEventHandler();

  private RSRImagePanel content     = null;

  //	 Description about CodeStore
  private JLabel               lDesc = null;
  private JLabel               lLogo = null;
  private JLabel               ld2j  = null;
  private JLabel               lTitle = null;
  private JLabel               lCopyright = null;
  private JLabel               lSite = null;

  private String pathSeparator = System.getProperty("file.separator");
  /**
   * Image file names are appended to this relative folder, so they load from the process's working
   * directory, e.g. res/images/bg.gif where the separator is '/'.
   */
  private String imagePath     = "res"+pathSeparator+"images"+pathSeparator;

  /**
   * Drops the path, handler, panel and label references and then requests a garbage collection; it
   * does not dispose the dialog itself.
   */
  public void nullify()
  {

	  imagePath     = null;
	  pathSeparator = null;

	  /* For closing AboutCodeStore Dialog
	   */
	  okEventHandler = null;

	  content     = null;

	  //	 Description about CodeStore
	  lDesc = null;
	  lLogo = null;
	  ld2j  = null;
	  lTitle = null;
	  lCopyright = null;
	  lSite = null;

	  System.gc();
  }


  //	 --------------------------------
  //	 Button Event Handlers
  //	 --------------------------------
  /*
   * OK Button Event Handler class
   */
  class OkEventHandler implements ActionListener
  {

	public void actionPerformed(ActionEvent e)
	{
		// Only events from the dialog's own OK button close it; getbOK returns the cached instance
		// the listener was added to, so the identity check matches.
		if (e.getSource() == getbOK()) closeDialog();
	}

  }

  //	 -------------
  //	 Constructors
  //	 -------------

  public AboutCodeStore(CodeStore cs)
  {
	  // Passing the CodeStore frame as owner ties the dialog to that window.
	  super(cs);
	  startup();
	  // startup has already created the button through getcontent, so getbOK returns that same
	  // instance here and the handler lands on the visible button.
	  getbOK().addActionListener(okEventHandler);
  }



  //	 ----------------------
  //	 Methods
  //	 ---------------------
  public void closeDialog()
  {
	// Disposing also ends the blocking show of this modal dialog and releases its window
	// resources.
	this.dispose();
  }

  private void startup()
  {
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setSize(458, 300);
		this.setTitle("About CodeStore");
		// While shown, the modal dialog blocks input to its owner until it is closed.
		this.setModal(true);
		// The first getcontent call builds the panel and all its children, so every component
		// exists once startup returns.
		this.setContentPane(getcontent());

  }

  /*
   * Get methods for objects
   */
  public JButton getbOK()
  {
	  // Created on first call and cached, so the panel and the handler registration share one
	  // button.
	  if(bOK == null)
	  {
		  bOK = new JButton();
		  bOK.setName("bOK");
		  bOK.setMnemonic('O');
		  bOK.setText("OK");
		  // A null background makes the button take its background from its parent.
		  bOK.setBackground(null);
		  // Absolute placement: x 185 plus width 85 spans 185 to 270 of the 458-pixel-wide dialog.
		  bOK.setBounds(185, 204, 85, 25);
	  }

	  return bOK;
   }

  private RSRImagePanel getcontent()
  {
	  if(content == null)
	  {


		  content = new RSRImagePanel(new ImageIcon(imagePath+"bg.gif").getImage(), false);
		  // With no layout manager, every child added below must carry its own setBounds or it
		  // would not show.
		  content.setLayout(null);
		  // getcontent is re-entered here, but content is already set, so it just returns the
		  // panel; each child is added with its component name as the constraint.
		  getcontent().add(getlLogo(), getlLogo().getName());
		  getcontent().add(getlTitle(), getlTitle().getName());
		  getcontent().add(getbOK(), getbOK().getName());
		  getcontent().add(getlCopyright(), getlCopyright().getName());
		  getcontent().add(getlDesc(), getlDesc().getName());
		  getcontent().add(getlSite(), getlSite().getName());
		  getcontent().add(getD2J(), getD2J().getName());
	  }

	  return content;
  }

  // Copyright

  private JLabel getlCopyright()
  {
	if(lCopyright == null)
	{
		lCopyright = new JLabel();
		// The leading <html> makes the label render markup, so the white font colour overrides the
		// darkGray foreground set below.
		lCopyright.setText("<html><small><font color=white>&copy; Jane Example 2003</small></html>");
		lCopyright.setForeground(Color.darkGray);
		lCopyright.setHorizontalTextPosition(JLabel.LEFT);
		lCopyright.setVerticalTextPosition(JLabel.TOP);
		lCopyright.setAlignmentX((float) 0.5);
		lCopyright.setVerticalAlignment(JLabel.BOTTOM);
		lCopyright.setBounds(289, 218, 172, 14);
		lCopyright.setHorizontalAlignment(JLabel.CENTER);
	}

	return lCopyright;
  }

  // Description about CodeStore

  private JLabel getlDesc()
  {
	if(lDesc == null)
	{
		lDesc = new JLabel();
		lDesc.setName("lDesc");
		lDesc.setAlignmentY((float) 0.0);

		// The <html> prefix makes the label lay this out as a bulleted list of three items inside
		// the 313 by 92 bounds set below.
		String description = "<html>"+
					  "<font color=#>"+
					  "<ul imagesrc="+imagePath+"\"head.gif\" dynamicoutline>"+
					  "<li>Create and Categorize macros on the fly</li>"+
					  "<li>Export macros and Macro Details in one touch</li>"+
					  "<li>Activity log, Dynamic customizer view and Lots more</li>"+
					  "</ul>";

		lDesc.setText(description);
		lDesc.setHorizontalTextPosition(JLabel.LEFT);
		lDesc.setVerticalAlignment(JLabel.TOP);
		lDesc.setBounds(60, 79, 313, 92);
	}

	return lDesc;
  }

  // Logo

  private JLabel getlLogo()
  {
	if(lLogo == null)
	{
		lLogo = new JLabel();
	  lLogo.setIcon(new ImageIcon(imagePath+"logo.gif") );
	  lLogo.setText("");
		lLogo.setBounds(50, 17, 81, 55);
	}

	return lLogo;
  }

  private JLabel getD2J()
  {
	if(ld2j == null)
	{
		ld2j = new JLabel();
	  // Same lazy pattern as getlLogo, with the same 81 by 55 size but at x 350, so the two images
	  // sit at opposite top corners.
	  ld2j.setIcon(new ImageIcon(imagePath+"d2j80X45.jpg") );
	  ld2j.setText("");
		ld2j.setBounds(350, 17, 81, 55);
	}

	return ld2j;
  }

  private JLabel getlSite()
  {
	if(lSite == null)
	{
		  lSite = new JLabel();
		  lSite.setText("<html><h5><font color=orange>Web -<u>"+ " http://www.codestore-home.example"+"</h5>");
		  lSite.setCursor(new Cursor(Cursor.HAND_CURSOR));
		  // Clicking anywhere on the label hands the fixed address to HelpUtil.displayURL; the
		  // hand cursor above marks it as clickable.
		  lSite.addMouseListener(new MouseAdapter()
		  {
			public void mouseClicked(MouseEvent e)
			{
				HelpUtil.displayURL("http://www.codestore-home.example");
			}
		  });

		  lSite.setForeground(Color.black);
		  lSite.setHorizontalTextPosition(JLabel.LEFT);
		  lSite.setVerticalTextPosition(JLabel.CENTER);
		  lSite.setVerticalAlignment(JLabel.CENTER);
		  lSite.setBounds(62, 176, 309, 19);
		  lSite.setHorizontalAlignment(JLabel.LEFT);
	}

	return lSite;
  }

  // Title of CodeStore

  private JLabel getlTitle()
  {
	if(lTitle == null)
	{
		lTitle = new JLabel(new ImageIcon(imagePath+"codestore.gif"));
		// Placed between the logo, which ends at x 131, and the right-hand image at x 350: 140 +
		// 197 = 337.
		lTitle.setBounds(140, 22, 197, 60);
	}

	return lTitle;
  }

}
