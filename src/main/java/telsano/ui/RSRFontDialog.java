package telsano.ui;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionListener;

import telsano.uis.RSRConstants;

/**
 * This class is for browsing the system fonts
 *
 */
public class RSRFontDialog extends JDialog implements RSRConstants, ActionListener, ListSelectionListener {
    
    /**
     * Cancel Button, this closes this dialog and resets the selected font to the default font
     */
    private JButton g_bCancel = null;
    /**
     * OK Button
     */
    private JButton g_bOK = null;
    private JPanel g_JDialogContentPane = null;
    private JLabel g_lFontName = null;
    private JLabel g_lFontSizes = null;
    private JLabel g_lFontStyle = null;
    /**
     * ListBox for the font names
     */
    private JList g_listFontNames = null;
    private JList g_listFontSizes = null;
    private JList g_listFontStyles = null;
    /**
     * Preview Label For Viewing The Font Before Choosing It
     */
    private JLabel g_lPreview = null;
    private JPanel g_pFontNames = null;
    private JPanel g_pFontSizes = null;
    private JPanel g_pFontStyles = null;
    private JScrollPane g_scrFontName = null;
    private JScrollPane g_scrFontSize = null;
    private JScrollPane g_scrFontStyles = null;
    private Vector g_vFontStyles = null;
    private Vector g_vFontSizes = null;
    /**
     * Array Of available font family names
     */
    private String[] g_strFontNamesArr = null;
    //Variables for selected font data
    
    private String selectedFontName = null;
    private int selectedFontStyle = 0;
    private int selectedFontSize = 0;
    
    private java.awt.Font selectedFont = null;
    
    private int option = CANCEL_OPTION;
    
    /**
     * Creates the font dialog.
     */
    public RSRFontDialog() {
        super();
        initialize();
    }
    
    /**
     * Creates the font dialog.
     * @param owner javax.swing.JDialog
     */
    public RSRFontDialog(javax.swing.JDialog owner) {
        super(owner);
        initialize();
    }
    
    /**
     * Creates the font dialog.
     * @param owner javax.swing.JFrame
     */
    public RSRFontDialog(javax.swing.JFrame owner) {
        super(owner);
        initialize();
    }
    
