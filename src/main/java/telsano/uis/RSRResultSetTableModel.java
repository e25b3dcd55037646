package telsano.uis;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Copies an entire ResultSet into memory as rows of strings, with titles taken from the column
 * names.
 */
public class RSRResultSetTableModel extends DefaultTableModel {
	String[] titles = null;
	Vector data = null;
	Vector parent = new Vector();

	/**
	 * A SQLException while reading the result set is passed on to the caller.
	 */
	public RSRResultSetTableModel(ResultSet rs) throws SQLException {
		super();
		this.buildData(rs);
	}

	public void buildData(ResultSet rs) throws SQLException {
		ResultSetMetaData metaData = rs.getMetaData();
		// Getting the number of columns
		int colsPerRow = metaData.getColumnCount();
		parent = new Vector();
		titles = new String[colsPerRow];
		int i;
		for(i = 0; i < colsPerRow; i++) {
			// JDBC columns are 1-based.
			titles[i] = metaData.getColumnName(i+1);
		}	
		// Building the data part of the table
		while (rs.next()) {
			Vector row = new Vector(colsPerRow);
			for (i = 0; i < colsPerRow; i++) {
				String strTemp = rs.getString(i + 1);
				// SQL NULL becomes the text "NULL", which cannot be told apart from a stored
				// "NULL" string.
				if (strTemp == null) {
					strTemp = "NULL";
				}
				row.addElement(strTemp);
			}
			parent.addElement(row);
		}
		// Getting rid of unused space
		parent.trimToSize();
		
		this.data = parent;
		this.data.trimToSize();
		this.setColumnIdentifiers(titles);
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		// data is null while the superclass constructor runs, and that constructor already calls
		// this method.
		return this.data != null ? this.data.size() : 0;
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int iRow, int iCol) {
		return ((Vector)data.get(iRow)).get(iCol).toString();
	}

}
