/*
 * Supplies file-chooser icons: names ending in .csv, in any case, get csvIcon.gif, other
 * directories get dir.gif, and everything else falls back to FileView's default icon.
 */
package telsano.codestore;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

class CSVFileView extends FileView
{

	String pathSeparator = System.getProperty("file.separator");
	String imagePath     = "res"+pathSeparator+"images"+pathSeparator;

	public Icon getIcon(File f)
	{
		Icon icon = null;

		// Tested before isDirectory, so a folder named like x.csv also gets the CSV icon.
		if (f.getName().toLowerCase().endsWith(".csv"))
		{
			icon = new ImageIcon(imagePath+"csvIcon.gif");
		}
		else if (f.isDirectory())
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
