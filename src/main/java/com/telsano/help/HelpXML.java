/*
 * Builds a help dialog from a parsed XML document: INFO supplies the About data and the tree's
 * root label, CHAPTERS and CONTENTS become a tree of topics grouped under chapter nodes, and
 * SEARCH CRITERIA become keyword search terms. Choosing a tree leaf or a search result loads the
 * matching URL into a read-only HTML pane, and links clicked inside that pane are followed in
 * place. contentNames, contentURL and chapterName share indexes, as do searchKeys, searchValues
 * and searchChapters. getHelpWindowForDocument must run before any listener fires, because it
 * creates every component and list the handlers read.
 */
package com.telsano.help;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import telsano.ui.RSRImagePanel;

/**
 * HelpXML provides an apparatus similar to WinHelp  for the Java-Fanatic.
 *
 */
public class HelpXML extends JDialog implements TreeSelectionListener,ActionListener,HyperlinkListener{
  /*---------------DATA MEMBERS DECLARATION SECTION -------------------*/
  JTree topicList;
  /**
   * Shows the titles of the latest search; position i in this list matches element i of vURL.
   */
  JList searchURL = null;
//contains the names of the contents
  ArrayList contentNames;
//contains the URL's of the contents  
  ArrayList contentURL;
//contains the chapter names for the contents  
  ArrayList chapterName;
  ArrayList usedChapterNames;
// contains all the terms on which contents can be searched for
  ArrayList searchKeys;
// contains all the contents of the various terms  
  ArrayList searchValues;
// contains all the chapters of the various topics that are searchable  
  ArrayList searchChapters;
// Useful for About Dialog.
  ArrayList aboutInf;
  /**
   * Created on the first search and cleared before each later one; it holds the URLs that
   * ListAction looks up by selected index.
   */
  Vector vURL = null;
// where all the html is displayed  
  JEditorPane windowObj;
  JTextField tfCrit;
  JButton bSearch;
  java.awt.Image bgImg = null;
  JMenuBar mBar;
  JMenu mFile,mAbout;
  JMenuItem miExit,miAboutAuthor,miHelp;
  /**
   * One shared instance, so the search code can detach and reattach the same listener around each
   * list rebuild.
   */
  ListAction lAct = null;
  /**
   * Shared by every instance and built non-validating, so the DTD is not checked while parsing.
   */
  static SAXReader reader = new SAXReader(false);
  /*---------------END DATA MEMBER DECLARATION SECTION -------------------*/
 /**
  * Constructor that accepts a String representation of the 
  *       XML file that follows the DTD . 
  * @param filePath The name of the format file which follows 
  *       a specific format in XML.
  * @exception Throws a DocumentException if file path is wrong or 
  *       if it contains something that belongs to an illegal XML format
  */   
  public HelpXML(String filePath) throws DocumentException  {
      // A parse failure throws DocumentException here, before the other constructor builds any
      // components.
      this(reader.read(filePath));       
  }
 /**
  * Constructor that accepts a Document representation of XML that 
  *     follows the DTD.
  * @param doc The parsed XML of the document 
  */  
  public HelpXML(Document doc) {
       setTitle("Help Window");
       // The search panel built below draws this image.
       bgImg = new ImageIcon("images/bg.gif").getImage();
       this.getHelpWindowForDocument(doc);
       setResizable(true);

       setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }
 /**
  * Opens the help file named by the first argument, e.g. help/help.xml.
  */
  public static void main(String[] args) throws DocumentException {
       // The file path is required; running with no argument throws
       // ArrayIndexOutOfBoundsException.
       HelpXML help = new HelpXML(args[0]);
       help.setSize(800,600);
       // A null reference component centres the dialog on the screen.
       help.setLocationRelativeTo(null);
       help.setVisible(true);
  }
 
  
  /**
   * Finds the sender by comparing the event source with miExit, bSearch and miAboutAuthor.
   */
  public void  actionPerformed(ActionEvent e) {
     if(e.getSource() == miExit)   {
         dispose();
     }
     else if(e.getSource() == bSearch) {
          // The mode test below uses indexOf, which is case-sensitive, so "print" picks name
          // search even when the key is "Print"; keyword mode then compares ignoring case.
          String msg = tfCrit.getText().trim();
          Vector vTitles = new Vector();
          if(vURL == null)  { 
               vURL = new Vector();
          }else {
               vURL.removeAllElements();
          }

          // In name mode a topic matches when either string contains the other, ignoring case: the
          // term "open file" matches the name "Open", and "fil" matches "Open File". An empty term
          // is found in every name, so all topics are listed.
          if(searchKeys.indexOf(msg) == -1)   {// search across names
               for(int i=0;i<contentNames.size();i++)  {
                    String contentName = contentNames.get(i).toString();
                    if(contentName.toUpperCase().trim().
                         indexOf(msg.toUpperCase()) != -1
                         || msg.toUpperCase().indexOf(
                         contentName.toUpperCase().trim()) != -1)   {
                         vURL.addElement(contentURL.get(i));
                         vTitles.addElement(contentName);
                    }
               } 
          }else {// search across search tags
               for(int i=0;i<searchKeys.size();i++) {
                      String key = searchKeys.get(i).toString();
                    // Every key equal to the term is collected, so duplicate keys give several
                    // rows. Each row shows the key as its title and holds the CONTENT value as its
                    // URL.
                    if(key.equalsIgnoreCase(msg))  {
                           vURL.addElement(searchValues.get(i));
                           vTitles.addElement(key);
                    }
               } 
         }
         // when search does not find something
         if(vTitles.size() == 0) {
                    // Returns before the result list is updated.
                    JOptionPane.showMessageDialog(this,
                    "No Results were Found for "+msg,"Sorry",
                    JOptionPane.ERROR_MESSAGE,null);
                    return;
         }
         // put results in the search list
         searchURL.removeListSelectionListener(lAct);
         // ListAction is detached while the data and the selection model are replaced, so the
         // selection changes this causes load no page; it is attached again afterwards.
         searchURL.setListData(vTitles);
         ListSelectionModel lsModel = new DefaultListSelectionModel();
         lsModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         // A new single-selection model means one selected row always maps to one vURL index.
         searchURL.setSelectionModel(lsModel);
         searchURL.addListSelectionListener(lAct);
     }
     else if(e.getSource() == miAboutAuthor)  {
       // Entries 0 to 3 of aboutInf are title, author, version and date, in the order
       // getHelpWindowForDocument adds them; the comments at index 4 are not passed on.
       AboutDialog ad = new AboutDialog(aboutInf.get(0).toString(),
                    aboutInf.get(1).toString(),aboutInf.get(2).toString(),
                    aboutInf.get(3).toString());
       Dimension dMain      = this.getSize();
       Dimension dDialog = ad.getSize();
       // Centres the About dialog over this window: an 800x600 window and a 300x200 dialog give an
       // offset of (250,200), which is added to the window's screen position.
       int dDiffX = dMain.width/2 - dDialog.width/2;
       int dDiffY= dMain.height/2 - dDialog.height/2;
       ad.setLocation(dDiffX+(int)(this.getLocation()).getX(),dDiffY+(int)(this.getLocation()).getY());
       ad.setVisible(true);
    }
  }
  /**
 * get ready to display the contents of the parsed XML           
 */          
  public void getHelpWindowForDocument(Document doc) {
      // Reads INFO, SEARCH, CHAPTERS and CONTENTS in that order. INFO with AUTHOR, TITLE, VERSION
      // and DATE, plus CHAPTERS and CONTENTS, must be present, or a NullPointerException ends
      // construction; COMMENTS and SEARCH may be left out.
      mBar = new JMenuBar();
      mBar.setBorderPainted(false);

      searchURL = new JList();
      lAct = new ListAction();

      mFile = new JMenu("File");
      mFile.setMnemonic('F');

      miExit = new JMenuItem("Exit");
      miExit.setMnemonic('x');
      miExit.addActionListener(this);
      mFile.add(miExit);


      mAbout = new JMenu("About");
      mAbout.setMnemonic('a');

      miAboutAuthor = new JMenuItem("Author",KeyEvent.VK_A);
      miAboutAuthor.addActionListener(this);

      mBar.add(mFile);
      mBar.add(mAbout);
      mAbout.add(miAboutAuthor);

      contentNames = new ArrayList();
      contentURL = new ArrayList();
      chapterName = new ArrayList();
      usedChapterNames = new ArrayList();
      windowObj = new JEditorPane();
      searchKeys = new ArrayList();
      searchValues = new ArrayList();
      searchChapters = new ArrayList();
      aboutInf = new ArrayList();

      Element root = doc.getRootElement();
      Element infoElement = root.element("INFO");
      Element authorElement = infoElement.element("AUTHOR");

      Element titleElement  = infoElement.element("TITLE");
      Element versionElement = infoElement.element("VERSION");
      Element dateElement     = infoElement.element("DATE");
      Element commentsElement =   infoElement.element("COMMENTS");
      // Put the required about information in a ArrayList
      aboutInf.add(titleElement.getText());
      aboutInf.add(authorElement.getText());
      aboutInf.add(versionElement.getText());
      aboutInf.add(dateElement.getText());
      // A detached element with default text stands in for missing COMMENTS, so aboutInf always
      // gets five entries.
      if(commentsElement == null)  {
            commentsElement  = DocumentHelper.createElement("COMMENTS");
            commentsElement.setText("No Comments Provided");
      } 
      aboutInf.add(commentsElement.getTextTrim());

      Element searchElement =  root.element("SEARCH");
      if(searchElement  != null)  {
          Iterator sIterator = searchElement.elements("CRITERIA").listIterator();
          while(sIterator.hasNext()) {
                Element  eTemp = (Element) sIterator.next();
                // Each CRITERIA needs NAME, CONTENT and CHAPTER attributes; the three lists grow
                // together so index i describes one criterion.
                searchKeys.add(eTemp.attribute("NAME").getText());
                searchValues.add(eTemp.attribute("CONTENT").getText());
                searchChapters.add(eTemp.attribute("CHAPTER").getText());
         }
      } // end of search terms
      
      Element chapterElement        = root.element("CHAPTERS");
      ArrayList chapterNames      = new ArrayList();
      
      // Chapters appear in the tree in the order of their NAME elements.
      Iterator chapterIterator  = chapterElement.elements("NAME").listIterator();
      while(chapterIterator.hasNext())  {
          Element tmp = (Element) chapterIterator.next();
          chapterNames.add(tmp.getTextTrim());
      }

      DefaultMutableTreeNode chapterNodes[] = null;
      chapterNodes = new DefaultMutableTreeNode[chapterNames.size()];

      for(int i=0;i<chapterNames.size();i++)   {
                chapterNodes[i] = new DefaultMutableTreeNode(chapterNames.get(i).toString());
      }

      DefaultMutableTreeNode topic;
      
      topic = new DefaultMutableTreeNode(titleElement.getTextTrim());

      Element contentElements = root.element("CONTENTS");
      Iterator contentIterator = contentElements.elementIterator("CONTENT");
      while(contentIterator.hasNext()) {
            Element e = (Element)contentIterator.next();
            String name = e.attribute("NAME").getText();
            String url = e.attribute("URL").getText();
            // Each CONTENT needs NAME, URL and CHAPTER attributes, or getText is called on null.
            String chapter = e.attribute("CHAPTER").getText();
            contentNames.add(name);
            contentURL.add(url);
            chapterName.add(chapter);
       }

       DefaultMutableTreeNode contentNodes[] = null;
       contentNodes = new DefaultMutableTreeNode[contentNames.size()];
       for(int i=0;i<contentNames.size();i++)   {
         contentNodes[i] = new DefaultMutableTreeNode(contentNames.get(i).toString());
       }

       // Puts each content node under a chapter whose trimmed name equals its CHAPTER attribute
       // exactly. A topic whose chapter matches none is left out of the tree. A tree node has only
       // one parent, so when two chapters share a name add moves the topic to the last one.
       for(int i=0;i<chapterNodes.length;i++)  {
         for(int j=0;j<chapterName.size();j++)   {
            if(chapterName.get(j).toString().equals(chapterNodes[i].toString()))
                chapterNodes[i].add(contentNodes[j]);
         }
       }

       for(int i=0;i<chapterNodes.length;i++)   topic.add(chapterNodes[i]);

       // The icon paths are relative, so they resolve against the working directory.
       DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
       renderer.setClosedIcon(new ImageIcon("images/collapsed.gif"));
       renderer.setOpenIcon(new ImageIcon("images/expanded.gif"));
       renderer.setLeafIcon(new ImageIcon("images/rainbow.gif"));
       topicList = new JTree(new DefaultTreeModel(topic));
       topicList.setCellRenderer(renderer);

       tfCrit = new JTextField(5);
       bSearch  = new JButton(new ImageIcon("images/search.gif"));
       bSearch.setBackground(Color.white);
       bSearch.setBorderPainted(false);
       RSRImagePanel ipSearch= new RSRImagePanel(bgImg,true);
       ipSearch.setLayout(new BorderLayout());
       ipSearch.add(tfCrit);
       ipSearch.add(bSearch,BorderLayout.EAST);
       
       JTabbedPane tPane = new JTabbedPane();
       bSearch.addActionListener(this);

       RSRImagePanel cImagePanel = 
          new RSRImagePanel(new ImageIcon("images/stretchbg.gif").getImage(),true);
       cImagePanel.setLayout(new BorderLayout());
       tPane.addTab("Contents",null,cImagePanel,"Displays the contents");
       
       JPanel searchPanel = new JPanel(new BorderLayout());
       searchPanel.add(ipSearch,BorderLayout.NORTH);
       searchPanel.add(new JScrollPane(searchURL),BorderLayout.CENTER);
       tPane.addTab("Search",null,new JScrollPane(searchPanel),"Topic Search");

       cImagePanel.add(new JScrollPane(topicList));

       // The pane renders HTML and is read-only; JEditorPane reports hyperlink events only when it
       // is not editable.
       windowObj.setContentType("text/html");
       windowObj.setEditable(false);
       windowObj.addHyperlinkListener(this);
       // The tabs sit on the left of the split and the page on the right, each in its own scroll
       // pane.
       JSplitPane sPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
            new JScrollPane(tPane),new JScrollPane(windowObj));
       this.setJMenuBar(mBar);
       getContentPane().add(sPane);
       // The tree listener is added last, once every list and the editor pane exist.
       topicList.addTreeSelectionListener(this);
  }
  /**
   * Only leaves open pages, so clicking a chapter that has topics just expands or collapses it. A
   * topic is found by its display name, so when two topics share a NAME both open the first one's
   * URL.
   */
  public void valueChanged(TreeSelectionEvent  e)  {
        DefaultMutableTreeNode node =
                          (DefaultMutableTreeNode)topicList.getLastSelectedPathComponent();
        if(node != null && node.isLeaf())  {
              String cText = node.toString();
              int indexURL = contentNames.indexOf(cText);
              // leaves without content (e.g. empty chapters) have no page
              if(indexURL == -1) return;
              // setPage(String) builds a URL from this text, so a value without a protocol such as
              // file: or http: throws and shows the error dialog.
              final String  url = contentURL.get(indexURL).toString();

              // Loading is queued on the event thread, so topics chosen in quick succession load in
              // order; the editor pane reads an HTML page in the background, so a slow page does
              // not freeze the dialog.
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                       try {
                             setCursor(new Cursor(Cursor.WAIT_CURSOR));
                             windowObj.setPage(url);
                       }
                       catch(Exception ex)  {
                           showPageError(url);
                       }
                       finally {
                             // The wait cursor is reset in finally, so it is cleared even when
                             // loading fails.
                             setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                       }
                  } // end of run
              });
         }
  }

