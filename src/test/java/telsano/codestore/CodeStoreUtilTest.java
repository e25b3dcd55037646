/*
 * Checks the HTML that CodeStoreUtil.saveTableAsHTML writes: the properties table comes first,
 * then the data table with a header row and alternating row colours. Values are escaped as text,
 * and null properties give only the data table.
 */
package telsano.codestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import javax.swing.JTable;

import org.junit.Test;

public class CodeStoreUtilTest
{
	static JTable table()
	{
		// The null cell checks how an empty value is written.
		return new JTable(new Object[][] { { "1", "quick" }, { "2", null } }, new Object[] { "S.No", "Name" });
	}

	@Test
	public void propertiesComeBeforeTheTableInStripedRows()
	{
		Hashtable props = new Hashtable();
		props.put("Category", "Sorting");
		String html = CodeStoreUtil.saveTableAsHTML(props, table());

		assertTrue(html.startsWith("<HTML><BODY bgcolor=#ffffff><TABLE Border=0>"
				+ "<TR bgcolor=#f0f8ff><TD>Category</TD><TD>Sorting</TD></TR></TABLE>"));
		// The header row has its own colour and the rows alternate, so row 1 is #f0f8ff and row 2
		// #dddddd, with the null cell written empty.
		assertTrue(html.contains("<TABLE Border=0><TR bgcolor=#ccccff><TD>S.No</TD><TD>Name</TD></TR>"
				+ "<TR bgcolor=#f0f8ff><TD>1</TD><TD>quick</TD></TR>"
				+ "<TR bgcolor=#dddddd><TD>2</TD><TD></TD></TR></TABLE></BODY></HTML>"));
	}

	@Test
	public void markupInValuesIsWrittenAsText()
	{
		Hashtable props = new Hashtable();
		props.put("Category", "Tom & Jerry");
		JTable table = new JTable(new Object[][] { { "1", "<b>quick</b>" } }, new Object[] { "S.No", "Name" });
		String html = CodeStoreUtil.saveTableAsHTML(props, table);

		assertTrue(html.contains("<TD>Tom &amp; Jerry</TD>"));
		assertTrue(html.contains("<TD>&lt;b&gt;quick&lt;/b&gt;</TD>"));
	}

	@Test
	public void noPropertiesGiveTheTableAlone()
	{
		String html = CodeStoreUtil.saveTableAsHTML(null, table());

		// Splitting on <TABLE gives two pieces only when exactly one table was written.
		assertEquals(2, html.split("<TABLE").length);
	}
}
