/*
 * Drives a real CodeStore window over a res folder rebuilt before and removed after each test,
 * with Sorting holding SLOT_quick and UNSLOT_bubble and Text holding UNSLOT_trim. Tests change
 * selection and fire keys, mouse presses and menu items directly, then check the lists, table,
 * status bar, logger and files. Modal choosers and dialogs are opened with clickLater and answered
 * with answer, so the test thread never blocks.
 */
package telsano.codestore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static telsano.SwingTests.answer;
import static telsano.SwingTests.clickLater;
import static telsano.SwingTests.find;
import static telsano.SwingTests.press;
import static telsano.SwingTests.waitFor;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs in the tests' scratch working folder, whose res/ holds two categories of macros.
 */
public class CodeStoreTest
{
	CodeStore cs;

	/**
	 * Creates an empty macro file and any missing folders; on an existing file it only gives the
	 * File back.
	 */
	static File macro(String category, String name) throws IOException
	{
		File file = new File("res/CAT_" + category + "/" + name + ".csmf");
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}

	/**
	 * Deletes children first, since a folder with content cannot be deleted.
	 */
	static void deleteAll(File file)
	{
		File children[] = file.listFiles();
		for(int i = 0; children != null && i < children.length; i++)
			deleteAll(children[i]);
		file.delete();
	}

	static List<Object> items(JList list)
	{
		List<Object> items = new ArrayList<>();
		for(int i = 0; i < list.getModel().getSize(); i++)
			items.add(list.getModel().getElementAt(i));
		// Sorted because listFiles gives no fixed order.
		items.sort(null);
		return items;
	}

	static AbstractButton item(JPopupMenu menu, String text)
	{
		return find(menu, AbstractButton.class, text);
	}

	@Before
	public void setUp() throws IOException
	{
		// Cleared first so files left by an earlier run cannot change the counts.
		deleteAll(new File("res"));
		macro("Sorting", "SLOT_quick");
		macro("Sorting", "UNSLOT_bubble");
		macro("Text", "UNSLOT_trim");
		cs = new CodeStore();
		cs.setVisible(true);
	}

	@After
	public void tearDown()
	{
		cs.dispose();
		deleteAll(new File("res"));
	}