/**
 * On ENTERED the link target becomes the pane's tooltip; on ACTIVATED the link is followed.
 */
public void hyperlinkUpdate(HyperlinkEvent ev) {
  if(ev.getEventType() == HyperlinkEvent.EventType.ENTERED)   {
        windowObj.setToolTipText(ev.getURL().toString());
  }

  if(ev.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      JEditorPane editorPane = (JEditorPane)ev.getSource();
      // Links in a frameset page come as frame events; the HTML document replaces only the target
      // frame rather than the whole page.
      if(ev instanceof HTMLFrameHyperlinkEvent) {
           HTMLFrameHyperlinkEvent  hfEvent = (HTMLFrameHyperlinkEvent)ev;
           HTMLDocument doc = (HTMLDocument)editorPane.getDocument();
           doc.processHTMLFrameHyperlinkEvent(hfEvent);
      }
      else {
            try{
                       setCursor(new Cursor(Cursor.WAIT_CURSOR));
                       editorPane.setPage(ev.getURL());
                  }
               catch(Throwable t) {
                    // The error shows the link's raw description text, since the resolved URL may
                    // be missing when loading fails.
                    showPageError(ev.getDescription());
               }
               finally {
                       setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
               }
       }
   }
}      
/**
 * Loads the page for the selected search row at once on the event thread, whereas the tree queues
 * its loading with invokeLater.
 */
private class ListAction implements ListSelectionListener {
  public void valueChanged(ListSelectionEvent e)  {
       int index = searchURL.getSelectedIndex();
       // nothing to show when the selection was cleared
       if(index == -1) return;
       // vURL holds only Strings taken from contentURL or searchValues, so the cast holds.
       String url = (String)vURL.elementAt(index);
       try{
           windowObj.setPage(url);
       }catch(Exception ex)  {
           showPageError(url);
       }
  }
}
 /**
  * Tells the user that the page at url could not be opened; the page shown stays.
  */
  void showPageError(String url) {
       // A null icon makes JOptionPane use the default error icon; the dialog is modal and centred
       // on the help window.
       JOptionPane.showMessageDialog(this,
                    "The page "+url+" could not be opened","Sorry",
                    JOptionPane.ERROR_MESSAGE,null);
  }
}
