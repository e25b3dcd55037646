/*
 * Builds a HelpXML from an in-memory help document whose three topic pages are real temporary HTML
 * files, then drives its topic tree, search field and About menu. The pages' file URLs are
 * compared with the page the help viewer shows, polling because the page may appear after the call
 * that chose it returns.
 */
package com.telsano.help;

import static org.junit.Assert.assertEquals;
import static telsano.SwingTests.answer;
import static telsano.SwingTests.clickLater;
import static telsano.SwingTests.find;
import static telsano.SwingTests.waitFor;
import static telsano.SwingTests.waitUntil;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HelpXMLTest
{
	HelpXML help;
	String start, delete, export;

	static String page(String name) throws Exception
	{
		// Each page is a real file, removed when the JVM exits, so the viewer can load it.
		File page = File.createTempFile(name, ".html");
		page.deleteOnExit();
		Files.write(page.toPath(), ("<html><body>" + name + "</body></html>").getBytes());
		// The file URL is what page() is compared against.
		return page.toURI().toURL().toString();
	}

	static String content(String name, String url, String chapter)
	{
		return "<CONTENT NAME='" + name + "' URL='" + url + "' CHAPTER='" + chapter + "'/>";
	}

	@Before
	public void setUp() throws Exception
	{
		start = page("start");
		delete = page("delete");
		export = page("export");
		// Two chapters hold the three topics, and the single search criterion links the key csv to
		// the export page.
		help = new HelpXML(DocumentHelper.parseText("<HELP><INFO><TITLE>CodeStore Help</TITLE>"
				+ "<AUTHOR>Telsano</AUTHOR><VERSION>1.0</VERSION><DATE>2003</DATE></INFO>"
				+ "<CHAPTERS><NAME>Getting Started</NAME><NAME>Working with Macros</NAME></CHAPTERS><CONTENTS>"
				+ content("Starting CodeStore", start, "Getting Started")
				+ content("Deleting Macros", delete, "Working with Macros")
				+ content("Exporting Macros", export, "Working with Macros")
				+ "</CONTENTS><SEARCH><CRITERIA NAME='csv' CONTENT='" + export + "' CHAPTER='Working with Macros'/>"
				+ "</SEARCH></HELP>"));
	}

	@After
	public void tearDown()
	{
		// The window is disposed after each test so no help window stays open.
		help.dispose();
	}

	String page()
	{
		// Null until a page has been loaded.
		return help.windowObj.getPage() == null ? null : help.windowObj.getPage().toString();
	}

	// Searches for the text and gives the titles listed
	List<Object> search(String text)
	{
		// doClick runs the search at once, so the result list is filled when it is read.
		help.tfCrit.setText(text);
		help.bSearch.doClick();
		List<Object> titles = new ArrayList<>();
		for(int i = 0; i < help.searchURL.getModel().getSize(); i++)
			titles.add(help.searchURL.getModel().getElementAt(i));
		return titles;
	}

	@Test
	public void topicChosenInTheTreeOpensItsPage() throws Exception
	{
		// Walks the whole tree until the topic node, and would end with NoSuchElementException if
		// no node had that name.
		Enumeration nodes = ((DefaultMutableTreeNode)help.topicList.getModel().getRoot()).depthFirstEnumeration();
		DefaultMutableTreeNode node;
		do
			node = (DefaultMutableTreeNode)nodes.nextElement();
		while(!node.toString().equals("Deleting Macros"));

		help.topicList.setSelectionPath(new TreePath(node.getPath()));
		waitUntil(() -> delete.equals(page()));
	}

	@Test
	public void searchByNameListsMatchingTopicsThatOpenTheirPages() throws Exception
	{
		// "macros" matches two topic names despite the capital M, in content order, while the
		// chapter name and the start topic stay out.
		assertEquals(List.of("Deleting Macros", "Exporting Macros"), search("macros"));

		help.searchURL.setSelectedIndex(1);
		waitUntil(() -> export.equals(page()));
	}

	@Test
	public void searchByKeyOpensTheKeysPage() throws Exception
	{
		// Only the criterion's key matches, since no topic name holds "csv".
		assertEquals(List.of("csv"), search("csv"));

		help.searchURL.setSelectedIndex(0);
		waitUntil(() -> export.equals(page()));
	}

	@Test
	public void aboutAuthorShowsTheFilesValues() throws Exception
	{
		clickLater(help.miAboutAuthor);
		// The dialog is modal, so the click runs later on the event thread and the test waits for
		// the dialog to show.
		AboutDialog about = waitFor(AboutDialog.class);

		// the values stand beside their names
		Container values = (Container)about.getContentPane().getComponent(0);
		List<String> texts = new ArrayList<>();
		for(int i = 1; i < values.getComponentCount(); i += 2)
			texts.add(((JLabel)values.getComponent(i)).getText());
		assertEquals(List.of("CodeStore Help", "Telsano", "1.0", "2003"), texts);

		// Closing the dialog here ends the modal wait so the click can finish.
		answer(find(about, JButton.class, "OK")::doClick);
	}

	@Test(expected = DocumentException.class)
	public void pathThatNamesNoFileThrows() throws Exception
	{
		// A path that names no file fails while reading the document.
		new HelpXML("no/such/help.xml");
	}
}
