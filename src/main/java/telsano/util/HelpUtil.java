package telsano.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a web page in the system's web browser.
 */
public class HelpUtil
{

	public static void displayURL(String url)
	{
		// Without a desktop that can browse, the failure is only printed.
		if(!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
		{
			System.out.println("No web browser can be opened for "+url);
			return;
		}

		try
		{
			Desktop.getDesktop().browse(new URI(url));
		}
		catch(Exception ex)
		{
			System.out.println("Could not open "+url+" : "+ex);
		}
	}

}
