/*
 * Paints each calendar cell as a new centered label in 11-point serif, showing the value's text
 * or, when the value is null or blank, an error icon. Only value and isSelected shape the result.
 */
package telsano.uis;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class RSRCalendarRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		//  Configure the component with the specified value
		JLabel label = new JLabel();
		// Labels are transparent by default; without this the backgrounds set below are not
		// painted.
		label.setOpaque(true);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setFont(new Font("Serif",Font.PLAIN,11 ));
		
		if( value == null || value.toString().trim().length()==0 ){
			// The relative path is resolved against the working directory.
			label.setIcon( new ImageIcon("./images/error.gif") );
			}else{
			label.setText( value.toString() );
		}

		if( isSelected ){
			label.setBackground( Color.black );
			label.setForeground( Color.white );
			label.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED) );
			
		}else{
			label.setBackground( Color.white );
			label.setBorder( null );
		}
		return label;

	}

}
