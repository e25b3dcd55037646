/*
 * Fills an in-memory H2 table with two rows, one holding SQL NULL, and checks that
 * RSRResultSetTableModel gives the row count, the column name and each value as text, with SQL
 * NULL shown as the string NULL.
 */
package telsano.uis;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Types;

import org.junit.Test;

public class RSRResultSetTableModelTest
{
	@Test
	public void resultSetRowsBecomeTextAndSqlNullBecomesNULL() throws Exception
	{
		// The unnamed in-memory database exists only while this connection is open, and
		// try-with-resources closes it.
		try(Connection con = DriverManager.getConnection("jdbc:h2:mem:"))
		{
			con.createStatement().execute("CREATE TABLE MACRO(NAME VARCHAR(20), SLOT INT)");
			PreparedStatement insert = con.prepareStatement("INSERT INTO MACRO VALUES(?, ?)");
			insert.setString(1, "quick");
			insert.setInt(2, 3);
			insert.executeUpdate();
			insert.setString(1, "trim");
			insert.setNull(2, Types.INTEGER);
			insert.executeUpdate();

			// ORDER BY NAME fixes row 0 as quick and row 1 as trim, so the index checks below do
			// not depend on insertion order.
			RSRResultSetTableModel model = new RSRResultSetTableModel(
					con.createStatement().executeQuery("SELECT NAME, SLOT FROM MACRO ORDER BY NAME"));

			assertEquals(2, model.getRowCount());
			assertEquals("SLOT", model.getColumnName(1));
			assertEquals("3", model.getValueAt(0, 1));
			assertEquals("trim", model.getValueAt(1, 0));
			assertEquals("NULL", model.getValueAt(1, 1));
		}
	}
}
