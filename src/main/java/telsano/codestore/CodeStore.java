/*
 * Browses macro files under res/ by category in two lists and a Details table, deletes them, and
 * exports the table or saves the log to a chosen file. The constructor builds the window, wires
 * every button, menu item and list to this class, and ends with loadCategories, so the window
 * opens with the categories listed and every macro in Details. A category selection reaches
 * valueChanged and then showCategory. Button and menu texts arrive in actionPerformed as commands,
 * and the save paths run chooseFile, then an export method, then writeFile. The one logger records
 * every step.
 */
package telsano.codestore;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileView;

import telsano.uis.RSRTwoColorRenderer;

/**
 * CodeStore main window. Each category is a folder res/CAT_<name> under the working directory and
 * each macro a file <SLOT_|UNSLOT_><name>.csmf in it. The category list shows the names without
 * CAT_, the macro list the file names without .csmf.
 */
public class CodeStore extends JFrame implements ActionListener, ListSelectionListener
{

	//	 --------------
	//	 Declarations
	//	 --------------

	RSRMultiBar statusBar = new RSRMultiBar();
	/**
	 * Holds category names without the CAT_ prefix, and single selection makes getSelectedValue
	 * the one category shown.
	 */
	JList listCategory = new JList();
	/**
	 * Filled only by showCategory, with file names without .csmf, and emptied by loadCategories.
	 */
	JList listMacro = new JList();
	/**
	 * Its model is replaced on every load, so code that reads getTypes must cast the current
	 * model, never keep an old one.
	 */
	JTable tblMacros = new JTable();
	JToolBar toolBar = new JToolBar();
	JButton bSaveLog = new JButton("Save Log...");
	JButton bAbout = new JButton("About");

	/**
	 * Each list, the table and the toolbar open their own menu on a right press, through the
	 * PopupEvent added below.
	 */
	JPopupMenu macroPopupMenu = new JPopupMenu();
	JPopupMenu categoryPopupMenu = new JPopupMenu();
	JPopupMenu detailsPopupMenu = new JPopupMenu();
	JPopupMenu toolBarPopupMenu = new JPopupMenu();

	// Every action of the window is written to this one log.
	Logger logger = new Logger();

	private String fileSeparator = System.getProperty("file.separator");
	/**
	 * Relative to the working directory, so where the program starts decides which res folder it
	 * reads and deletes from.
	 */
	private String resPath = "res"+fileSeparator;

	//	 -------------
	//	 Constructors
	//	 -------------

	public CodeStore()
	{
		super("CodeStore");

		// A button's action command is its text, so these two reach actionPerformed as "Save
		// Log..." and "About".
		toolBar.add(bSaveLog);
		toolBar.add(bAbout);
		bSaveLog.addActionListener(this);
		bAbout.addActionListener(this);

		// Each item's text is also its command, so renaming one here needs the same change in
		// actionPerformed or the item does nothing.
		addMenuItem(macroPopupMenu, "Delete");
		addMenuItem(categoryPopupMenu, "Refresh");
		addMenuItem(detailsPopupMenu, "Export as HTML...");
		addMenuItem(detailsPopupMenu, "Export as CSV...");
		addMenuItem(toolBarPopupMenu, "Properties...");

		listCategory.setCellRenderer(new CategoryRenderer());
		listCategory.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Only the category list has a selection listener, and choosing a macro loads nothing.
		listCategory.addListSelectionListener(this);
		listMacro.setCellRenderer(new MacroRenderer());
		listMacro.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Releasing Delete in the macro list deletes the selected macro and other keys leave it,
		// as CodeStoreTest checks.
		listMacro.addKeyListener(new DelKeyListener(this));

		// String is the class MacroTableModel reports for every column.
		tblMacros.setDefaultRenderer(String.class, new RSRTwoColorRenderer(null, null));
		tblMacros.getTableHeader().setDefaultRenderer(new MacroTableCellRenderer());
		// The table fills its tab, so its menu opens below the last row too.
		tblMacros.setFillsViewportHeight(true);

		// One listener shared by all four parts, and a right press on a macro also selects the
		// pressed row before its menu opens.
		PopupEvent popupEvent = new PopupEvent(this);
		listCategory.addMouseListener(popupEvent);
		listMacro.addMouseListener(popupEvent);
		tblMacros.addMouseListener(popupEvent);
		toolBar.addMouseListener(popupEvent);

		JPanel pMacros = new JPanel(new GridLayout(1,2));
		pMacros.add(titled("Categories", listCategory));
		pMacros.add(titled("Macros", listMacro));

		JTabbedPane tabs = new JTabbedPane();
		tabs.setUI(new RSRTabbedPaneUI());
		tabs.addTab("Macros", pMacros);
		tabs.addTab("Details", new JScrollPane(tblMacros));

		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(tabs);
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		// Called before sizing and showing, so the first view already holds every category and
		// every macro.
		loadCategories();

		// Closing the window ends the whole program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(600, 400);
		setLocationRelativeTo(null);
		logger.log("CodeStore started");
	}

