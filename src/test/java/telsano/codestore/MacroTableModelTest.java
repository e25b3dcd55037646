/*
 * Checks MacroTableModel over a fixed res folder, both for one category and for every category
 * together. Files without .csmf and folders without the CAT_ prefix must not count. Column values
 * are compared as sets, since file order is not fixed.
 */
package telsano.codestore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static telsano.codestore.CodeStoreTest.deleteAll;
import static telsano.codestore.CodeStoreTest.macro;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MacroTableModelTest
{
	@Before
	public void setUp() throws Exception
	{
		deleteAll(new File("res"));
		macro("Sorting", "SLOT_quick");
		macro("Sorting", "UNSLOT_bubble");
		macro("Text", "UNSLOT_trim");
		// neither a macro file nor a category folder
		new File("res/CAT_Text/notes.txt").createNewFile();
		// Named like a macro but outside any CAT_ folder, so the model without a category must
		// skip it.
		new File("res/other/UNSLOT_x.csmf").mkdirs();
	}

	@After
	public void tearDown()
	{
		deleteAll(new File("res"));
	}

	static Set<String> column(MacroTableModel model, int col)
	{
		Set<String> values = new HashSet<>();
		for(int row = 0; row < model.getRowCount(); row++)
			values.add(model.getValueAt(row, col).toString());
		return values;
	}

	@Test
	public void oneCategoryGivesItsMacrosAndCounts()
	{
		MacroTableModel model = new MacroTableModel("CAT_Sorting");

		// Rows are numbered from 1.
		assertEquals(Set.of("1", "2"), column(model, 0));
		assertEquals(Set.of("quick", "bubble"), column(model, 1));
		assertEquals(Set.of("Sorting"), column(model, 2));
		// One UNSLOT and one SLOT macro give one user macro and one slotted macro.
		assertArrayEquals(new int[] { 1, 1 }, model.getTypes());
	}

	@Test
	public void everyCategoryGivesAllMacrosAndTotals()
	{
		MacroTableModel model = new MacroTableModel();

		assertEquals(Set.of("1", "2", "3"), column(model, 0));
		assertEquals(Set.of("quick", "bubble", "trim"), column(model, 1));
		assertEquals(Set.of("Sorting", "Text"), column(model, 2));
		// Across all categories there are two UNSLOT macros and one SLOT macro, so the counts are
		// 2 user and 1 slotted.
		assertArrayEquals(new int[] { 2, 1 }, model.getTypes());
	}
}
