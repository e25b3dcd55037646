package telsano.codestore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table of the .csmf macro files found in res/CAT_* directories, one row per file with
 * serial number, name, category and last-modified time.
 */
public class MacroTableModel extends DefaultTableModel
{

	private Vector data = null;
	private Vector titles = null;
	String[] columnNames =
	{ "S.No", "Name", "Category", "Last Modified" };
	private final String fileSeparator = System.getProperty("file.separator");
	/**
	 * types[0] counts user macros and types[1] counts files whose name starts with SLOT; each load
	 * overwrites both.
	 */
	int types[] = new int[2];

	public int[] getTypes()
	{
		return types;
	}

	public MacroTableModel()
	{
		data = new Vector();
		// The rows must be filled before setDataVector hands the vector to the model.
		getMacroData();

		titles = new Vector();
		for(int i = 0; i < this.columnNames.length; i++)
			titles.addElement(columnNames[i]);

		this.setDataVector(data,titles);
	}

	public MacroTableModel(String category)
	{
		data = new Vector();
		getMacroData(category);

		titles = new Vector();
		for(int i = 0; i < this.columnNames.length; i++)
			titles.addElement(columnNames[i]);

		this.setDataVector(data,titles);
	}

	public boolean isCellEditable(int row,int col)
	{
		return false;
	}

	public Class getColumnClass(int columnIndex)
	{
		// Every column reports String.
		return String.class;
	}

	public void getMacroData()
	{
		try
		{
			int userMacroCount = 0;
			int slotMacroCount = 0;

			File resFile = new File("res" + fileSeparator);
			File catArray[] = resFile.listFiles();

			//get Category directories
			int num = 1;
			// If res is not a directory, listFiles gives null and the loop throws; the catch below
			// leaves the table empty.
			for(File catFile : catArray)
			{
				//get only directories that represent a category in CodeStore
				//all such dirs begin with a prefix of CAT_
				if(catFile.isDirectory() && catFile.getName().startsWith("CAT_"))
				{
					//get all macros within each category
					File macroArray[] = catFile.listFiles();

					for(int i = 0;i < macroArray.length; i++)
					{
						String strValue = "";
						// Strips the four-character CAT_ prefix, e.g. "CAT_Sorting" gives
						// "Sorting".
						String fName = catFile.getName().substring(4,catFile.getName().length());

						String macName = macroArray[i].getName();
						//only get .csmf files
						if(macName.endsWith(".csmf"))
						{
							// The name is the text between the first "_" and the last ".":
							// "SLOT_Copy.csmf" gives "Copy", and "Copy.csmf", with no "_", also
							// gives "Copy".
							Vector row = new Vector();
							//add the row number
							row.addElement(""+num++);

							//get macro type
							if(macName.startsWith("SLOT"))
								slotMacroCount++;
							else
								userMacroCount++;

							//add macro name
							strValue = macName.substring(macName.indexOf("_")+1,macName.lastIndexOf("."));

							//add name to the row
							row.addElement(strValue);

							//add category name
							row.addElement(fName);

							//get the last modified date and format it
							Date dt = new Date(macroArray[i].lastModified());
							SimpleDateFormat fmt = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss a");
							String formattedDate = fmt.format(dt);

							//add last modified date to the row
							row.addElement(formattedDate);

							//add the row to the data vector
							data.add(row);

						}
					}

					// The counters are declared outside the category loop, so after the last
					// category these hold totals over all categories.
					types[0] = userMacroCount;
					types[1] = slotMacroCount;

				}//end if
			}//end for
		}//end outer try
		catch(Exception ex)
		{
			// Failures are only printed; rows added before the failure stay in the table.
			System.out.println("Error building Macro List");
		}
	}

	//get macro data only for a specific category
	public void getMacroData(String category)
	{
		// A null category or a bare "CAT_" lists every category instead.
		if(category != null && !(category.trim().equals("CAT_")))
		{
		try
			{
				// category must be the full directory name including CAT_, since four characters
				// are cut from it below.
				File resFile = new File("res" + fileSeparator + category + fileSeparator);

				//get all macros within the category
				File macroArray[] = resFile.listFiles();

				int num = 1;
				int userMacroCount = 0;
				int slotMacroCount = 0;

				//if data has been initialised, clear old data
				if(this.data != null)
					this.data.removeAllElements();

				for(int i = 0;i < macroArray.length; i++)
				{
					String strValue = "";
					String fName = resFile.getName().substring(4,resFile.getName().length());

					String macName = macroArray[i].getName();
					//only get .csmf files
					if(macName.endsWith(".csmf"))
					{
						Vector row = new Vector();

						//add the row number
						row.addElement(""+num++);

						//get macro type
						if(macName.startsWith("SLOT"))
							slotMacroCount++;
						else
							userMacroCount++;

						//add macro name
						strValue = macName.substring(macName.indexOf("_")+1,macName.lastIndexOf("."));

						//add name to the row
						row.addElement(strValue);

						//add category name
						row.addElement(fName);

						//get the last modified date and format it
						Date dt = new Date(macroArray[i].lastModified());
						SimpleDateFormat fmt = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss a");
						String formattedDate = fmt.format(dt);

						//add last modified date to the row
						row.addElement(formattedDate);

						//add the row to the data vector
						this.data.add(row);

					}
				}

				types[0] = userMacroCount;
				types[1] = slotMacroCount;

			}//end try
			catch(Exception ex)
			{
				System.out.println("Error building Macro List string");
			}
		}
		else
			this.getMacroData();
	}

}
