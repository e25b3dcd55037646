package telsano.codestore;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JToolBar;

//custom mouse adapter to display the appropriate popup menu
class PopupEvent extends MouseAdapter
{
	CodeStore csInstance;

	public PopupEvent(CodeStore csInstance)
	{
		this.csInstance = csInstance;
	}

	/**
	 * The popup trigger comes with the press on X11 and with the release on Windows, so both are
	 * checked. Each source component gets its own context menu.
	 */
	public void mousePressed(MouseEvent e)
	{
		mouseReleased(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		if(e.getSource() instanceof JList)
		{
			JList list = (JList)e.getSource();
			list.setSelectedIndex(list.locationToIndex(e.getPoint()));
			if(e.isPopupTrigger())
			{
				// The macro list gets the macro menu; any other JList gets the category menu after
				// the status bar is cleared.
				if(list == csInstance.listMacro)
					csInstance.macroPopupMenu.show(list,e.getX(),e.getY());
				else
				{
					csInstance.statusBar.reset();
					csInstance.categoryPopupMenu.show(list,e.getX(),e.getY());
				}
			}
		}
		else if(e.getSource() instanceof JTable)
		{
			JTable table = (JTable)e.getSource();

			if(e.isPopupTrigger())
			{
				csInstance.statusBar.reset();
				csInstance.detailsPopupMenu.show(table,e.getX(),e.getY());
			}
		}
		else if(e.getSource() instanceof JToolBar)
		{
			JToolBar tBar = (JToolBar)e.getSource();

			if(e.isPopupTrigger())
			{
				csInstance.statusBar.reset();
				csInstance.toolBarPopupMenu.show(tBar,e.getX(),e.getY());
			}
		}
	}

}
