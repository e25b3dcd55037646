/*
 * Shows a text field with a "..." browse button to its right and keeps the path picked through a
 * file chooser. Pressing the button opens an open dialog that allows only directories when the
 * field type is DIRECTORY; approving it writes the absolute path both into the text field and into
 * the stored selection. Only the chooser and setSelectedFile change the stored path, so text typed
 * into the field by hand is not what getSelectedFile returns. The type is fixed at construction,
 * and each constructor registers the button listener last.
 */
package telsano.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class RSRFileField extends JPanel implements ActionListener {
    private JButton g_bBrowseFile = null;
    private JTextField g_tFileName = null;
    /**
     * Starts empty, so getSelectedFile returns "" until a path is chosen. Only a null passed to
     * setSelectedFile falls back to the user's home directory.
     */
    private String selectedFile = "";

    public static final int DIRECTORY = 0;
    public static final int FILE = 1;

    private int fileFieldType = FILE;
    private BorderLayout g_FileFieldBorderLayout = null;

    public RSRFileField() {
        this.initialize();
        setFileFieldType(FILE);
        startup();
    }

    /**
     * The type check runs after initialize, so an invalid value still builds the child components
     * before the exception is thrown.
     */
    public RSRFileField(int fileType) {
        this.initialize();
        if ((fileType != FILE) && (fileType != DIRECTORY)) {
            throw new IllegalArgumentException("File type must be RSRFileField.FILE or RSRFileField.DIRECTORY");
        }
        setFileFieldType(fileType);
        startup();
    }

    /**
     * A cancelled or closed dialog leaves both the text field and the stored path unchanged. A new
     * chooser is created for each press, so it opens at its default directory rather than at the
     * last pick.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == getbBrowseFile()) {
            JFileChooser fileChooser = new JFileChooser();

            if (this.getFileFieldType() == DIRECTORY) {
                fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                int returnValue = fileChooser.showOpenDialog(this);
                if (returnValue == JFileChooser.APPROVE_OPTION) {
                    gettFileName().setText(fileChooser.getSelectedFile().getAbsolutePath());
                    setSelectedFile(fileChooser.getSelectedFile().getAbsolutePath());
                }
            } else if (this.getFileFieldType() == FILE) {
                int returnValue = fileChooser.showOpenDialog(this);
                if (returnValue == JFileChooser.APPROVE_OPTION) {
                    gettFileName().setText(fileChooser.getSelectedFile().getAbsolutePath());
                    setSelectedFile(fileChooser.getSelectedFile().getAbsolutePath());
                }
            }
        }
    }

    private JButton getbBrowseFile() {
        if (this.g_bBrowseFile == null) {
            try {
                this.g_bBrowseFile = new javax.swing.JButton();
                this.g_bBrowseFile.setName("bBrowseFile");
                this.g_bBrowseFile.setToolTipText("Browse for files");
                this.g_bBrowseFile.setText("...");
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.g_bBrowseFile;
    }

    /**
     * Builds a new layout on each call, with a 5-pixel gap between the field and the button.
     */
    private BorderLayout getFileFieldBorderLayout() {
        BorderLayout ivjFileFieldBorderLayout = null;
        try {
            ivjFileFieldBorderLayout = new BorderLayout();
            ivjFileFieldBorderLayout.setHgap(5);
        } catch (java.lang.Throwable ivjExc) {
            notifyException(ivjExc);
        };
        return ivjFileFieldBorderLayout;
    }

    public int getFileFieldType() {
        return this.fileFieldType;
    }

    public String getSelectedFile() {
        if (this.selectedFile == null) {
            this.selectedFile = System.getProperty("user.home");
        }
        return this.selectedFile;
    }

    private JTextField gettFileName() {
        if (this.g_tFileName == null) {
            try {
                this.g_tFileName = new javax.swing.JTextField();
                this.g_tFileName.setName("tFileName");
            } catch (java.lang.Throwable ivjExc) {
                notifyException(ivjExc);
            }
        }
        return this.g_tFileName;
    }

    private void initialize() {
        try {
            this.setName("FileField");
            this.setBorder(new EtchedBorder());
            this.setLayout(getFileFieldBorderLayout());
            this.setSize(324, 22);
            this.add(gettFileName(), "Center");
            this.add(getbBrowseFile(), "East");
        } catch (java.lang.Throwable ivjExc) {
            notifyException(ivjExc);
        }
    }

    /**
     * Demo that shows a directory field in a frame and exits the JVM when the window closes. After
     * show the insets are known, so the frame is enlarged by them to give the panel its full 324
     * by 22 content area.
     */
    public static void main(java.lang.String[] args) {
        try {
            JFrame frame = new JFrame();
            RSRFileField aRSRFileField;
            aRSRFileField = new RSRFileField(DIRECTORY);
            frame.setContentPane(aRSRFileField);
            frame.setSize(aRSRFileField.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                          frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println(
                "Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    private void notifyException(Throwable exception) {
        System.out.println("Exception " + exception);
    }

    private void setFileFieldType(int fileFieldType) {
        this.fileFieldType = fileFieldType;
    }

    public void setSelectedFile(String selectedFile) {
        this.selectedFile = selectedFile;
    }

    private void startup() {
        // Register for button events
        this.getbBrowseFile().addActionListener(this);
    }
}