    /**
     * Implementation of actionPerformed method for Java's ActionListener Interface
     * @param evt ActionEvent
     * <UL>
     *<LI> If bOK was clicked it calls the setOption() method with OK_OPTION parameter and disposes the dialog.</LI>
     *<LI>  If bCancel was clicked it once again calls the setOption() method with CANCEL_OPTION as the parameter and
     *sets font to default font and dispose the dialog.
     *</UL>
     */
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Both getters return the single lazily created button, so identity comparison with the
        // event source is reliable.
        if (evt.getSource() == getbOK()) {
            setOption(OK_OPTION);
            // The dialog is modal, so disposing it returns control to the caller blocked in
            // setVisible(true).
            dispose();
        } else if (evt.getSource() == getbCancel()) {
            setOption(CANCEL_OPTION);
            // Cancel restores the startup default of Dialog, bold, 12. The name, size and style
            // fields keep the last list selection.
            setSelectedFont(new java.awt.Font("Dialog", Font.BOLD, 12));
            dispose();
        }
    }
    
    /**
     * return the bCancel property value.
     * @return JButton
     */
    private JButton getbCancel() {
        // Every lazy getter follows this pattern. An exception during setup is only printed, so
        // the field may stay null or be half configured.
        if (g_bCancel == null) {
            try {
                g_bCancel = new JButton();
                g_bCancel.setName("bCancel");
                g_bCancel.setMnemonic('C');
                g_bCancel.setText("Cancel");
                g_bCancel.setBounds(283, 235, 85, 25);
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_bCancel;
    }
    
    /**
     * return the bOK property value.
     * @return JButton
     */
    private JButton getbOK() {
        if (g_bOK == null) {
            try {
                g_bOK = new JButton();
                g_bOK.setName("bOK");
                g_bOK.setMnemonic('O');
                g_bOK.setText("OK");
                g_bOK.setBounds(99, 235, 85, 25);
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_bOK;
    }
    
    /**
     *Vector for font sizes
     * @return Vector
     */
    public Vector getG_vFontSizes() {
        if (g_vFontSizes == null) {
            // Holds the 65 sizes 8 through 72. A capacity of 61 is only a starting size; the
            // Vector grows past it.
            g_vFontSizes = new Vector(61);
            for (int i = 8; i < 73; i++) {
                // Sizes are stored as text. valueChanged parses them with Integer.parseInt, so any
                // replacement vector must hold integer strings.
                g_vFontSizes.addElement(i + "");
            }
        }
        return g_vFontSizes;
    }
    
    /**
     * Vector for font Styles
     * @return Vector
     */
    public Vector getG_vFontStyles() {
        
        if (g_vFontStyles == null) {
            g_vFontStyles = new Vector(4);
            // The order must stay Plain, Bold, Italic, Bold Italic. valueChanged uses the list
            // index directly as the Font style, and these indexes are 0 to 3, matching Font.PLAIN,
            // BOLD, ITALIC and BOLD|ITALIC.
            g_vFontStyles.addElement("Plain");
            g_vFontStyles.addElement("Bold");
            g_vFontStyles.addElement("Italic");
            g_vFontStyles.addElement("Bold Italic");
        }
        return g_vFontStyles;
    }
    
    /**
     * return the JDialogContentPane property value.
     * @return JPanel
     */
    private JPanel getJDialogContentPane() {
        if (g_JDialogContentPane == null) {
            try {
                g_JDialogContentPane = new JPanel();
                g_JDialogContentPane.setName("JDialogContentPane");
                // With no layout manager, each child is placed only by its own setBounds, which is
                // why the dialog is not resizable.
                g_JDialogContentPane.setLayout(null);
                
                // The field is already assigned, so these calls return the same panel. The name
                // passed as a constraint has no effect under a null layout.
                getJDialogContentPane().add(getpFontNames(), getpFontNames().getName());
                getJDialogContentPane().add(getpFontStyles(), getpFontStyles().getName());
                getJDialogContentPane().add(getpFontSizes(), getpFontSizes().getName());
                getJDialogContentPane().add(getlPreview(), getlPreview().getName());
                getJDialogContentPane().add(getbOK(), getbOK().getName());
                getJDialogContentPane().add(getbCancel(), getbCancel().getName());
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_JDialogContentPane;
    }
    
    /**
     *  return the lFontName property value.
     * @return JLabel the FontName property of this RSRFontBrowser
     */
    private JLabel getlFontName() {
        if (g_lFontName == null) {
            try {
                g_lFontName = new JLabel();
                g_lFontName.setName("lFontName");
                g_lFontName.setAlignmentX(java.awt.Component.LEFT_ALIGNMENT);
                g_lFontName.setText("Font Name");
                g_lFontName.setForeground(java.awt.Color.black);
                g_lFontName.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        return g_lFontName;
    }
    
    /**
     * return the lFontSizes property value.
     * @return JLabel
     */
    private JLabel getlFontSizes() {
        if (g_lFontSizes == null) {
            try {
                g_lFontSizes = new JLabel();
                g_lFontSizes.setName("lFontSizes");
                g_lFontSizes.setText("Font Size");
                g_lFontSizes.setForeground(java.awt.Color.black);
                g_lFontSizes.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_lFontSizes;
    }
    
    /**
     * return the lFontStyle property value.
     * @return JLabel
     */
    private JLabel getlFontStyle() {
        if (g_lFontStyle == null) {
            try {
                g_lFontStyle = new JLabel();
                g_lFontStyle.setName("lFontStyle");
                g_lFontStyle.setText("Font Style");
                g_lFontStyle.setForeground(java.awt.Color.black);
                g_lFontStyle.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_lFontStyle;
    }
    
    /**
     * Returns the listFontNames property value.
     * @return JList
     */
    private JList getlistFontNames() {
        if (g_listFontNames == null) {
            try {
                g_listFontNames = new JList();
                g_listFontNames.setName("listFontNames");
                g_listFontNames.setBounds(0, 0, 160, 120);
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_listFontNames;
    }
    
    /**
     *Returns the listFontSizes property value.
     * @return JList
     */
    private JList getlistFontSizes() {
        if (g_listFontSizes == null) {
            try {
                g_listFontSizes = new JList();
                g_listFontSizes.setName("listFontSizes");
                g_listFontSizes.setBounds(0, 0, 160, 120);
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_listFontSizes;
    }
    
    /**
     * return the listFontStyles property value.
     * @return JList
     */
    private JList getlistFontStyles() {
        
        if (g_listFontStyles == null) {
            try {
                g_listFontStyles = new JList();
                g_listFontStyles.setName("listFontStyles");
                
                g_listFontStyles.setBounds(0, 0, 160, 120);
            } catch (java.lang.Throwable e) {
                notifyException(e);
            }
        }
        return g_listFontStyles;
    }
    
    /**
     * return the lPreview property value.
     * @return JLabel
     */
    private JLabel getlPreview() {
        if (g_lPreview == null) {
            try {
                g_lPreview = new JLabel();
                g_lPreview.setName("lPreview");
                TitledBorder tb = null;
                tb = new TitledBorder(new LineBorder(java.awt.Color.black, 1), "Preview");
                tb.setTitleColor(java.awt.Color.black);
                g_lPreview.setBorder(tb);
                
                
                g_lPreview.setText("Aa Bb Cc");
                // The preview starts at y 152, below the three list panels that span y 22 to 142.
                g_lPreview.setBounds(15, 152, 438, 73);
                g_lPreview.setForeground(java.awt.Color.black);
                
                g_lPreview.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        
        return g_lPreview;
    }
    
    /**
     * Getter method for option
     * @return int
     */
    public int getOption() {
        return option;
    }
    
    /**
     * return the pFontNames property value.
     * @return JPanel
     */
    private JPanel getpFontNames() {
        if (g_pFontNames == null) {
            try {
                g_pFontNames = new JPanel();
                g_pFontNames.setName("pFontNames");
                g_pFontNames.setBorder(new javax.swing.border.EtchedBorder());
                g_pFontNames.setLayout(new java.awt.BorderLayout());
                
                // The three panels sit at x 14, 165 and 316, each 137 wide, leaving a 14-pixel gap
                // between them.
                g_pFontNames.setBounds(14, 22, 137, 120);
                getpFontNames().add(getlFontName(), "North");
                getpFontNames().add(getscrFontName(), "Center");
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        return g_pFontNames;
    }
    
    /**
     * return the pFontSizes property value.
     * @return JPanel
     */
    private JPanel getpFontSizes() {
        if (g_pFontSizes == null) {
            try {
                g_pFontSizes = new JPanel();
                g_pFontSizes.setName("pFontSizes");
                g_pFontSizes.setBorder(new javax.swing.border.EtchedBorder());
                g_pFontSizes.setLayout(new java.awt.BorderLayout());
                
                g_pFontSizes.setBounds(316, 22, 137, 120);
                getpFontSizes().add(getlFontSizes(), "North");
                getpFontSizes().add(getscrFontSize(), "Center");
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        return g_pFontSizes;
    }
    
    /**
     * return the pFontStyles property value.
     * @return JPanel
     */
    private JPanel getpFontStyles() {
        if (g_pFontStyles == null) {
            try {
                g_pFontStyles = new JPanel();
                g_pFontStyles.setName("pFontStyles");
                g_pFontStyles.setBorder(new javax.swing.border.EtchedBorder());
                g_pFontStyles.setLayout(new java.awt.BorderLayout());
                
                g_pFontStyles.setBounds(165, 22, 137, 120);
                getpFontStyles().add(getlFontStyle(), "North");
                getpFontStyles().add(getscrFontStyles(), "Center");
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        return g_pFontStyles;
    }
    
    /**
     * return the scrFontName property value.
     * @return JScrollPane
     */
    private JScrollPane getscrFontName() {
        if (g_scrFontName == null) {
            try {
                g_scrFontName = new JScrollPane();
                g_scrFontName.setName("scrFontName");
                g_scrFontName.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                
                getscrFontName().setViewportView(getlistFontNames());
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        return g_scrFontName;
    }
    
    /**
     * return the scrFontSize property value.
     * @return JScrollPane
     */
    private JScrollPane getscrFontSize() {
        
        if (g_scrFontSize == null) {
            try {
                g_scrFontSize = new JScrollPane();
                g_scrFontSize.setName("scrFontSize");
                g_scrFontSize.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                
                getscrFontSize().setViewportView(getlistFontSizes());
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        
        return g_scrFontSize;
    }
    
    /**
     * return the scrFontStyles property value.
     * @return JScrollPane
     */
    private JScrollPane getscrFontStyles() {
        
        if (g_scrFontStyles == null) {
            try {
                g_scrFontStyles = new JScrollPane();
                g_scrFontStyles.setName("scrFontStyles");
                g_scrFontStyles.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                
                getscrFontStyles().setViewportView(getlistFontStyles());
            } catch (java.lang.Throwable e) {
                
                notifyException(e);
            }
        }
        return g_scrFontStyles;
    }
    
    /**
     * Getter method for Selected Font
     * @return Font
     */
    public java.awt.Font getSelectedFont() {
        return selectedFont;
    }
    
    /**
     * Getter method for selecled Font Name
     * @return String
     */
    public String getSelectedFontName() {
        return selectedFontName;
    }
    
    /**
     * Getter method For Selected Font Size
     * @return int
     */
    public int getSelectedFontSize() {
        return selectedFontSize;
    }
    
    /**
     * Getter method For Selected Font Style
     * @return int
     */
    public int getSelectedFontStyle() {
        return selectedFontStyle;
    }
    
    /**
     * Method Called by the constructor to initialize the UI
     */
    private void initialize() {
        try {
            
            setName("FontBrowser");
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            // This size leaves room for content reaching x 453 and y 260 plus the window
            // decorations.
            setSize(469, 297);
            // Being modal makes setVisible(true) block until OK, Cancel or closing disposes the
            // dialog.
            setModal(true);
            setTitle("Font Dialog");
            setResizable(false);
            setContentPane(getJDialogContentPane());
        } catch (java.lang.Throwable e) {
            
            notifyException(e);
        }
        
        // The lists are filled and wired only after the content pane exists. This also runs if
        // initialize printed an exception.
        startup();
    }
    
    /**
     * main entrypoint - starts the part when it is run as an application
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        RSRFontDialog aRSRFontDialog;
        
        aRSRFontDialog = new RSRFontDialog();
        aRSRFontDialog.setVisible(true);
        // This runs only after the modal dialog has closed, so it prints the final selected font.
        System.out.println(aRSRFontDialog.getSelectedFont());
        aRSRFontDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
    }
    
    /**
     * Called whenever the part throws an exception.
     * @param exception java.lang.Throwable
     */
    private void notifyException(java.lang.Throwable exception) {
        
        // Exceptions are only printed. Callers continue with whatever components were built.
        System.out.println("Exception " + exception);
    }

    /**
     * Setter method for Font Sizes Vector
     * @param newG_vFontSizes Vector
     */
    public void setG_vFontSizes(Vector newG_vFontSizes) {
        g_vFontSizes = newG_vFontSizes;
    }
    
    /**
     * Setter method for Font Styles Vector
     * @param newG_vFontStyles Vector
     */
    public void setG_vFontStyles(Vector newG_vFontStyles) {
        g_vFontStyles = newG_vFontStyles;
    }
    
    /**
     * Setter method for option this is a private method called only by actionPerformed method
     * @param option_ int
     */
    private void setOption(int option_) {
        if (option != OK_OPTION && option != CANCEL_OPTION) {
            throw new IllegalArgumentException("Option Type must be "
                    + "RSRFontDialog.OK_OPTION or RSRFontDialog.CANCEL_OPTION");
        }
        option = option_;
        
    }
    
    /**
     * Setter method for setSelectedFont
     * @param fn Font
     */
    private void setSelectedFont(java.awt.Font fn) {
        selectedFont = fn;
    }
    
    
    
    /**
     * Setter method for SelectedFontName
     * @param s String
     */
    private void setSelectedFontName(String s) {
        selectedFontName = s;
    }
    
    /**
     * Setter method for setSelectedFontSize
     * @param i int
     */
    private void setSelectedFontSize(int i) {
        selectedFontSize = i;
    }
    
    /**
     * Setter method for setSelectedFontStyle
     * @param i int
     */
    private void setSelectedFontStyle(int i) {
        selectedFontStyle = i;
    }
    
    /**
     * Private method called by the constructor contains all the custom code
     */
    private void startup() {
        
        // get all local font families available
        
        g_strFontNamesArr = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment(). getAvailableFontFamilyNames();
        
        // The family list comes from the local graphics environment, so its contents differ from
        // machine to machine.
        getlistFontNames().setListData(g_strFontNamesArr);
        
        getlistFontSizes().setListData(getG_vFontSizes());
        
        getlistFontStyles().setListData(getG_vFontStyles());
        
        // If "Dialog" is not among the listed families, the names list is left with no selection.
        getlistFontNames().setSelectedValue("Dialog", true);
        
        // Index 4 is size 12, since the list starts at 8.
        getlistFontSizes().setSelectedIndex(4);
        
        // Index 1 is Bold, matching the Font.BOLD default below.
        getlistFontStyles().setSelectedIndex(1);
        //initialse the default for selected font, family, style and size
        
        setSelectedFont(new java.awt.Font("Dialog",  Font.BOLD, 12));
        
        // The fields are set by hand because no selection listener is registered yet. The
        // selections above fire no events to this dialog.
        setSelectedFontName("Dialog");
        
        setSelectedFontSize(12);
        
        setSelectedFontStyle(Font.BOLD);
        
        getlistFontNames().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        getlistFontSizes().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        getlistFontStyles().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        getlistFontNames().setAutoscrolls(true);
        
        getlistFontSizes().setAutoscrolls(true);
        
        getlistFontStyles().setAutoscrolls(true);
        
        // From here on, any change in any list rebuilds the font from all three lists.
        getlistFontNames().addListSelectionListener(this);
        
        getlistFontSizes().addListSelectionListener(this);
        
        getlistFontStyles().addListSelectionListener(this);
        
        getbOK().addActionListener(this);
        
        getbCancel().addActionListener(this);
        
        // Pressing Enter activates OK.
        getRootPane().setDefaultButton(getbOK());
        
        setModal(true);
        
        // Closing the window disposes it without calling setOption, so option keeps its current
        // value, which is CANCEL_OPTION unless OK was pressed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
    }
    
    /**
     * Implementation of valueChanged method of Java's ListSelectionListener Interface
     * @param evt ListSelectionEvent
     */
    public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        // While the names or the sizes list has no selection, the font keeps its last value.
        if (getlistFontNames().getSelectedValue() == null || getlistFontSizes().getSelectedValue() == null) {
            return;
        }
        // get the family name from the list box and set class variable
        String strFName = getlistFontNames().getSelectedValue().toString() ;
        
        // This may run several times per click while the selection is adjusting; each run gives
        // the same result.
        setSelectedFontName(strFName);
        
        // get the size of the font
        String strFSize = getlistFontSizes().getSelectedValue().toString();
        
        // The size list holds text, so it is parsed back to an int here.
        int intFSize = Integer.parseInt(strFSize);
        
        setSelectedFontSize(intFSize);
        
        // get the style selected
        int iStyle = getlistFontStyles().getSelectedIndex();
        
        // The index doubles as the Font style constant. It is -1 when nothing is selected.
        setSelectedFontStyle(iStyle);
        
        // create a new font with the selected values
        java.awt.Font ft = new java.awt.Font(strFName, iStyle, intFSize);
        
        setSelectedFont(ft);
        
        // The preview label shows the exact font that getSelectedFont will return.
        getlPreview().setFont(ft);
        
    }
}