	public static void main(String[] args)
	{
		new CodeStore().setVisible(true);
	}

	//	 ----------------------
	//	 Methods
	//	 ---------------------

	private void addMenuItem(JPopupMenu menu, String text)
	{
		// The item's action command defaults to this text, which is what actionPerformed compares.
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(this);
		menu.add(item);
	}

	// A list under its MacroJLabel title
	private JPanel titled(String title, JComponent list)
	{
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new MacroJLabel(title), BorderLayout.NORTH);
		panel.add(new JScrollPane(list));
		return panel;
	}

	/**
	 * Lists the categories again, empties the macro list and shows every macro in Details.
	 */
	private void loadCategories()
	{
		Vector categories = new Vector();
		// listFiles gives null when res is missing or is not a folder, so the null test in the
		// loop leaves the list empty instead of failing.
		File catArray[] = new File(resPath).listFiles();

		for(int i = 0; catArray != null && i < catArray.length; i++)
		{
			// Plain files and folders without the CAT_ prefix are skipped, and substring(4) drops
			// the four prefix characters, so CAT_Sorting is listed as Sorting.
			if(catArray[i].isDirectory() && catArray[i].getName().startsWith("CAT_"))
				categories.addElement(catArray[i].getName().substring(4));
		}

		// New list data clears the selection, so valueChanged finds none and the macro list is
		// emptied by hand on the next line.
		listCategory.setListData(categories);
		listMacro.setListData(new Vector());
		// The model without a category covers every category, so Details shows all macros after a
		// refresh.
		tblMacros.setModel(new MacroTableModel());
		logger.log("Categories loaded : "+categories.size());
	}

	/**
	 * Fills the macro list and Details with the macros of one category and gives their counts on
	 * the status bar.
	 */
	private void showCategory(String category)
	{
		Vector macros = new Vector();
		// Same null rule as in loadCategories, and a folder whose name ends in .csmf passes the
		// suffix test too, since isDirectory is not checked.
		File macroArray[] = new File(resPath+"CAT_"+category).listFiles();

		for(int i = 0; macroArray != null && i < macroArray.length; i++)
		{
			String macName = macroArray[i].getName();
			// lastIndexOf cuts at the final dot, so SLOT_quick.csmf becomes SLOT_quick.
			if(macName.endsWith(".csmf"))
				macros.addElement(macName.substring(0, macName.lastIndexOf(".")));
		}

		listMacro.setListData(macros);
		MacroTableModel model = new MacroTableModel("CAT_"+category);
		tblMacros.setModel(model);

		// types[0] counts user macros and types[1] slotted ones, so SLOT_quick and UNSLOT_bubble
		// give 1 user and 1 slotted.
		statusBar.setInformationMessage(category+" : "+model.getTypes()[0]+" user macros, "+
										model.getTypes()[1]+" slotted macros");
		logger.log("Category shown : "+category);
	}

	/**
	 * Deletes the file of the selected macro and shows its category again.
	 */
	public void deleteMacro()
	{
		// The macro list only holds rows after a category was selected, and loadCategories empties
		// it when it clears that selection, so a selected macro implies a selected category for
		// the next lines.
		if(listMacro.getSelectedValue() == null)
		{
			statusBar.setWarningMessage("Select a macro to delete");
			logger.log("Delete : no macro selected");
			return;
		}

		String category = listCategory.getSelectedValue().toString();
		String macro = listMacro.getSelectedValue().toString();
		File macroFile = new File(resPath+"CAT_"+category+fileSeparator+macro+".csmf");

		// delete fails, for example, for a folder that still holds files, and the error branch
		// then leaves the lists unchanged.
		if(macroFile.delete())
		{
			// showCategory writes the counts message first, and the delete message set next
			// replaces it.
			showCategory(category);
			statusBar.setInformationMessage("Macro "+macro+" deleted from "+category);
			logger.log("Macro deleted : "+macroFile.getPath());
		}
		else
		{
			statusBar.setErrorMessage("Macro "+macro+" could not be deleted");
			logger.logError("Macro could not be deleted : "+macroFile.getPath());
		}
	}

	// Asks for a file to write, or gives null when the chooser is cancelled
	private File chooseFile(FileView fileView)
	{
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setFileView(fileView);

		// Gives null on cancel or close, and every export and save method returns at once on null,
		// so nothing is written.
		if(fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			return fileChooser.getSelectedFile();

		return null;
	}

	private void exportAsHTML(File file) throws IOException
	{
		if(file == null) return;

		// The counts come from whichever model was last loaded: one category, or all of them after
		// a refresh.
		int types[] = ((MacroTableModel)tblMacros.getModel()).getTypes();
		Object category = listCategory.getSelectedValue();

		Hashtable props = new Hashtable();
		// Hashtable rejects null values, so with no selection the category is written as All.
		props.put("Category", category == null ? "All" : category);
		props.put("User Macros", ""+types[0]);
		props.put("Slotted Macros", ""+types[1]);

		writeFile(file, CodeStoreUtil.saveTableAsHTML(props, tblMacros));
	}

	private void exportAsCSV(File file) throws IOException
	{
		if(file == null) return;

		String csv = "";

		// The header line is the column names, joined by commas.
		for(int col = 0; col < tblMacros.getColumnCount(); col++)
			csv += (col == 0 ? "" : ",")+tblMacros.getColumnName(col);

		// Each row starts on a new line and the file ends with one, so the Text category gives the
		// header plus one line starting 1,trim,Text.
		for(int row = 0; row < tblMacros.getRowCount(); row++)
		{
			csv += "\n";
			for(int col = 0; col < tblMacros.getColumnCount(); col++)
				csv += (col == 0 ? "" : ",")+tblMacros.getValueAt(row, col);
		}

		writeFile(file, csv+"\n");
	}

	private void saveLog(File file) throws IOException
	{
		if(file == null) return;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String name = file.getName().toLowerCase();

		// The name is lowercased first, so LOG.HTML also gets the HTML form, and any other
		// extension gets plain text.
		if(name.endsWith(".htm") || name.endsWith(".html"))
			logger.printContentsAsHTML(out);
		else
			logger.printContents(out);

		writeFile(file, out.toString());
	}

	private void writeFile(File file, String text) throws IOException
	{
		// Throws when the folder does not exist, and the status and log lines below are then
		// skipped while actionPerformed reports the error.
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes());
		out.close();

		statusBar.setInformationMessage("Saved "+file.getPath());
		logger.log("Saved : "+file.getPath());
	}

	private void showProperties()
	{
		// The dialog starts from the toolbar's current floatable setting.
		WindowPropertiesDialog dlg = new WindowPropertiesDialog(this, toolBar.isFloatable());
		// The dialog is modal, so this returns once OK or Cancel closed it.
		dlg.setVisible(true);

		if(dlg.getOption() == WindowPropertiesDialog.OK_OPTION)
		{
			// The data is x, y, width and height, in the order setBounds takes them.
			int data[] = dlg.getData();
			setBounds(data[0], data[1], data[2], data[3]);
			toolBar.setFloatable(dlg.isDockable());
			logger.log("Window properties set");
		}
	}

	//	 --------------------------------
	//	 Event Handlers
	//	 --------------------------------

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		// Logged before matching, so commands no branch handles are recorded too and then do
		// nothing.
		logger.log("Action : "+command);

		// Only the three save commands throw IOException, and one catch turns their failures into
		// a status error and a logged exception.
		try
		{
			if(command.equals("Delete"))
			{
				deleteMacro();
			}
			else if(command.equals("Refresh"))
			{
				loadCategories();
			}
			else if(command.equals("Properties..."))
			{
				showProperties();
			}
			else if(command.equals("About"))
			{
				AboutCodeStore about = new AboutCodeStore(this);
				about.setLocationRelativeTo(this);
				about.setVisible(true);
			}
			else if(command.equals("Export as HTML..."))
			{
				exportAsHTML(chooseFile(new ExportFileView()));
			}
			else if(command.equals("Export as CSV..."))
			{
				exportAsCSV(chooseFile(new CSVFileView()));
			}
			else if(command.equals("Save Log..."))
			{
				saveLog(chooseFile(new SnapshotFileView()));
			}
		}
		catch(IOException ex)
		{
			statusBar.setErrorMessage("Could not save : "+ex.getMessage());
			logger.logException(ex);
		}
	}

	/**
	 * Adjusting events are skipped, so a drag across the list loads only the final category.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		// Refresh clears the selection, which leaves nothing to show.
		if(!e.getValueIsAdjusting() && listCategory.getSelectedValue() != null)
			showCategory(listCategory.getSelectedValue().toString());
	}

}
