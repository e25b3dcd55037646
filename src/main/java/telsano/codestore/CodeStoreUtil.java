/*
 * Turns a properties table and a JTable into one HTML page string. saveTableAsHTML writes the
 * optional key/value pairs as a two-column table, then a header row of column names, then every
 * table row with alternating row colours. Each cell passes through escapeHTML so markup characters
 * show literally, and the TR_ and TD_ constants are the fragments it concatenates.
 */
package telsano.codestore;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JTable;

/**
 * CodeStore Util methods
 */
public class CodeStoreUtil implements Serializable
{

	  public static final String TR_ODD = "<TR bgcolor=#f0f8ff>";
	  public static final String TR_NORMAL = "<TR bgcolor=#ccccff>";
	  public static final String TR_EVEN = "<TR bgcolor=#dddddd>";
	  public static final String TR_CLOSE = "</TR>";
	  public static final String TD_OPEN  = "<TD>";
	  public static final String TD_CLOSE = "</TD>";
	  public static final String TH_OPEN = "<TH>";
	  public static final String TH_CLOSE = "</TH>";
	  public static final String HR = "<HR></HR>";
	  public static final String HTML_START = "<HTML><BODY bgcolor=#ffffff>";
	  public static final String HTML_CLOSE = "</BODY></HTML>";
	  public static final String TABLE_START = "<TABLE Border=0>";
	  public static final String TABLE_CLOSE = "</TABLE>";

	public CodeStoreUtil()
	{
	}




	public static String saveTableAsHTML(Hashtable hshProps, JTable tblMacros)
	{
		String htmlTable = "";

		htmlTable += HTML_START;

		if(hshProps != null)
		{

			htmlTable += TABLE_START;

			Enumeration keys = hshProps.keys();

			int rowCount = 0;
			while(keys.hasMoreElements())
			{
				// rowCount++ tests the old value, so the first pair (0) gets TR_ODD and the second
				// (1) TR_EVEN; pairs follow the Hashtable's enumeration order, not insertion
				// order.
				if(rowCount++%2 == 0)
				{
					htmlTable += TR_ODD;
				}
				else
				{
					htmlTable += TR_EVEN;
				}

				Object key = keys.nextElement();
				htmlTable += TD_OPEN+escapeHTML(key)+TD_CLOSE+
							 TD_OPEN+escapeHTML(hshProps.get(key))+TD_CLOSE+
							 TR_CLOSE;

			}

			htmlTable += TABLE_CLOSE;
		}


		// tblMacros is required; a null table throws NullPointerException here even after the
		// properties were written.
		int numColumns, numRows;
		numColumns = tblMacros.getColumnCount();
		numRows = tblMacros.getRowCount();

		htmlTable += TABLE_START;

			htmlTable += TR_NORMAL;

			for (int j = 0; j < numColumns; j++)
			{
				htmlTable += TD_OPEN+escapeHTML(tblMacros.getColumnName(j))+TD_CLOSE;
			}

			htmlTable += TR_CLOSE;

		for (int row = 0; row < numRows; row++)
		{
			// Data rows restart the colour pattern at row 0, independent of the properties rows
			// above.
			if(row%2 == 0)
			{
				htmlTable += TR_ODD;
			}
			else
			{
				htmlTable += TR_EVEN;
			}

			for (int col = 0; col < numColumns; col++)
			{
				Object oValue = tblMacros.getValueAt(row, col);
				String value = "";

				// Null cells become empty strings, because escapeHTML calls toString on its
				// argument.
				if(oValue != null)
				{
					value = oValue.toString();
				}
				htmlTable += TD_OPEN+escapeHTML(value)+TD_CLOSE;
			}

			htmlTable += TR_CLOSE;
		}
		htmlTable += TABLE_CLOSE + HTML_CLOSE;

		return htmlTable;
	}

	/**
	 * Writes the characters that HTML reads as markup as entities, so the text shows as it is.
	 */
	static String escapeHTML(Object text)
	{
		// The ampersand is replaced first; otherwise the ampersands of the entities just inserted
		// would be escaped again, turning < into &amp;lt;.
		return text.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;");
	}




}
