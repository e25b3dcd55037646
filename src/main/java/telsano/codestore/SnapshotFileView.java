package telsano.codestore;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

//file view - to display a .snap icon in the file chooser
class SnapshotFileView extends FileView
{
	String fileSeparator = System.getProperty("file.separator");
	/**
	 * Icon paths are relative to the working directory.
	 */
	String imagePath = "res"+fileSeparator+"images"+fileSeparator;

	/*this method overrides getIcon() method in FileView class.here we check the file extensions
	are either htm or html or snap and can set the appropriate icons to them.All other files obtain
	the default icons.This illustrates how we can add our own file types to the file chooser*/
	public Icon getIcon(File f)
	{
		Icon icon = null;
		// Lowercasing makes the extension tests case-insensitive.
		String fName = f.getName().toLowerCase();

		// Extensions are tested before isDirectory, so a directory named "x.snap" gets the snap
		// icon.
		if(fName.endsWith(".htm") || fName.endsWith(".html"))
			icon = new ImageIcon(imagePath+"html.gif");
		else if(fName.endsWith(".snap"))
			icon = new ImageIcon(imagePath+"snap.gif");
		else if(f.isDirectory())
			icon = new ImageIcon(imagePath+"dir.gif");
		else
			icon = super.getIcon(f);//for all other extensions get the default icon
		//should be a valid icon - either assigned or the one returned by super(f)
		return icon;
	}
}
