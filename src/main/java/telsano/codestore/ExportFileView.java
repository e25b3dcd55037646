/*
 * Gives file-chooser entries icons: every directory shows dir.gif from the relative res/images
 * folder, while files keep FileView's default, which returns null.
 */
package telsano.codestore;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

class ExportFileView extends FileView
{

	String pathSeparator = System.getProperty("file.separator");
	String imagePath     = "res"+pathSeparator+"images"+pathSeparator;

	public Icon getIcon(File f)
	{
		Icon icon = null;

		if (f.isDirectory())
		{
			icon = new ImageIcon(imagePath+"dir.gif");
		}
		else
		{
			icon = super.getIcon(f);
		}

		return icon;
	}

}