	// Saves through the item's file chooser, checking its file view, and gives what was written
	String save(AbstractButton button, File file, Class<?> fileView) throws Exception
	{
		// clickLater keeps the test thread free while the modal chooser waits, and answer returns
		// only after the save has run, so the file is complete when read.
		clickLater(button);
		JFileChooser chooser = waitFor(JFileChooser.class);
		assertTrue(fileView.isInstance(chooser.getFileView()));
		answer(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void startListsCategoriesAndEveryMacro()
	{
		assertEquals(Arrays.asList("Sorting", "Text"), items(cs.listCategory));
		assertEquals(3, cs.tblMacros.getRowCount());
	}

	@Test
	public void choosingCategoryShowsItsMacrosAndCounts()
	{
		// Selecting fires valueChanged at once, so the lists and status bar are filled on return.
		cs.listCategory.setSelectedValue("Sorting", false);

		assertEquals(Arrays.asList("SLOT_quick", "UNSLOT_bubble"), items(cs.listMacro));
		assertEquals(2, cs.tblMacros.getRowCount());
		// Column 2 is the category of each row.
		assertEquals("Sorting", cs.tblMacros.getValueAt(1, 2));
		assertEquals("Sorting : 1 user macros, 1 slotted macros", cs.statusBar.getMessage());
	}

	@Test
	public void deleteKeyDeletesSelectedMacroAndOtherKeysDoNot() throws IOException
	{
		// Gives the File of the fixture's bubble macro so its existence can be checked.
		File bubble = macro("Sorting", "UNSLOT_bubble");
		cs.listCategory.setSelectedValue("Sorting", false);
		cs.listMacro.setSelectedValue("UNSLOT_bubble", false);

		// Key releases are what the macro list reacts to, and 'a' must leave the file in place.
		cs.listMacro.dispatchEvent(new KeyEvent(cs.listMacro, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		assertTrue(bubble.exists());

		cs.listMacro.dispatchEvent(new KeyEvent(cs.listMacro, KeyEvent.KEY_RELEASED, 0, 0,
				KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
		assertFalse(bubble.exists());
		assertEquals(Arrays.asList("SLOT_quick"), items(cs.listMacro));
		assertEquals(1, cs.tblMacros.getRowCount());
		assertEquals("Macro UNSLOT_bubble deleted from Sorting", cs.statusBar.getMessage());
	}

	@Test
	public void deleteWithoutSelectionWarnsAndUndeletableFileGivesError() throws IOException
	{
		// a folder named like a macro, with a file in it, cannot be deleted
		new File("res/CAT_Sorting/UNSLOT_locked.csmf/x").mkdirs();
		cs.listCategory.setSelectedValue("Sorting", false);
		// The category is selected but no macro, so only the warning is expected.
		cs.deleteMacro();
		assertEquals("Select a macro to delete", cs.statusBar.getMessage());

		cs.listMacro.setSelectedValue("UNSLOT_locked", false);
		cs.deleteMacro();
		assertEquals("Macro UNSLOT_locked could not be deleted", cs.statusBar.getMessage());
		// Exactly one error is logged, from the failed delete, since the warning is logged as a
		// plain entry.
		assertEquals(1, cs.logger.getErrorMessages().size());
	}

	@Test
	public void rightClickOnMacroSelectsItAndItsMenuDeletesIt() throws IOException
	{
		cs.listCategory.setSelectedValue("Sorting", false);
		cs.listMacro.setSelectedIndex(0);
		// Uses the second row, since the first is already selected and the press must move the
		// selection.
		Rectangle second = cs.listMacro.getCellBounds(1, 1);
		// The name is read before the delete, since listFiles order decides which macro sits in
		// row 1.
		String clicked = cs.listMacro.getModel().getElementAt(1).toString();

		press(cs.listMacro, second.x + 5, second.y + 5, true);
		assertTrue(cs.macroPopupMenu.isVisible());
		// The right press both opens the menu and selects the pressed row.
		assertEquals(1, cs.listMacro.getSelectedIndex());

		item(cs.macroPopupMenu, "Delete").doClick();
		assertFalse(new File("res/CAT_Sorting/" + clicked + ".csmf").exists());
		assertEquals(1, cs.listMacro.getModel().getSize());
	}

	@Test
	public void eachPartOpensItsOwnMenuOnPress()
	{
		press(cs.listCategory, 5, 5, true);
		assertTrue(cs.categoryPopupMenu.isVisible());
		// x is 300 so the press lands on the toolbar itself, past its two buttons.
		press(cs.toolBar, 300, 5, true);
		assertTrue(cs.toolBarPopupMenu.isVisible());
		// The table must be showing before its popup can open.
		find(cs, JTabbedPane.class, null).setSelectedIndex(1);
		press(cs.tblMacros, 5, 5, true);
		assertTrue(cs.detailsPopupMenu.isVisible());
		// Hidden so the open popup does not carry over.
		cs.detailsPopupMenu.setVisible(false);
	}

	@Test
	public void refreshReadsCategoriesAgainAndShowsEveryMacro() throws IOException
	{
		cs.listCategory.setSelectedValue("Sorting", false);
		// Created after startup, so only the refresh can list it.
		macro("Tools", "SLOT_grep");

		item(cs.categoryPopupMenu, "Refresh").doClick();
		assertEquals(Arrays.asList("Sorting", "Text", "Tools"), items(cs.listCategory));
		assertEquals(0, cs.listMacro.getModel().getSize());
		// All four macros, counted across three categories.
		assertEquals(4, cs.tblMacros.getRowCount());
	}

	@Test
	public void exportAsHtmlWritesTableWithCategoryAndCounts() throws Exception
	{
		cs.listCategory.setSelectedValue("Sorting", false);
		String html = save(item(cs.detailsPopupMenu, "Export as HTML..."), new File("macros.html"),
				ExportFileView.class);

		assertTrue(html.contains("<TD>Category</TD><TD>Sorting</TD>"));
		assertTrue(html.contains("<TD>User Macros</TD><TD>1</TD>"));
		assertTrue(html.contains("<TD>Slotted Macros</TD><TD>1</TD>"));
		// Names in the table lose their SLOT_ or UNSLOT_ prefix.
		assertTrue(html.contains("<TD>bubble</TD><TD>Sorting</TD>"));
	}

	@Test
	public void exportAsCsvWritesNamesThenARowALine() throws Exception
	{
		cs.listCategory.setSelectedValue("Text", false);
		String csv = save(item(cs.detailsPopupMenu, "Export as CSV..."), new File("macros.csv"),
				CSVFileView.class);

		String lines[] = csv.split("\n");
		assertEquals(2, lines.length);
		assertEquals("S.No,Name,Category,Last Modified", lines[0]);
		// Only the first three fields are fixed, since the last one is the file's modification
		// time.
		assertTrue(lines[1].startsWith("1,trim,Text,"));
	}

	@Test
	public void exportThatCannotBeWrittenLogsTheException() throws Exception
	{
		clickLater(item(cs.detailsPopupMenu, "Export as CSV..."));
		JFileChooser chooser = waitFor(JFileChooser.class);
		answer(() -> {
			// The folder does not exist, so opening the output file throws and actionPerformed
			// catches it.
			chooser.setSelectedFile(new File("no/such/folder/macros.csv"));
			chooser.approveSelection();
		});

		assertTrue(cs.statusBar.getMessage().startsWith("Could not save"));
		assertEquals(1, cs.logger.getExceptionMessages().size());
	}

	@Test
	public void saveLogWritesHtmlOrPlainTextByName() throws Exception
	{
		// The .html name selects the HTML form of the log.
		String html = save(cs.bSaveLog, new File("log.html"), SnapshotFileView.class);
		assertTrue(html.startsWith("<html>"));
		assertTrue(html.contains("<td>CodeStore started</td>"));

		// Any other extension gives plain text, one entry a line.
		String text = save(cs.bSaveLog, new File("log.txt"), SnapshotFileView.class);
		assertFalse(text.contains("<html>"));
		assertTrue(text.contains("\nCodeStore started\n"));
	}

	@Test
	public void propertiesOkSizesWindowAndKeepsToolbarFloatable() throws Exception
	{
		clickLater(item(cs.toolBarPopupMenu, "Properties..."));
		WindowPropertiesDialog dlg = waitFor(WindowPropertiesDialog.class);
		answer(() -> {
			// Only the width is changed, so x, y and the height of 400 from setSize remain.
			dlg.dimPanel.sldrW.setValue(500);
			dlg.bOK.doClick();
		});

		int data[] = dlg.getData();
		assertArrayEquals(new int[] { data[0], data[1], 500, 400 }, data);
		assertEquals(new Rectangle(data[0], data[1], data[2], data[3]), cs.getBounds());
		// The toolbar starts floatable, and OK with an unchanged box keeps it so.
		assertTrue(cs.toolBar.isFloatable());
	}

	@Test
	public void aboutOpensOverTheWindow() throws Exception
	{
		clickLater(cs.bAbout);
		AboutCodeStore about = waitFor(AboutCodeStore.class);
		// The About dialog belongs to the main window.
		assertSame(cs, about.getOwner());
		answer(about.getbOK()::doClick);
		// OK closed the dialog.
		assertFalse(about.isShowing());
	}
}
