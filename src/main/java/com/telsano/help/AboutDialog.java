package com.telsano.help;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal About dialog of the help window: the title, author, version and date of the help file.
 */
public class AboutDialog extends JDialog implements ActionListener {
  JButton bOK;

 /**
  * The dialog is sized here, so a caller can centre it from getSize() before showing it.
  */
  public AboutDialog(String title, String author, String version, String date) {
       setTitle("About "+title);
       setModal(true);
       setDefaultCloseOperation(DISPOSE_ON_CLOSE);

       String names[] = {"Title","Author","Version","Date"};
       String values[] = {title,author,version,date};
       JPanel pValues = new JPanel(new GridLayout(names.length,2,10,5));
       pValues.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
       for(int i=0;i<names.length;i++)  {
            pValues.add(new JLabel(names[i]+" :"));
            pValues.add(new JLabel(values[i]));
       }

       bOK = new JButton("OK");
       bOK.addActionListener(this);
       JPanel pButton = new JPanel();
       pButton.add(bOK);

       getContentPane().add(pValues);
       getContentPane().add(pButton,BorderLayout.SOUTH);
       getRootPane().setDefaultButton(bOK);
       pack();
  }

  public void actionPerformed(ActionEvent e) {
       dispose();
  }
}
